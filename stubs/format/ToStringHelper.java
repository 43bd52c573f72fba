package format;

/**
 * A small stand-in for a library's toString builder, under the names the project's code calls:
 * callers link value holders after tail, and toString() gives "Name{value, value}".
 */
public final class ToStringHelper {
    private final String className;
    private final boolean omitNulls;
    private final ValueHolder head = new ValueHolder();
    public ValueHolder tail = head;

    /** flags: 1 leaves null values out. */
    public ToStringHelper(String className, int flags) {
        this.className = className;
        this.omitNulls = (flags & 1) != 0;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            if (holder.value != null || !omitNulls) {
                out.append(separator).append(holder.value);
                separator = ", ";
            }
        }
        return out.append('}').toString();
    }
}
