package com.google.android.gms.internal.measurement;

/** A small stand-in for an SDK's flags object, under the names the project's code calls. */
public final class n3_2 implements j3_2 {
    public static final FlagValue<Long> S = new FlagValue<>(0L);
    public static final FlagValue<Long> M = new FlagValue<>(0L);
    public static final FlagValue<Long> J = new FlagValue<>(0L);
}
