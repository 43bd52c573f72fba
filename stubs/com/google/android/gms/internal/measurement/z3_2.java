package com.google.android.gms.internal.measurement;

/** A small stand-in for an SDK's flags object, under the names the project's code calls. */
public final class z3_2 implements w3_2 {
    public static final FlagValue<Boolean> a = new FlagValue<>(false);
}
