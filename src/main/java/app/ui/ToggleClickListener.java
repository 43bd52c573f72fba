/*
 * Flips the global sound or music setting when a toggle view in the options dialog is tapped, and
 * swaps which view of the button/cover pair is visible. Actions 0 and 1 flip
 * AppSettings.soundMuted. Action 2 and any other value flip AppSettings.musicMuted and also set
 * the activity's background music volume to full or silent. Each tap ends with AppSettings.save,
 * so the new state persists. Both views of a pair carry a listener with the same target, so
 * whichever view is showing can be tapped.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.BaseActivity;

import app.settings.AppSettings;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    public final ImageView image;
    public final RelativeLayout layout;

    /**
     * image and layout are the pair being swapped; the action picks which setting they control.
     */
    public ToggleClickListener(BaseActivity mainActivity, ImageView imageView, RelativeLayout relativeLayout, int i) {
        this.action = i;
        this.activity = mainActivity;
        this.image = imageView;
        this.layout = relativeLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        View cover = this.layout;
        ImageView imageView = this.image;
        BaseActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // The click plays according to the state before the flip. Muting therefore still
                // gives one last click, and unmuting is silent.
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                if (AppSettings.soundMuted) {
                    imageView.setVisibility(0);
                    cover.setVisibility(8);
                    AppSettings.soundMuted = false;
                } else {
                    imageView.setVisibility(8);
                    cover.setVisibility(0);
                    AppSettings.soundMuted = true;
                }
                // The setting is saved right after the flip, so a restart reads the new value.
                AppSettings.save(mainActivity);
                return;
            case 1:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                if (AppSettings.soundMuted) {
                    imageView.setVisibility(0);
                    cover.setVisibility(8);
                    AppSettings.soundMuted = false;
                } else {
                    imageView.setVisibility(8);
                    cover.setVisibility(0);
                    AppSettings.soundMuted = true;
                }
                AppSettings.save(mainActivity);
                return;
            case 2:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                // Music is silenced by setting its volume rather than pausing it, so the track
                // keeps playing at its position and is heard again when unmuted.
                if (AppSettings.musicMuted) {
                    mainActivity.backgroundMusic.setVolume(1.0f, 1.0f);
                    imageView.setVisibility(0);
                    cover.setVisibility(8);
                    AppSettings.musicMuted = false;
                } else {
                    mainActivity.backgroundMusic.setVolume(0.0f, 0.0f);
                    imageView.setVisibility(8);
                    cover.setVisibility(0);
                    AppSettings.musicMuted = true;
                }
                AppSettings.save(mainActivity);
                return;
            default:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                if (AppSettings.musicMuted) {
                    mainActivity.backgroundMusic.setVolume(1.0f, 1.0f);
                    imageView.setVisibility(0);
                    cover.setVisibility(8);
                    AppSettings.musicMuted = false;
                } else {
                    mainActivity.backgroundMusic.setVolume(0.0f, 0.0f);
                    imageView.setVisibility(8);
                    cover.setVisibility(0);
                    AppSettings.musicMuted = true;
                }
                AppSettings.save(mainActivity);
                return;
        }
    }
}
