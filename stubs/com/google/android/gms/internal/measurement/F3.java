package com.google.android.gms.internal.measurement;

/** A small stand-in for an SDK's flags object, under the names the project's code calls. */
public final class F3 implements C3 {
    public static final FlagValue<Boolean> a = new FlagValue<>(false);
}
