/*
 * Drives MainActivity and its GameView under Robolectric: tests build the activity, tap start,
 * then advance the game one frame at a time by idling the main looper and drawing by hand. Ball
 * and paddle are placed by writing GameView's fields. Results are read from its static score,
 * lives and paused, from the dialogs, and from the next started activity.
 */
package com.galtetor.apps.tennisballcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.settings.AppSettings;
import app.ui.GameView;
import app.ui.IconFrames;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GameView game;

    /**
     * setup() runs create, start and resume; idling afterwards runs what they posted to the main
     * looper before any check.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = activity.gameView;
        idle();
    }

    private void play() {
        start();
        click(activity.binding.startButton);
    }

    /**
     * One frame: the game loop asks for a redraw, and the host draws the view. The host's canvas
     * records the drawing, as a display list does, so a ball past the screen's edge draws too.
     */
    private void frame() {
        // Idling runs what the loop posted within 30 ms. Together with the draw, this moves the
        // game one frame, which the second test checks against ballVelocity.
        ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        game.draw(new Canvas());
    }

    private void touch(int action, float x) {
        // The event is placed one pixel below paddleY, on the paddle's row; only x matters for
        // dragging.
        game.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, game.paddleY + 1, 0));
    }

    /** Puts the ball just below the paddle, so the next frame is a miss. */
    private void missNext() {
        // One pixel past the paddle's bottom edge and still moving down, the ball can no longer be
        // caught.
        game.ballX = 0;
        game.ballY = game.paddleY + game.paddleBitmap.getHeight() + 1;
        game.ballVelocity.dx = 1;
        game.ballVelocity.dy = 1;
    }

    private Intent next() {
        // Consumes the recorded intent, so each call returns the following one, or null when none
        // is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsTheBestScoreAndSetsTheGameUp() {
        app.getSharedPreferences("MyPref", 0).edit().putInt("scoreSP", 42).commit();
        start();
        assertEquals("42", activity.binding.bestScore.getText().toString());
        assertTrue(activity.backgroundMusic.isLooping());
        assertTrue(activity.backgroundMusic.isPlaying());
        // The paddle sits at four fifths of the height: a height of 800 gives 640.
        assertEquals(GameView.screenHeight * 4 / 5, game.paddleY, 0f);
        assertEquals(3, game.flyingSprites.size());
        assertNotNull(game.hitSound);
        assertNotNull(MainActivity.rewardedAd);
    }

    @Test
    public void startPlaysFramesThatMoveScoreAndCostLives() {
        play();
        assertEquals(View.GONE, activity.binding.menuLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.gameScreen.getVisibility());
        assertSame(activity.findViewById(R.id.linearGame), game.getParent());

        float x = game.ballX, y = game.ballY;
        frame();
        assertEquals(x + game.ballVelocity.dx, game.ballX, 0f);
        assertTrue(game.ballY > y);

        float paddle = game.paddleX;
        // The paddle follows the drag's change, not the finger's position: moving from 100 to 90
        // shifts paddleX by -10.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 90);
        assertEquals(paddle - 10, game.paddleX, 0f);

        game.ballX = game.bonus3X;
        // The ball's bottom ends one pixel inside bonus3's top, and zero velocity holds it there,
        // so the frame scores that target's 3.
        game.ballY = game.bonus3Y - game.ballBitmap.getHeight() + 1;
        game.ballVelocity.dx = 0;
        game.ballVelocity.dy = 0;
        frame();
        assertEquals(3, GameView.score);
        assertTrue(game.hitSound.isPlaying());
        // The label updates on a later main-looper pass, so time is let pass before it is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("3", activity.binding.scoreText.getText().toString());

        missNext();
        frame();
        assertEquals(2, GameView.lives);
        // A miss costs a life and restarts the ball near a third of the screen height, within 32
        // px.
        assertEquals(GameView.screenHeight / 3, game.ballY, 32f);
    }

    @Test
    public void batUnderABallFallingFromARestartReturnsIt() {
        play();
        // A fixed seed makes the restart after the miss, and so the ball's new path, the same on
        // every run.
        game.random = new Random(1);
        missNext();
        frame();
        int lives = GameView.lives;
        for (int i = 0; i < 20 && game.ballVelocity.dy > 0; i++) {
            touch(MotionEvent.ACTION_DOWN, 100);
            // The drag's change is the target minus paddleX, so paddleX lands on the ball's next x
            // less 30. With ballX 200, dx 4 and paddleX 50, the move goes to 224 and paddleX
            // becomes 174.
            touch(MotionEvent.ACTION_MOVE, 100 + game.ballX + game.ballVelocity.dx - 30 - game.paddleX);
            frame();
        }
        assertTrue(game.ballVelocity.dy < 0);
        assertEquals(lives, GameView.lives);
    }

    @Test
    public void bonusFiveAndSixBurstAtTheCentreWhileAnOlderIconEnds() {
        play();
        // Both targets are reached at bonus5Y, so the test needs them on one row.
        float[] bonusX = {game.bonus5X, game.bonus6X};
        for (float x : bonusX) {
            game.particles.clear();
            // An older, running animation sits first, so the new burst is read from the end of the
            // list.
            IconFrames older = new IconFrames(activity);
            older.index = 3;
            game.particles.add(older);
            game.ballX = x;
            game.ballY = game.bonus5Y - game.ballBitmap.getHeight() + 1;
            game.ballVelocity.dx = 0;
            game.ballVelocity.dy = 0;
            frame();
            IconFrames burst = (IconFrames) game.particles.get(game.particles.size() - 1);
            assertTrue(burst.x > GameView.screenWidth / 2 - 20);
            assertTrue(burst.y > GameView.screenHeight / 2 - 20);
        }
    }

    @Test
    public void pauseDialogResumesRestartsOpensOptionsAndQuits() {
        play();
        click(activity.binding.soundIcon);
        assertTrue(GameView.paused);
        Dialog pause = dialog();
        click(pause, R.id.btnResumePauseGame);
        assertFalse(pause.isShowing());
        assertFalse(GameView.paused);

        click(activity.binding.soundIcon);
        // watch_video opens the options dialog. There, btn_sound_onoff mutes music at volume 0,
        // and btn_gallery closes the dialog and unpauses.
        click(dialog(), R.id.watch_video);
        Dialog options = dialog();
        click(options, R.id.btn_sound_onoff);
        assertTrue(AppSettings.musicMuted);
        assertEquals(0f, shadowOf(activity.backgroundMusic).getLeftVolume(), 0f);
        click(options, R.id.btn_gallery);
        assertFalse(options.isShowing());
        assertFalse(GameView.paused);

        GameView.score = 7;
        click(activity.binding.soundIcon);
        click(dialog(), R.id.btnRestartGame);
        assertEquals(0, GameView.score);

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MainActivity restarted = controller.get();
        GameView.score = 12;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        click(restarted.binding.soundIcon);
        click(dialog(), R.id.btnBackPauseDialog);
        // Quitting from the pause dialog stores the score, 12, under "scoreSP", which start shows
        // as the best score, and returns to the welcome screen.
        assertEquals(12, app.getSharedPreferences("MyPref", 0).getInt("scoreSP", 0));
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void backOpensTheWelcomeScreen() {
        start();
        click(activity.binding.backButton);
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outOfLivesOffersAnAdForALifeOrEndsTheGame() {
        play();
        // With one life left, the next miss pauses the game and opens the end dialog.
        GameView.lives = 1;
        missNext();
        frame();
        Dialog end = dialog();
        assertTrue(end.isShowing());
        assertTrue(GameView.paused);
        click(end, R.id.watch_ad_box);
        assertEquals(1, GameView.lives);
        assertFalse(end.isShowing());
        assertFalse(GameView.paused);

        // Without a loaded ad, the same button only shows a toast and leaves the dialog open.
        MainActivity.rewardedAd = null;
        GameView.score = 9;
        missNext();
        frame();
        end = dialog();
        click(end, R.id.watch_ad_box);
        assertEquals("Wait for Ad Load..", ShadowToast.getTextOfLatestToast());
        assertTrue(end.isShowing());
        click(end, R.id.box_quit_end_game);
        assertFalse(end.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent over = next();
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        // The default -1 tells a missing "points" extra apart from a real score; here the extra
        // carries the 9 set above.
        assertEquals(9, over.getIntExtra("points", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPausesGameAndMusicAndComingBackResumes() {
        play();
        controller.pause();
        assertTrue(GameView.paused);
        assertFalse(activity.isRunning);
        assertFalse(activity.handler.hasCallbacks(activity.scoreRunnable));
        assertFalse(activity.backgroundMusic.isPlaying());
        controller.resume();
        idle();
        assertFalse(GameView.paused);
        assertTrue(activity.backgroundMusic.isPlaying());
    }

    @Test
    public void ballBouncesOffTheSideAndTopWalls() {
        play();
        // The ball starts one pixel from the right wall and the top, moving right and up at 5. One
        // step crosses both, so both velocity parts flip sign.
        game.ballX = GameView.screenWidth - game.ballBitmap.getWidth() - 1;
        game.ballY = 1;
        game.ballVelocity.dx = 5;
        game.ballVelocity.dy = -5;
        frame();
        assertEquals(-5, game.ballVelocity.dx);
        assertEquals(5, game.ballVelocity.dy);
        // At x 2 with dx -5, the next step would reach -3, past the left wall, so dx flips to 5.
        game.ballX = 2;
        frame();
        assertEquals(5, game.ballVelocity.dx);
    }

    @Test
    public void paddleStaysOnScreen() {
        play();
        touch(MotionEvent.ACTION_DOWN, 100);
        // A drag of a full screen width stops paddleX at screenWidth minus the paddle's width; the
        // same drag to the left stops it at 0.
        touch(MotionEvent.ACTION_MOVE, 100 + GameView.screenWidth);
        assertEquals(GameView.screenWidth - game.paddleBitmap.getWidth(), game.paddleX, 0f);
        touch(MotionEvent.ACTION_MOVE, 100 - GameView.screenWidth);
        assertEquals(0, game.paddleX, 0f);
    }

    @Test
    public void centuryTextShowsInItsWindowsAndSoundsOnlyAtItsStartUnlessMuted() {
        start();
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // 107 lies in a shown range past its start, giving white text and no sound. 115 lies
        // outside, so the paint turns transparent.
        game.drawBonusText(107, canvas);
        assertEquals(Color.WHITE, game.textPaint.getColor());
        assertFalse(AppSettings.centurySound.isPlaying());
        game.drawBonusText(115, canvas);
        assertEquals(Color.TRANSPARENT, game.textPaint.getColor());
        // While muted, even 501 stays silent; once unmuted, 101 starts the century sound.
        AppSettings.soundMuted = true;
        game.drawBonusText(501, canvas);
        assertFalse(AppSettings.centurySound.isPlaying());
        AppSettings.soundMuted = false;
        game.drawBonusText(101, canvas);
        assertTrue(AppSettings.centurySound.isPlaying());
    }
}
