// A small stand-in for a rating library's preference helper under the names the project's code calls.
package util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    public static final String FILE = "androidrate_pref_file";

    private PrefsUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
