package com.google.android.gms.internal.ads;

import java.util.AbstractList;

/**
 * A small stand-in for a media library's immutable list type, under the names the project's code
 * calls (AbstractList refuses every change).
 */
public abstract class nB extends AbstractList<Object> {

    /** The marker value nB holds; Il only reads it. */
    public static final lB x = new lB();
}
