/*
 * Handles taps in the in-game menu dialog, choosing what to do from the action number fixed at
 * construction. Each action plays the click sound unless sound is muted. It then resumes the
 * paused GameView, restarts the activity with a fresh score and lives, opens the options dialog,
 * or saves a new best score and returns to WelcomeActivity. Score and lives are static GameView
 * fields, so every path that leaves the current game resets them to 0 and 3 itself. The options
 * dialog built here gives its close view a listener of this class with action 4, which lands in
 * the default branch and resumes play.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galtetor.apps.tennisballcricket.MainActivity;
import com.galtetor.apps.tennisballcricket.R;
import com.galtetor.apps.tennisballcricket.WelcomeActivity;

import app.settings.AppSettings;

public final class MainMenuListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;

    public MainMenuListener(MainActivity mainActivity, Dialog dialog, int i) {
        this.action = i;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (i) {
            // Resume dismisses the menu, restarts the game view and shows the sound-on icon. It
            // runs the same steps as the default branch.
            case 0:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                dialog.dismiss();
                mainActivity.gameView.resume();
                MainActivity.soundsMuted = false;
                mainActivity.binding.soundIcon.setImageResource(R.drawable.ic_sound_on);
                return;
            // Restart starts the background music before recreate(). The static score and lives
            // are reset first, because recreate() rebuilds the activity but leaves static fields
            // as they were.
            case 1:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                mainActivity.backgroundMusic.start();
                dialog.dismiss();
                GameView.score = 0;
                GameView.lives = 3;
                mainActivity.recreate();
                MainActivity.soundsMuted = false;
                return;
            // Options replaces the menu with a fresh options dialog that cannot be cancelled. Each
            // of the four toggle views gets its own ToggleClickListener: 0 and 1 drive sound, and
            // 2 and 3 drive music.
            case 2:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                dialog.dismiss();
                Dialog dialog2 = new Dialog(mainActivity);
                dialog2.setContentView(R.layout.dialog_options_menu);
                dialog2.getWindow().setLayout(-1, -2);
                dialog2.setCancelable(false);
                dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog2.getWindow().setBackgroundDrawableResource(17170445);
                ImageView soundButton = (ImageView) dialog2.findViewById(R.id.btn_music_onoff);
                ImageView musicButton = (ImageView) dialog2.findViewById(R.id.btn_sound_onoff);
                ImageView closeButton = (ImageView) dialog2.findViewById(R.id.btn_gallery);
                RelativeLayout soundCover = (RelativeLayout) dialog2.findViewById(R.id.btn_music_onoff_cover);
                RelativeLayout musicCover = (RelativeLayout) dialog2.findViewById(R.id.btn_sound_onoff_cover);
                // Each button/cover pair starts with the view that matches the current setting
                // visible, so the first tap flips from the state that is shown.
                if (AppSettings.soundMuted) {
                    soundButton.setVisibility(8);
                    soundCover.setVisibility(0);
                } else {
                    soundButton.setVisibility(0);
                    soundCover.setVisibility(8);
                }
                if (AppSettings.musicMuted) {
                    musicButton.setVisibility(8);
                    musicCover.setVisibility(0);
                } else {
                    musicButton.setVisibility(0);
                    musicCover.setVisibility(8);
                }
                soundButton.setOnClickListener(new ToggleClickListener(mainActivity, soundButton, soundCover, 0));
                soundCover.setOnClickListener(new ToggleClickListener(mainActivity, soundButton, soundCover, 1));
                musicButton.setOnClickListener(new ToggleClickListener(mainActivity, musicButton, musicCover, 2));
                musicCover.setOnClickListener(new ToggleClickListener(mainActivity, musicButton, musicCover, 3));
                closeButton.setOnClickListener(new MainMenuListener(mainActivity, dialog2, 4));
                dialog2.show();
                return;
            // Quit parses the displayed score text as the score, so that text must hold a plain
            // integer or parseInt throws NumberFormatException. The best stored under scoreSP is
            // overwritten only when this score is higher. For example, a score of 12 against a
            // best of 9 writes 12, while a score of 7 leaves 9.
            case 3:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                int num = Integer.parseInt(mainActivity.binding.scoreText.getText().toString());
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("MyPref", 0);
                int best = sharedPreferences.getInt("scoreSP", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (num > best) {
                    edit.putInt("scoreSP", num);
                    edit.apply();
                }
                GameView.score = 0;
                GameView.lives = 3;
                dialog.dismiss();
                MainActivity.soundsMuted = false;
                // Calling finish() after starting WelcomeActivity takes this game screen off the
                // back stack.
                mainActivity.startActivity(new Intent(mainActivity, WelcomeActivity.class));
                mainActivity.finish();
                return;
            // Action 4, from the options dialog's close view, lands here: it closes that dialog
            // and resumes play.
            default:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                dialog.dismiss();
                mainActivity.gameView.resume();
                MainActivity.soundsMuted = false;
                mainActivity.binding.soundIcon.setImageResource(R.drawable.ic_sound_on);
                return;
        }
    }
}
