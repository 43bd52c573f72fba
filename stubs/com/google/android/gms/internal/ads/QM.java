package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/**
 * A small stand-in for an SDK's stored long, under the names the project's code calls: a()
 * reads it from its preferences (0 while unset), c() writes it.
 */
public final class QM {
    private final SharedPreferences preferences;
    private final String key;

    public QM(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long a() {
        return preferences.getLong(key, 0);
    }

    public void c(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
