/*
 * Checks which flag FlagValueSupplier reads for each index. Boolean indexes are tried under every
 * setting of FLAGS that turns exactly one on, so each index must answer its own flag and none
 * other; indexes 5, 8 and 11 answer long flags and must return them cast to int.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.measurement.F3;
import com.google.android.gms.internal.measurement.FlagValue;
import com.google.android.gms.internal.measurement.X3;
import com.google.android.gms.internal.measurement.Y3;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.z3_2;

import java.util.List;

import org.junit.Test;

public class FlagValueSupplierTest {
    /** The boolean indexes and, in the same order, the flag each must answer. */
    private static final int[] INDEXES = {0, 1, 2, 3, 4, 6, 7, 9, 10, 12, 13};
    private static final List<FlagValue<Boolean>> FLAGS =
            List.of(Y3.a, e4.a, q4.d, q4.a, q4.e, q4.g, w4.b, F3.a, z3_2.a, X3.a, d4.a);

    @Test
    public void eachBooleanIndexAnswersItsOwnFlag() {
        // The outer loop picks the one flag to turn on; a wrong mapping shows up as true at the
        // wrong index.
        for (int on = 0; on < INDEXES.length; on++) {
            for (int i = 0; i < FLAGS.size(); i++) {
                FLAGS.get(i).set(i == on);
            }
            for (int i = 0; i < INDEXES.length; i++) {
                assertEquals("index " + INDEXES[i], i == on, new FlagValueSupplier(INDEXES[i]).getValue());
            }
        }
        // Only index 13's flag is on now: every index outside 0 to 13 answers it too.
        assertEquals(true, new FlagValueSupplier(-1).getValue());
        assertEquals(true, new FlagValueSupplier(99).getValue());
    }

    @Test
    public void longIndexesAnswerTheirFlagNarrowedToInt() {
        // 2^32 + 1 and 2^32 + 2 keep only their low 32 bits, 1 and 2, when cast to int, while -1
        // has all its bits set and stays -1.
        n3_2.S.set(4294967297L);
        n3_2.M.set((1L << 32) + 2);
        n3_2.J.set(-1L);
        assertEquals(1, new FlagValueSupplier(5).getValue());
        assertEquals(2, new FlagValueSupplier(8).getValue());
        assertEquals(-1, new FlagValueSupplier(11).getValue());
    }
}
