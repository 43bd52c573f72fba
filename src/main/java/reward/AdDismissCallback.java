package reward;

import android.app.Dialog;

import adcallbacks.ContentCallback;

import app.ui.GameView;

/**
 * When the rewarded ad is dismissed, the end dialog closes and the game goes on.
 */
public final class AdDismissCallback extends ContentCallback {
    public final GameView view;
    public final Dialog dialog;

    public AdDismissCallback(GameView view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onDismissed() {
        dialog.dismiss();
        GameView.paused = false;
        view.resume();
    }
}
