package com.google.android.gms.internal.ads;

/**
 * Views of the welcome screen (layout 0x7f0d0020), filled by WelcomeActivity: a and f the root, c
 * the intro animation, g the menu and the others the eight menu items.
 */
public final class Mj {
    public Object a, b, c, d, e, f, g, h, i, j, k, l;

    public Mj(int kind) {
    }
}
