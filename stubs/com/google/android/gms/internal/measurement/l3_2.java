package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A small stand-in for an SDK's flags holder, under the names the project's code calls: x holds
 * the flags object.
 */
public final class l3_2 {
    public static final AtomicReference<j3_2> x = new AtomicReference<>(new n3_2());
}
