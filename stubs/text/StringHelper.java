// A small stand-in for a string library's join helper under the names the project's code calls.
package text;

public final class StringHelper {
    private StringHelper() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
