// A small stand-in for a rating library's prompt settings under the names the project's code calls.
package rate;

import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

/** The rate prompt's conditions; the caller reads them against the counts in PrefsUtil's file. */
public final class RateDialogManager {
    public static volatile RateDialogManager instance;

    public final Context context;
    /** Days since install before the prompt may show. */
    public byte installDays;
    /** Launches before the prompt may show. */
    public byte launchTimes;
    /** Days after "later" before the prompt shows again. */
    public byte remindInterval;
    /** The prompt shows only on launch counts divisible by this; 0 never. */
    public byte remindLaunchTimes = 1;
    /** Counts each named event must reach first. */
    public final Map<String, Short> customEvents = new HashMap<>();
    /** Also told of each button, after the prompt's own work; may be null. */
    public DialogInterface.OnClickListener buttonListener;

    public RateDialogManager(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }
}
