/*
 * Runs the game's main screen. onCreate looks up every required view and fails with the name of
 * the first absent ID. It then builds the GameView by hand: its bitmaps, sounds, game-loop
 * runnable, screen size (kept in static GameView fields) and the starting positions of the ball,
 * the bat, six targets and three flying sprites. It also starts looping music, requests a rewarded
 * ad, shows the stored best score and gives each of the three menu controls a
 * MainMenuClickListener. The activity's own Handler posts scoreRunnable in onResume and removes it
 * in onPause and onDestroy. isRunning follows onResume and onPause, and the static GameView.paused
 * is set on pause and stop.
 */
package com.galtetor.apps.tennisballcricket;

import app.model.Velocity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.ui.FallingSprite;
import app.ui.GameRunnable;
import app.ui.GameView;
import app.ui.MainMenuClickListener;
import app.ui.RewardedAdLoadCallback;
import app.ui.SystemUiVisibilityListener;

import app.settings.AppSettings;

import base.BaseActivity;

import binding.GameBinding;

import java.util.ArrayList;
import java.util.Random;

import util.ViewUtils;

import adload.LoadRequest;
import adload.LoadRequestBuilder;
import adload.RewardedAd;

public class MainActivity extends BaseActivity {
    /**
     * Built and filled field by field in onCreate; onResume calls its resume().
     */
    public GameView gameView;
    public Handler handler;
    /**
     * Queued on handler only between onResume and onPause, and removed again in onDestroy.
     */
    public GameRunnable scoreRunnable;
    /**
     * Set near the end of a successful onCreate and read by onWindowFocusChanged; it stays 0 until
     * then.
     */
    public int sdkVersion;

    /**
     * Static, so it is shared by every instance and outlives any one activity.
     */
    public static RewardedAd rewardedAd;
    /**
     * Static flag; while it is true, onResume skips gameView.resume().
     */
    public static boolean soundsMuted;
    public GameBinding binding;


    /**
     * Set true in onResume and false in onPause.
     */
    public boolean isRunning = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = R.id.bestScore;
        // Each lookup either sets missingId to the next ID before testing it, or an else branch
        // sets it. So when a lookup fails, missingId holds exactly the ID that wasn't found for
        // the exception at the end.
        TextView labelText = (TextView) ViewUtils.findChildViewById(rootView, R.id.bestScore);
        if (labelText != null) {
            missingId = R.id.linearGame;
            LinearLayout contentLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.linearGame);
            if (contentLayout != null) {
                missingId = R.id.scoreText;
                TextView headerText = (TextView) ViewUtils.findChildViewById(rootView, R.id.scoreText);
                if (headerText != null) {
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    ImageView leftImage = (ImageView) ViewUtils.findChildViewById(rootView, R.id.pause);
                    if (leftImage != null) {
                        LinearLayout centerLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.play);
                        if (centerLayout != null) {
                            TextView infoText = (TextView) ViewUtils.findChildViewById(rootView, R.id.bestLabel);
                            if (infoText != null) {
                                ImageView rightImage = (ImageView) ViewUtils.findChildViewById(rootView, R.id.back);
                                if (rightImage != null) {
                                    LinearLayout footerLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.menuLayout);
                                    if (footerLayout != null) {
                                        // rootLayout is passed twice, once as the binding's root
                                        // and once in a later slot.
                                        binding = new GameBinding(rootLayout, labelText, contentLayout, headerText, rootLayout,
                                                leftImage, centerLayout, infoText, rightImage, footerLayout);
                                        setContentView(rootLayout);
                                        // Keeps the screen on for as long as this window is shown.
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


                                        GameView game = new GameView(this);
                                        game.ballVelocity = new Velocity(25, 32);
                                        Paint paint = new Paint();
                                        game.textPaint = paint;
                                        game.context = MainActivity.this;
                                        // Every bitmap is decoded from resources on each onCreate
                                        // and kept on the view.
                                        Bitmap backgroundBitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.stadium);
                                        game.backgroundBitmap = backgroundBitmap;
                                        game.bonus2Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.bonus_two);
                                        game.bonus3Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.bonus_three);
                                        game.bonus4Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.bonus_four);
                                        Bitmap playerBitmap = game.paddleBitmap = BitmapFactory.decodeResource(game.getResources(),
                                                R.drawable.bat);
                                        Bitmap targetBitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.bonus_one);
                                        game.bonus1Bitmap = targetBitmap;
                                        game.bonus5Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.bonus_five);
                                        game.bonus6Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.bonus_six);
                                        game.powerup1Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.powerup_one);
                                        game.powerup2Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.powerup_two);
                                        game.powerup3Bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.powerup_three);
                                        game.ballBitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.ball);
                                        game.handler = new Handler();
                                        // The view's loop is a GameRunnable with code 25, separate
                                        // from the activity's scoreRunnable with code 26.
                                        game.gameLoop = new GameRunnable(25, game);
                                        game.hitSound = MediaPlayer.create(this, R.raw.hit);
                                        game.missSound = MediaPlayer.create(this, R.raw.miss);
                                        game.fourSound = MediaPlayer.create(this, R.raw.four);
                                        game.sixSound = MediaPlayer.create(this, R.raw.six);
                                        paint.setColor(0);
                                        paint.setTextSize(100.0F);
                                        paint.setTextAlign(Paint.Align.CENTER);
                                        // The display size in pixels goes into static fields, so
                                        // every GameView shares the same width and height.
                                        Display defaultDisplay = ((Activity) game.getContext()).getWindowManager()
                                                .getDefaultDisplay();
                                        Point point = new Point();
                                        defaultDisplay.getSize(point);
                                        GameView.screenWidth = point.x;
                                        GameView.screenHeight = point.y;
                                        game.screenRect = new Rect(0, 0, GameView.screenWidth, GameView.screenHeight);
                                        game.random = new Random();
                                        // ballX falls in [0, width - 50): on a 1080-pixel-wide
                                        // screen that is 0 to 1029. A width of 50 or less would
                                        // make nextInt throw IllegalArgumentException.
                                        game.ballX = game.random.nextInt(GameView.screenWidth - 50);
                                        int screenHeight = GameView.screenHeight;
                                        // With a height of 1920 the ball starts at y 640 and the
                                        // bat at y 1536.
                                        game.ballY = screenHeight / 3;
                                        game.paddleY = screenHeight * 4 / 5;
                                        // Centres the bat: a width of 1080 and a 200-pixel bat
                                        // give x 440.
                                        game.paddleX = GameView.screenWidth / 2 - playerBitmap.getWidth() / 2;
                                        game.textY = GameView.screenHeight / 2;
                                        int screenWidth = GameView.screenWidth;
                                        game.textX = screenWidth / 2;
                                        // The targets are laid out in six equal columns
                                        int columnWidth = screenWidth / 6;
                                        game.bonus1Y = 100.0F;
                                        // The offset uses integer arithmetic and bonus_one's width
                                        // for all six targets. Width 1080 gives columns of 180,
                                        // and a 100-pixel bitmap then gives x 40, 220, 400, 580,
                                        // 760 and 940, all at y 100.
                                        float target1X = game.bonus1X = columnWidth / 2 - targetBitmap.getWidth() / 2;
                                        game.bonus2Y = 100.0F;
                                        float columnStep = columnWidth;
                                        float target2X = game.bonus2X = target1X + columnStep;
                                        game.bonus3Y = 100.0F;
                                        float target3X = game.bonus3X = target2X + columnStep;
                                        game.bonus4Y = 100.0F;
                                        float target4X = game.bonus4X = target3X + columnStep;
                                        game.bonus5Y = 100.0F;
                                        float target5X = game.bonus5X = target4X + columnStep;
                                        game.bonus6Y = 100.0F;
                                        game.bonus6X = target5X + columnStep;
                                        // All three lists start empty on each onCreate, and only
                                        // flyingSprites is filled here.
                                        game.flyingSprites = new ArrayList<>();
                                        game.particles = new ArrayList<>();
                                        game.bursts = new ArrayList<>();
                                        // Three sprites are built, each with kind 0 and its own
                                        // Random. Each decodes its own copy of the three bird
                                        // frames and is reset before being added.
                                        for (int index = 0; index < 3; index++) {
                                            FallingSprite sprite = new FallingSprite();
                                            Bitmap[] frames = new Bitmap[3];
                                            sprite.bitmaps = frames;
                                            sprite.kind = 0;
                                            frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bird_1);
                                            frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bird_2);
                                            frames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.bird_3);
                                            sprite.random = new Random();
                                            sprite.reset();
                                            game.flyingSprites.add(sprite);
                                        }
                                        gameView = game;


                                        AppSettings appSettings = new AppSettings(this);


                                        // Playback begins at full volume and is silenced a few
                                        // lines later when musicMuted is set. The track then keeps
                                        // running at volume 0 instead of stopping.
                                        backgroundMusic = MediaPlayer.create(this, R.raw.music);
                                        backgroundMusic.setLooping(true);
                                        backgroundMusic.setVolume(1f, 1f);
                                        backgroundMusic.start();

                                        LoadRequest adRequest = new LoadRequest(new LoadRequestBuilder(4));
                                        // The load result goes to a new RewardedAdLoadCallback;
                                        // onCreate doesn't read it.
                                        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdLoadCallback());


                                        if (AppSettings.musicMuted) {
                                            backgroundMusic.setVolume(0f, 0f);
                                        } else {
                                            backgroundMusic.setVolume(1f, 1f);
                                        }


                                        // The Handler and scoreRunnable must exist before
                                        // onResume, which posts the runnable right away.
                                        handler = new Handler();
                                        scoreRunnable = new GameRunnable(26, this);

                                        SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
                                        int scoreSP = preferences.getInt("scoreSP", 0);
                                        // Shows the same "scoreSP" best score that
                                        // GameOverActivity raises, or 0 when none is stored.
                                        binding.bestScore.setText("" + scoreSP);


                                        // Each control gets a MainMenuClickListener with its own
                                        // code: 0 for startButton, 1 for soundIcon and 2 for
                                        // backButton.
                                        binding.startButton.setOnClickListener(new MainMenuClickListener(this, 0));
                                        binding.soundIcon.setOnClickListener(new MainMenuClickListener(this, 1));
                                        binding.backButton.setOnClickListener(new MainMenuClickListener(this, 2));


                                        sdkVersion = Build.VERSION.SDK_INT;
                                        // Hides the status and navigation bars with sticky
                                        // immersive mode and lays content out behind them, so a
                                        // swipe shows the bars only briefly.
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                        View decorView = getWindow().getDecorView();
                                        // The listener receives the decor view and code 0 and is
                                        // called whenever the bars' visibility changes.
                                        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 0));
                                        // Success returns here. Falling past the nested ifs means
                                        // some view was absent.
                                        return;
                                    }
                                    missingId = R.id.menuLayout;
                                } else {
                                    missingId = R.id.back;
                                }
                            } else {
                                missingId = R.id.bestLabel;
                            }
                        } else {
                            missingId = R.id.play;
                        }
                    } else {
                        missingId = R.id.pause;
                    }
                }
            }
        }
        // The message carries the ID's resource name rather than its number, so the failing view
        // can be read.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        isRunning = false;
        // Removing scoreRunnable here pairs with posting it in onResume, so a later resume leaves
        // only one queued copy.
        handler.removeCallbacks(scoreRunnable);

        // The flag is static and so is shared by every GameView.
        GameView.paused = true;
        backgroundMusic.pause();

    }


    @Override
    public final void onStop() {
        super.onStop();
        Log.d("TAG", "onStop: ");
        GameView.paused = true;
        backgroundMusic.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "onDestroy: ");

        // Passing null clears every callback and message posted to this handler, scoreRunnable
        // included.
        handler.removeCallbacksAndMessages(null);


        handler.removeCallbacks(scoreRunnable);
        backgroundMusic.stop();
        // After release the player can't be used again.
        backgroundMusic.release();

    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.d("TAG", "onResume: ");
        isRunning = true;

        // A delay of 0 still queues scoreRunnable for the looper to run after onResume returns,
        // not inside it.
        handler.postDelayed(scoreRunnable, 0);
        backgroundMusic.start();
        // Music restarts either way, but gameView.resume() is skipped while the static soundsMuted
        // flag is true.
        if (!soundsMuted) {
            gameView.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("TAG", "onStart: ");
    }


    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Re-applies the immersive flags each time the window regains focus on API 19 or newer,
        // because they can be cleared while another window, such as a dialog, holds focus.
        if ((sdkVersion >= Build.VERSION_CODES.KITKAT) && hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

    }

}
