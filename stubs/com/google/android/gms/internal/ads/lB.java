package com.google.android.gms.internal.ads;

/**
 * A small stand-in for a media library's list-side marker type, under the names the project's
 * code calls: Il reads nB.x, and nothing of it.
 */
public final class lB {
}
