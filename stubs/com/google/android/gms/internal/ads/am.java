package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A small stand-in for a media library's parameters, under the names the project's code calls:
 * the fields Il copies.
 */
public class am {

    public int a;
    public int b;
    public boolean c;
    public nB d;
    public nB e;
    public nB f;
    public Bl g;
    public nB h;
    public int i;
    public HashMap<Object, Object> j = new HashMap<>();
    public HashSet<Object> k = new HashSet<>();
}
