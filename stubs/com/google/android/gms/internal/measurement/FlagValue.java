package com.google.android.gms.internal.measurement;

/**
 * A small stand-in for an SDK's feature flag, under the names the project's code calls: a()
 * answers the flag's current value, its default until set() changes it.
 */
public final class FlagValue<T> {
    private volatile T value;

    public FlagValue(T defaultValue) {
        value = defaultValue;
    }

    public T a() {
        return value;
    }

    public void set(T newValue) {
        value = newValue;
    }
}
