package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A small stand-in for an SDK's flags holder, under the names the project's code calls: x holds
 * the flags object.
 */
public final class c4 {
    public static final AtomicReference<f4> x = new AtomicReference<>(new e4());
}
