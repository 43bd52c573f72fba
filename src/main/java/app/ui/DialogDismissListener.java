/*
 * Closes a dialog when its close view is tapped, first playing the shared click sound unless
 * AppSettings.soundMuted is set. Every action value runs the same steps, so the number given at
 * construction does not change what a tap does. WelcomeMenuListener attaches one of these to the
 * close view of each dialog it builds.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.settings.AppSettings;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog2, int i) {
        this.action = i;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        switch (this.action) {
            case 0:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                dialog2.dismiss();
                return;
            case 1:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                dialog2.dismiss();
                return;
            default:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                dialog2.dismiss();
                return;
        }
    }
}
