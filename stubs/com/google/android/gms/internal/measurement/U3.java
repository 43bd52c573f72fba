package com.google.android.gms.internal.measurement;

/** A small stand-in for an SDK's flags interface, under the names the project's code calls. */
public interface U3 {
}
