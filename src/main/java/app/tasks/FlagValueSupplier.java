/*
 * Supplies one configuration value per instance, chosen by the index fixed at construction. Each
 * branch of getValue fetches an object through a static get() call, casts it, and then reads a
 * flag through a static accessor's a() call. Most branches return a Boolean, while indices 5, 8
 * and 11 return an int narrowed from a Long. The getClass() calls discard their result and serve
 * only to throw NullPointerException when the reference is null, so a missing object or flag fails
 * here instead of being returned.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.C3;
import com.google.android.gms.internal.measurement.D3;
import com.google.android.gms.internal.measurement.F3;
import com.google.android.gms.internal.measurement.U3;
import com.google.android.gms.internal.measurement.V3;
import com.google.android.gms.internal.measurement.W3;
import com.google.android.gms.internal.measurement.X3;
import com.google.android.gms.internal.measurement.Y3;
import com.google.android.gms.internal.measurement.Z3;
import com.google.android.gms.internal.measurement.a4;
import com.google.android.gms.internal.measurement.b4;
import com.google.android.gms.internal.measurement.c4;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.f4;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o4;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.r4;
import com.google.android.gms.internal.measurement.u4;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.x4;
import com.google.android.gms.internal.measurement.z3_2;

public final class FlagValueSupplier implements ValueSupplier {
    public static FlagValueSupplier instance;

    /**
     * Selects the branch in getValue. Values 0 to 12 each have their own case, and every other
     * value, including 13 and any negative number, falls through to the default branch.
     */
    public final int index;

    public FlagValueSupplier(int i) {
        index = i;
    }


    @Override
    public final Object getValue() {
        switch (index) {
            case 0: {
                Y3 flags = (Y3) (Z3) W3.x.get();
                flags.getClass();
                Boolean value = (Boolean) Y3.a.a();
                value.getClass();
                return value;
            }
            case 1: {
                e4 flags = (e4) (f4) c4.x.get();
                flags.getClass();
                Boolean value = (Boolean) e4.a.a();
                value.getClass();
                return value;
            }
            // Cases 2, 3, 4 and 6 fetch the same object and differ only in which static accessor
            // they read.
            case 2: {
                q4 flags = (q4) (r4) o4.x.get();
                flags.getClass();
                Boolean value = (Boolean) q4.d.a();
                value.getClass();
                return value;
            }
            case 3: {
                q4 flags = (q4) (r4) o4.x.get();
                flags.getClass();
                Boolean value = (Boolean) q4.a.a();
                value.getClass();
                return value;
            }
            case 4: {
                q4 flags = (q4) (r4) o4.x.get();
                flags.getClass();
                Boolean value = (Boolean) q4.e.a();
                value.getClass();
                return value;
            }
            case 5: {
                n3_2 flags = (n3_2) (j3_2) l3_2.x.get();
                flags.getClass();
                // The Long is narrowed with a plain cast, so a value outside the int range keeps
                // only its low 32 bits; for example, 4294967297 becomes 1. There is no getClass()
                // check on this path, so a null Long throws at longValue() instead.
                return (int) ((Long) n3_2.S.a()).longValue();
            }
            case 6: {
                q4 flags = (q4) (r4) o4.x.get();
                flags.getClass();
                Boolean value = (Boolean) q4.g.a();
                value.getClass();
                return value;
            }
            case 7: {
                w4 flags = (w4) (x4) u4.x.get();
                flags.getClass();
                Boolean value = (Boolean) w4.b.a();
                value.getClass();
                return value;
            }
            // Same narrowing as case 5, applied to a different accessor; case 11 below follows the
            // same pattern.
            case 8: {
                n3_2 flags = (n3_2) (j3_2) l3_2.x.get();
                flags.getClass();
                return (int) ((Long) n3_2.M.a()).longValue();
            }
            case 9: {
                F3 flags = (F3) (C3) D3.x.get();
                flags.getClass();
                Boolean value = (Boolean) F3.a.a();
                value.getClass();
                return value;
            }
            case 10: {
                z3_2 flags = (z3_2) (w3_2) x3_2.x.get();
                flags.getClass();
                Boolean value = (Boolean) z3_2.a.a();
                value.getClass();
                return value;
            }
            case 11: {
                n3_2 flags = (n3_2) (j3_2) l3_2.x.get();
                flags.getClass();
                return (int) ((Long) n3_2.J.a()).longValue();
            }
            case 12: {
                X3 flags = (X3) (U3) V3.x.get();
                flags.getClass();
                Boolean value = (Boolean) X3.a.a();
                value.getClass();
                return value;
            }
            // Handles index 13 as well as any out-of-range index, so an unexpected index still
            // yields a Boolean rather than an error.
            default: {
                d4 flags = (d4) (a4) b4.x.get();
                flags.getClass();
                Boolean value = (Boolean) d4.a.a();
                value.getClass();
                return value;
            }
        }
    }
}
