package com.google.android.gms.internal.ads;

/**
 * A small stand-in for a media library's array-backed immutable list, under the names the
 * project's code calls; A is the empty list.
 */
public final class IB extends nB {

    public static final IB A = new IB(new Object[0]);

    private final Object[] items;

    private IB(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
