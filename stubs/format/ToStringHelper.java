package format;

import androidx.activity.result.d_2;

/**
 * A small stand-in for a library's toString builder, under the names the project's code calls:
 * callers link value holders after tail, and toString() gives "Name{value, value}".
 */
public final class ToStringHelper {
    private final String className;
    private final boolean omitNulls;
    private final d_2 head = new d_2();
    public d_2 tail = head;

    /** flags: 1 leaves null values out. */
    public ToStringHelper(String className, int flags) {
        this.className = className;
        this.omitNulls = (flags & 1) != 0;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (d_2 holder = head.z; holder != null; holder = holder.z) {
            if (holder.y != null || !omitNulls) {
                out.append(separator).append(holder.y);
                separator = ", ";
            }
        }
        return out.append('}').toString();
    }
}
