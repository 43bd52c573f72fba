// A small stand-in for a rating library's prompt button handlers under the names the project's code calls.
package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

import util.PrefsUtil;

/** Rate opens the store page and stops the prompt, later records the remind date, never stops it. */
public final class RateDialogListeners {
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener neutralListener;
    public final DialogInterface.OnClickListener negativeListener;

    public RateDialogListeners(Context context, DialogInterface.OnClickListener buttonListener) {
        positiveListener = (dialog, which) -> {
            String id = context.getPackageName();
            try {
                openPage(context, "market://details?id=" + id);
            } catch (ActivityNotFoundException e) {
                openPage(context, "https://play.google.com/store/apps/details?id=" + id);
            }
            PrefsUtil.getPreferences(context).edit().putBoolean("androidrate_is_agree_show_dialog", false).apply();
            tell(buttonListener, dialog, which);
        };
        neutralListener = (dialog, which) -> {
            PrefsUtil.getPreferences(context).edit().putLong("androidrate_remind_interval", new Date().getTime()).apply();
            tell(buttonListener, dialog, which);
        };
        negativeListener = (dialog, which) -> {
            PrefsUtil.getPreferences(context).edit().putBoolean("androidrate_is_agree_show_dialog", false).apply();
            tell(buttonListener, dialog, which);
        };
    }

    private static void openPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void tell(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
