// A small stand-in for an ad library's request builder under the names the project's code calls.
package adload;

public final class LoadRequestBuilder {
    public final int code;

    public LoadRequestBuilder(int code) {
        this.code = code;
    }
}
