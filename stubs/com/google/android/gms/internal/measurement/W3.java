package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A small stand-in for an SDK's flags holder, under the names the project's code calls: x holds
 * the flags object.
 */
public final class W3 {
    public static final AtomicReference<Z3> x = new AtomicReference<>(new Y3());
}
