package format;

/**
 * A small stand-in for a toString builder's value holder, under the names the project's code
 * calls: one value and the next holder.
 */
public final class ValueHolder {
    public Object value;
    public ValueHolder next;
}
