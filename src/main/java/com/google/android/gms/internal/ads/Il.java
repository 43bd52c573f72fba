/*
 * Builds an object in one of two ways. The defaults are a and b at Integer.MAX_VALUE, c true, d,
 * e, f and h all sharing IB.A, g as Bl.a and i as 0. Otherwise it copies each field from an am,
 * putting the set and map into new collections.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.HashSet;

public class Il {

  public int a;
  public int b;
  public boolean c;

  public final nB d;
  public final nB e;
  public final nB f;

  public final Bl g;

  public nB h;

  public int i;

  public final HashMap j;
  public final HashSet k;

  public Il() {
    a = Integer.MAX_VALUE;
    b = Integer.MAX_VALUE;
    c = true;
    lB ignored = nB.x;
    d = IB.A;
    e = d;
    f = e;
    g = Bl.a;
    h = f;
    i = 0;
    j = new HashMap<>();
    k = new HashSet<>();
  }

  public Il(am source) {
    a = source.a;
    b = source.b;
    c = source.c;
    d = source.d;
    e = source.e;
    f = source.f;
    g = source.g;
    h = source.h;
    i = source.i;
    k = new HashSet<>(source.k);
    j = new HashMap<>(source.j);
  }

}
