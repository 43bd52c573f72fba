package androidx.activity.result;

/**
 * A small stand-in for a toString builder's value holder, under the names the project's code
 * calls: one value (y) and the next holder (z).
 */
public final class d_2 {
    public Object y;
    public d_2 z;
}
