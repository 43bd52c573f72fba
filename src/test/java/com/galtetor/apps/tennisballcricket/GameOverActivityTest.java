/*
 * Starts GameOverActivity with a points extra and checks the end-of-round dialog, its buttons and
 * the rate prompt through shared preferences, the latest shown dialogs and the next started
 * activity. Each visit builds a new activity, so preferences written in one visit carry over to
 * the next within a test, while AppTest resets the statics before each test.
 */
package com.galtetor.apps.tennisballcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.settings.AppSettings;
import app.ui.GameView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class GameOverActivityTest extends AppTest {

    private GameOverActivity visit(int points) {
        Intent intent = new Intent(app, GameOverActivity.class).putExtra("points", points);
        // setup takes the activity through create, start and resume, so its dialog and music exist
        // on return.
        return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    @Test
    public void showsTheBestOfStoredAndRoundScores() {
        prefs("MyPref").edit().putInt("scoreSP", 42).commit();
        GameOverActivity activity = visit(30);
        assertTrue(activity.backgroundMusic.isLooping());
        assertTrue(activity.backgroundMusic.isPlaying());
        Dialog dialog = dialog();
        assertEquals("42", ((TextView) dialog.findViewById(R.id.bestScore)).getText().toString());
        assertEquals("SCORE : 30", ((TextView) dialog.findViewById(R.id.currentScore)).getText().toString());
        // A round above the stored best shows as best at once, though the stored value stays 42
        // until a button saves it.
        visit(50);
        dialog = dialog();
        assertEquals("50", ((TextView) dialog.findViewById(R.id.bestScore)).getText().toString());
        assertEquals(42, prefs("MyPref").getInt("scoreSP", 0));

        // Destroying the activity must release the looping music, leaving its player in the END
        // state.
        ActivityController<GameOverActivity> closed = Robolectric.buildActivity(GameOverActivity.class,
                new Intent(app, GameOverActivity.class).putExtra("points", 1)).setup().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(closed.get().backgroundMusic).getState());
    }

    @Test
    public void buttonsSaveABeatenBestAndOpenTheirScreens() {
        // Fills AppSettings' static click and century sounds before any button is pressed.
        new AppSettings(app);
        int[][] cases = {{R.id.playAgainImg, 0}, {R.id.mainMenuImg, 1}};
        for (int[] c : cases) {
            prefs("MyPref").edit().putInt("scoreSP", 5).commit();
            GameView.score = 8;
            // Score 8 beats the stored 5 with no lives left; either button must save 8, stop the
            // music, reset score and lives, and finish.
            GameView.lives = 0;
            GameOverActivity activity = visit(8);
            click(dialog(), c[0]);
            assertEquals(8, prefs("MyPref").getInt("scoreSP", 0));
            assertFalse(activity.backgroundMusic.isPlaying());
            assertEquals(0, GameView.score);
            assertEquals(3, GameView.lives);
            // playAgainImg leads to WelcomeActivity and mainMenuImg to MainActivity.
            Class<?> opened = c[1] == 0 ? WelcomeActivity.class : MainActivity.class;
            assertEquals(opened.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void fifthVisitPromptsAndEachAnswerDoesWhatItSays() {
        // The first four visits show no rate prompt; the fifth does.
        for (int i = 1; i < 5; i++) {
            visit(1);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        visit(1);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.rate_title), shadowOf(prompt).getTitle().toString());
        // The neutral button stores a non-zero remind interval in the rate preferences file.
        click(prompt.getButton(AlertDialog.BUTTON_NEUTRAL));
        assertNotEquals(0L, prefs("androidrate_pref_file").getLong("androidrate_remind_interval", 0L));

        // Zeroing the interval makes the very next visit prompt again.
        prefs("androidrate_pref_file").edit().putLong("androidrate_remind_interval", 0L).commit();
        visit(1);
        // The positive button opens this package's market page and records that the prompt must
        // not show again.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getData().toString());
        assertFalse(prefs("androidrate_pref_file").getBoolean("androidrate_is_agree_show_dialog", true));

        prefs("androidrate_pref_file").edit().putBoolean("androidrate_is_agree_show_dialog", true).commit();
        visit(1);
        // The negative button, after the agree flag was set back to true, also stops the prompt
        // for the next visit.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        ShadowAlertDialog.reset();
        visit(1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
