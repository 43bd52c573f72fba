/*
 * Handles clicks for the main activity's buttons, choosing an action by the integer code passed in
 * at construction. Code 0 plays the click sound, hides the menu and attaches the shared gameView
 * full-size into the game layout. Code 1 flips MainActivity.soundsMuted, resuming or pausing the
 * game with it and swapping the sound icon, then opens a pause dialog whose buttons get
 * MainMenuListener codes 0 to 3. Any other code opens WelcomeActivity and finishes the current
 * activity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.settings.AppSettings;

import com.galtetor.apps.tennisballcricket.MainActivity;
import com.galtetor.apps.tennisballcricket.R;
import com.galtetor.apps.tennisballcricket.WelcomeActivity;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 starts the game, 1 toggles pause, and any other value leaves
     * for WelcomeActivity.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int _action) {

        this.action = _action;
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Arrow-form cases do not fall through, so each click runs exactly one branch.
        switch (this.action) {
            //START GAME
            case 0 -> {
                if (!AppSettings.soundMuted) AppSettings.clickSound.start();
                // Hide the menu and show the game screen
                activity.binding.menuLayout.setVisibility(View.GONE);
                // The game screen is shown before the view is attached, so the layout exists when
                // gameView is added.
                activity.binding.gameScreen.setVisibility(View.VISIBLE);
                // Add game view to screen
                LinearLayout gameLayout = activity.findViewById(R.id.linearGame);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // gameView must have no parent yet; ViewGroup.addView throws IllegalStateException
                // if this branch runs twice for the same view.
                gameLayout.addView(activity.gameView, params);
            }

            //HANDLE PAUSE GAME AND POP UP
            case 1 -> {

                //play sound

                if (!AppSettings.soundMuted) AppSettings.clickSound.start();

                // soundsMuted also stands for the paused state here, so one click pauses the game
                // and the next resumes it.
                if (MainActivity.soundsMuted) {

                    // resume the game and set the normal sound image
                    activity.gameView.resume();
                    MainActivity.soundsMuted = false;
                    activity.binding.soundIcon.setImageResource(R.drawable.sound_bg);
                } else {
                    // pause the game and set the mute sound image
                    activity.gameView.paused = true;
                    // Writing paused through the instance sets the static flag; onDraw then stops
                    // reposting gameLoop, and the pending frame is not removed.
                    MainActivity.soundsMuted = true;
                    activity.binding.soundIcon.setImageResource(R.drawable.sound_bg_mute);
                }

                // Show pause Pop up here and apply click listener on its items
                Dialog dialog = new Dialog(activity);
                // The pause dialog opens on every code-1 click, whether this click paused or
                // resumed the game.
                dialog.setContentView(R.layout.box_pause_dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Because the dialog is not cancellable, it can only be closed through the four
                // buttons wired below.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                ImageView watch_video = dialog.findViewById(R.id.watch_video);
                ImageView go_back = dialog.findViewById(R.id.btnBackPauseDialog);
                ImageView reStart = dialog.findViewById(R.id.btnRestartGame);
                ImageView Resume = dialog.findViewById(R.id.btnResumePauseGame);

                // Each pause-dialog button gets its own MainMenuListener code; watch_video is 2,
                // go_back 3, reStart 1 and Resume 0.
                watch_video.setOnClickListener(new MainMenuListener(activity, dialog, 2));

                go_back.setOnClickListener(new MainMenuListener(activity, dialog, 3));

                reStart.setOnClickListener(new MainMenuListener(activity, dialog, 1));

                Resume.setOnClickListener(new MainMenuListener(activity, dialog, 0));
                dialog.show();

            }
            // Any code other than 0 or 1 ends here, so an unexpected code sends the player to
            // WelcomeActivity.
            default -> {
                Intent intent = new Intent(activity, WelcomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
