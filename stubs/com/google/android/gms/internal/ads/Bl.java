package com.google.android.gms.internal.ads;

/**
 * A small stand-in for a media library's parameter value, under the names the project's code
 * calls; a is the default one.
 */
public class Bl {

    public static final Bl a = new Bl();
}
