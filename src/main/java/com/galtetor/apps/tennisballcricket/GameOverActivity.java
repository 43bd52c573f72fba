/*
 * Shows the end-of-game screen: it plays looping background music, opens a dialog that can't be
 * cancelled, showing this round's score and the best score, and attaches a DialogClickListener to
 * each of its two buttons. The score arrives as the int extra "points" on the launching intent.
 * The best score lives under "scoreSP" in the "MyPref" preferences and is only raised by
 * saveHighScore, which cleanUp runs before leaving. Each onCreate also counts a launch for
 * RateDialogManager and, when the stored counters and dates meet every condition, shows a rate
 * prompt. The lifecycle callbacks pause, restart and finally release the inherited backgroundMusic
 * player.
 */
package com.galtetor.apps.tennisballcricket;

import app.settings.AppSettings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.ui.DialogClickListener;

import rate.RateDialogManager;

import base.BaseActivity;

import util.PrefsUtil;

import dialog.RateDialogListeners;

import text.StringHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class GameOverActivity extends BaseActivity {

    public static final int MAX_POINTS_LIMIT = 0;

    /**
     * Writes the round's points as the new best only when they beat the stored value, so an equal
     * or lower score leaves the preferences untouched. Example: with 30 stored, 45 points stores
     * 45 and 30 points stores nothing. apply() writes in the background, so this returns before
     * the disk write ends.
     */
    public final void saveHighScore() {
        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();
        // A missing "points" key reads as 0, which can never beat the stored default of 0.
        int points = bundle.getInt("points");

        SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        int scoreSP = preferences.getInt("scoreSP", 0);

        SharedPreferences.Editor editor = preferences.edit();

        if (points > scoreSP) {
            editor.putInt("scoreSP", points);
            editor.apply();
        }

    }


    /**
     * Run by both dialog buttons before leaving: stores a beaten best score and stops the music.
     */
    public final void cleanUp() {
        saveHighScore();
        backgroundMusic.stop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // The layout's root must be a LinearLayout, or the cast passed to setContentView throws
        // ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.activity_game_over, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((LinearLayout) rootView);

        // Playback starts before the mute check. When AppSettings.musicMuted is true the track
        // keeps running at volume 0 rather than being stopped.
        backgroundMusic = MediaPlayer.create(this, R.raw.music);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
        if (AppSettings.musicMuted) {
            backgroundMusic.setVolume(0f, 0f);
        } else {
            backgroundMusic.setVolume(1f, 1f);
        }

        Dialog customDialog = new Dialog(this);
        customDialog.setContentView(R.layout.activity_dialog);
        customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Back presses and touches outside can't dismiss the dialog, so the player has to pick one
        // of the two images.
        customDialog.setCancelable(false);
        customDialog.getWindow().getAttributes().windowAnimations = R.style.DialogOpenAnimation;
        // A transparent window background lets the dialog layout draw its own shape instead of the
        // default dialog frame.
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView playAgain = customDialog.findViewById(R.id.playAgainImg);
        ImageView mainMenu = customDialog.findViewById(R.id.mainMenuImg);
        TextView bestScoreTxt = customDialog.findViewById(R.id.bestScore);
        TextView scoreTxt = customDialog.findViewById(R.id.currentScore);

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();
        int points = bundle.getInt("points");

        SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        int scoreSP = preferences.getInt("scoreSP", 0);
        // The dialog shows the larger of this round and the stored best before anything is saved.
        // For example, 45 points against a stored 30 shows 45, and the write happens later in
        // saveHighScore.
        if ((points > scoreSP)) {
            bestScoreTxt.setText("" + points);
        } else {
            bestScoreTxt.setText("" + scoreSP);
        }
        scoreTxt.setText("SCORE : " + points);
        // Action code 0 goes to the play-again image and 1 to the main-menu image, and both
        // listeners also hold the dialog.
        playAgain.setOnClickListener(new DialogClickListener(this, 0, customDialog));
        mainMenu.setOnClickListener(new DialogClickListener(this, 1, customDialog));


        customDialog.show();


        // Double-checked locking lazily creates one shared RateDialogManager bound to the first
        // activity that gets here. Later calls reuse that instance and its original context.
        if (RateDialogManager.instance == null) {
            synchronized (RateDialogManager.class) {
                if (RateDialogManager.instance == null) {
                    RateDialogManager.instance = new RateDialogManager(this);
                }
            }
        }
        RateDialogManager rateManager = RateDialogManager.instance;
        // These thresholds are reassigned on every onCreate: no waiting days after install, at
        // least 5 recorded launches, and 1 day between reminders.
        rateManager.installDays = 0; // 0 means the install day
        rateManager.launchTimes = 5;
        rateManager.remindInterval = 1;
        Context rateContext = rateManager.context;
        // The install date is written only while none is stored (read as 0), so the first visit
        // keeps its timestamp.
        if (PrefsUtil.getPreferences(rateContext).getLong("androidrate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = PrefsUtil.getPreferences(rateContext).edit();
            installEditor.putLong("androidrate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // Each creation of this screen counts as one launch through read, increment and write, so
        // the first count stored is 1.
        int launchTimes = PrefsUtil.getPreferences(rateContext).getInt("androidrate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = PrefsUtil.getPreferences(rateContext).edit();
        launchEditor.putInt("androidrate_launch_times", launchTimes);
        launchEditor.apply();

        // Show a dialog if meets conditions
        RateDialogManager conditionManager = RateDialogManager.instance;
        Context prefsContext = conditionManager.context;
        // The prompt needs, in order: the agree flag (true when never set), at least launchTimes
        // launches, a launch count that is a multiple of remindLaunchTimes, enough days since
        // install, enough days since the stored remind timestamp, and every custom event at its
        // target. A remindLaunchTimes of 0 skips the prompt entirely. Example with
        // remindLaunchTimes 2: counts 6 and 8 pass, while 5 and 7 don't.
        if (PrefsUtil.getPreferences(prefsContext).getBoolean("androidrate_is_agree_show_dialog", true)
                && PrefsUtil.getPreferences(prefsContext).getInt("androidrate_launch_times", 0) >= conditionManager.launchTimes) {
            byte remindLaunchTimes = conditionManager.remindLaunchTimes;
            if (remindLaunchTimes != 0
                    && PrefsUtil.getPreferences(prefsContext).getInt("androidrate_launch_times", 0) % remindLaunchTimes == 0) {
                long installDate = prefsContext.getSharedPreferences("androidrate_pref_file", 0)
                        .getLong("androidrate_install_date", 0L);
                byte installDays = conditionManager.installDays;
                // 86400000 ms is one day. With installDays 0 the test becomes elapsed >= 0, which
                // passes unless the clock is behind the stored date.
                if (new Date().getTime() - installDate >= installDays * 86400000) {
                    long remindDate = prefsContext.getSharedPreferences("androidrate_pref_file", 0)
                            .getLong("androidrate_remind_interval", 0L);
                    byte remindInterval = conditionManager.remindInterval;
                    // With remindInterval 1 this needs 24 hours since the stored remind timestamp.
                    // A missing timestamp reads as 0 and passes at once.
                    if (new Date().getTime() - remindDate >= remindInterval * 86400000) {
                        // Every custom event has to have reached its required count
                        boolean eventsReached = true;
                        Iterator iterator = conditionManager.customEvents.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String eventKey = StringHelper.join("androidrate_custom_event_prefix_", (String) entry.getKey());
                            // A stored count below its target, such as 2 against a required 3,
                            // ends the loop and blocks the prompt. An empty event map lets it
                            // through.
                            if ((short) prefsContext.getSharedPreferences("androidrate_pref_file", 0).getInt(eventKey, 0)
                                    < ((Short) entry.getValue()).shortValue()) {
                                eventsReached = false;
                                break;
                            }
                        }
                        if (eventsReached) {
                            RateDialogManager dialogManager = RateDialogManager.instance;
                            // No dialog is built once the activity is finishing, since it would
                            // attach to a window being torn down.
                            if (!isFinishing()) {
                                RateDialogListeners listeners = new RateDialogListeners(this, dialogManager.buttonListener);
                                AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
                                builder.setMessage(getString(R.string.rate_message));
                                builder.setTitle(getString(R.string.rate_title));
                                // The prompt can't be dismissed without choosing rate now, later
                                // or never. Each button's handler comes from RateDialogListeners,
                                // built around the manager's buttonListener.
                                builder.setCancelable(false);
                                builder.setPositiveButton(getString(R.string.rate_now),
                                        (DialogInterface.OnClickListener) listeners.positiveListener);
                                builder.setNeutralButton(getString(R.string.rate_later),
                                        (DialogInterface.OnClickListener) listeners.neutralListener);
                                builder.setNegativeButton(getString(R.string.rate_never),
                                        (DialogInterface.OnClickListener) listeners.negativeListener);
                                builder.create().show();
                            }
                        }
                    }
                }
            }
        }


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing here and starting again in onResume ties the music to the screen being in front.
        backgroundMusic.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        backgroundMusic.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        backgroundMusic.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release frees the player's native resources, and the player can't be used after this.
        backgroundMusic.release();
    }

}
