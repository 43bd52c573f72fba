// A small stand-in for an ad library's load request under the names the project's code calls.
package adload;

public final class LoadRequest {
    public final int code;

    public LoadRequest(LoadRequestBuilder builder) {
        this.code = builder.code;
    }
}
