package com.google.android.gms.internal.measurement;

/** A small stand-in for an SDK's flags object, under the names the project's code calls. */
public final class q4 implements r4 {
    public static final FlagValue<Boolean> a = new FlagValue<>(false);
    public static final FlagValue<Boolean> d = new FlagValue<>(false);
    public static final FlagValue<Boolean> e = new FlagValue<>(false);
    public static final FlagValue<Boolean> g = new FlagValue<>(false);
}
