/*
 * Screen tests extend this class; before each test it takes the Application and resets the statics
 * the screens keep between tests, such as score, lives, pause and mute flags, the rewarded ad and
 * the rate dialog instance. Each click helper clicks and then idles the main looper, so posted
 * work has run before the test checks.
 */
package com.galtetor.apps.tennisballcricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.settings.AppSettings;
import app.ui.GameView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the host's part for every screen test: makes the sounds' data sources known to
 * Robolectric and starts each test from a fresh process state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void startHost() {
        // Every source reports 60 s of length and no preparation delay, so the screens'
        // MediaPlayers can be created and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        app = RuntimeEnvironment.getApplication();
        GameView.score = 0;
        GameView.lives = 3;
        GameView.paused = false;
        MainActivity.soundsMuted = false;
        MainActivity.rewardedAd = null;
        AppSettings.soundMuted = false;
        AppSettings.musicMuted = false;
        AppSettings.skipIntro = false;
        rate.RateDialogManager.instance = null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }
}
