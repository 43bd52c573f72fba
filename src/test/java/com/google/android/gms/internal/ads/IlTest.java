/*
 * Checks Il's two constructors. The no-argument one is compared against fixed defaults, and the
 * one taking an am against each of that am's fields, with its set and map copied rather than
 * shared.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class IlTest {

    /**
     * Wraps the arguments as an nB whose get and size read the array, enough to fill am's list
     * fields.
     */
    private static nB list(Object... items) {
        return new nB() {
            @Override
            public Object get(int index) {
                return items[index];
            }

            @Override
            public int size() {
                return items.length;
            }
        };
    }

    @Test
    public void constructorsStartFromDefaultsOrCopySource() {
        Il fresh = new Il();
        assertEquals(Integer.MAX_VALUE, fresh.b);
        assertSame(IB.A, fresh.h);
        assertSame(Bl.a, fresh.g);

        am source = new am();
        source.a = 1;
        source.b = 2;
        source.c = false;
        source.d = list("d");
        source.e = list("e");
        source.f = list("f");
        source.g = new Bl();
        source.h = list("h");
        source.i = 3;
        source.k.add("x");
        source.j.put("y", 4);
        Il copy = new Il(source);
        assertEquals(List.of(1, 2, false, source.d, source.e, source.f, source.g, source.h, 3),
                List.of(copy.a, copy.b, copy.c, copy.d, copy.e, copy.f, copy.g, copy.h, copy.i));
        assertEquals(Set.of("x"), copy.k);
        assertEquals(Map.of("y", 4), copy.j);
        // Changing the copy's set and map leaves the source's unchanged, so the copy holds
        // collections of its own.
        copy.k.add("z");
        copy.j.clear();
        assertFalse(source.k.contains("z"));
        assertTrue(source.j.containsKey("y"));
    }
}
