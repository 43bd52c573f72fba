/*
 * Runs the welcome screen. onCreate inflates the layout and looks up ten named child views in
 * turn, throwing with the name of the first one that is absent. When all are present it fills a
 * binding, shows it and calls setUpScreen. That method reads the mute flags from preferences,
 * starts looping background music, plays or skips the intro, gives each of the eight menu items a
 * listener, and hides the system bars. The lifecycle methods then pause and restart the music and
 * finally release both media players.
 */
package com.galtetor.apps.tennisballcricket;

import app.settings.AppSettings;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;

import app.ui.SystemUiVisibilityListener;
import app.ui.WelcomeMenuListener;

import base.BaseActivity;

import binding.WelcomeBinding;

import com.airbnb.lottie.LottieAnimationView;

import util.ViewUtils;

public class WelcomeActivity extends BaseActivity
{
    public WelcomeBinding binding;
    /**
     * Platform API level; it is set in setUpScreen and read in onWindowFocusChanged.
     */
    public int sdkVersion;
    public MediaPlayer soundPlayer;

    /**
     * Zero, used only as the start of the flag OR chains, so it sets no bit.
     */
    private final static int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        View view = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // Id of the first required view that could not be found
        int missingId = R.id.about;
        LinearLayout menuItem2 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.about);
        if (menuItem2 != null) {
            // For the first four lookups missingId is updated before the lookup, so a null result
            // leaves it already naming that view; from the menu lookup on, it is set in the else
            // branch instead. For example, if help is null, missingId is R.id.help when the throw
            // is reached.
            missingId = R.id.intro;
            LottieAnimationView introAnimation = (LottieAnimationView) ViewUtils.findChildViewById(view, R.id.intro);
            if (introAnimation != null) {
                missingId = R.id.help;
                LinearLayout menuItem3 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.help);
                if (menuItem3 != null) {
                    missingId = R.id.email;
                    LinearLayout menuItem5 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.email);
                    if (menuItem5 != null) {
                        // The root is cast without a check, so the layout's top element must be a
                        // RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        LinearLayout menuLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.menu);
                        if (menuLayout != null) {
                            LinearLayout menuItem7 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.moreApps);
                            if (menuItem7 != null) {
                                LinearLayout menuItem0 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.play);
                                if (menuItem0 != null) {
                                    LinearLayout menuItem4 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.privacy);
                                    if (menuItem4 != null) {
                                        LinearLayout menuItem6 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.rate);
                                        if (menuItem6 != null) {
                                            LinearLayout menuItem1 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.settings);
                                            if (menuItem1 != null) {
                                                // The root is stored in both rootView and root.
                                                WelcomeBinding views = new WelcomeBinding();
                                                views.rootView = root;
                                                views.about = menuItem2;
                                                views.intro = introAnimation;
                                                views.help = menuItem3;
                                                views.email = menuItem5;
                                                views.root = root;
                                                views.menu = menuLayout;
                                                views.moreApps = menuItem7;
                                                views.play = menuItem0;
                                                views.privacy = menuItem4;
                                                views.rate = menuItem6;
                                                views.settings = menuItem1;
                                                binding = views;
                                                // setUpScreen reads binding, so binding must be
                                                // assigned before this call.
                                                setContentView(root);
                                                setUpScreen();
                                                return;
                                            }
                                            missingId = R.id.settings;
                                        } else {
                                            missingId = R.id.rate;
                                        }
                                    } else {
                                        missingId = R.id.privacy;
                                    }
                                } else {
                                    missingId = R.id.play;
                                }
                            } else {
                                missingId = R.id.moreApps;
                            }
                        } else {
                            missingId = R.id.menu;
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName gives the full package, type and entry
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Applies settings, sound and listeners once all views are bound
    private void setUpScreen() {
        new AppSettings(this);

        SharedPreferences settings = getSharedPreferences("MyPref", MODE_PRIVATE);

        // Both values default to false when unset, so on first launch the music and the click
        // sound are both on; a stored true means muted.
        boolean music = settings.getBoolean("music", false);
        boolean clickSound = settings.getBoolean("sound", false);

        AppSettings.musicMuted = music;
        AppSettings.soundMuted = clickSound;

        backgroundMusic = MediaPlayer.create( this, R.raw.crowd );
        backgroundMusic.setLooping( true );
        // The loop starts before the mute check, and muting only sets the volume to zero. The
        // player therefore stays started, and the pause and start calls in the lifecycle methods
        // behave the same whether or not it is muted.
        backgroundMusic.start();

        // Here this player is started only with the intro and is not looped.
        soundPlayer = MediaPlayer.create( this, R.raw.hit_me );

        if( AppSettings.musicMuted )
            backgroundMusic.setVolume( .0f, .0f );
        else
            backgroundMusic.setVolume( 1f, 1f );

        // If player is want to skip intro use bellow
        if( AppSettings.skipIntro ) {
            binding.intro.setVisibility( View.GONE );
            binding.menu.setVisibility( View.VISIBLE );
        }
        else {
            if( !AppSettings.soundMuted ) soundPlayer.start();
            // A Handler made with no arguments posts to the current thread's looper, here the main
            // thread. The intro therefore stays visible for 4000 ms (4 s) before the swap to the
            // menu runs on the UI thread.
            new Handler().postDelayed( () -> {
                // Update UI
                binding.intro.setVisibility( View.GONE );
                binding.menu.setVisibility( View.VISIBLE );
            }, 4000 );
        }

        // Each item gets its own listener, built with this activity and a distinct index from 0
        // (play) to 7 (more apps); the index is the only argument that differs.
        binding.play.setOnClickListener( new WelcomeMenuListener( this, 0 ) );
        binding.settings.setOnClickListener( new WelcomeMenuListener( this, 1 ) );
        binding.about.setOnClickListener( new WelcomeMenuListener( this, 2 ) );
        binding.help.setOnClickListener( new WelcomeMenuListener( this, 3 ) );
        binding.privacy.setOnClickListener( new WelcomeMenuListener( this, 4 ) );
        binding.email.setOnClickListener( new WelcomeMenuListener( this, 5 ) );
        binding.rate.setOnClickListener( new WelcomeMenuListener( this, 6 ) );
        binding.moreApps.setOnClickListener( new WelcomeMenuListener( this, 7 ) );

        // Hide Status and System UI bar while launching this activity
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Hides the status and navigation bars and lays content out behind them; with
        // IMMERSIVE_STICKY a swipe shows the bars briefly without clearing these flags. Unlike the
        // call in onWindowFocusChanged, this one is not gated on the API level.
        getWindow().getDecorView().setSystemUiVisibility(NO_FLAGS
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        final View decorView = getWindow().getDecorView();
        // The listener is given the same decor view that holds the flags set above.
        decorView.setOnSystemUiVisibilityChangeListener( new SystemUiVisibilityListener( decorView, 1 ) );
    }

    @Override
    public final void onPause() {
        super.onPause();
        // backgroundMusic is set in onCreate, which runs before any pause or resume, so it is non-null
        // here whenever onCreate completed.
        backgroundMusic.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first launch the player was already started in setUpScreen, so this repeats start on
        // a running player; after onPause it resumes from where it was paused.
        backgroundMusic.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop follows onPause, so the player is normally already paused and this keeps it
        // paused.
        backgroundMusic.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After release neither player may be used again, so no later lifecycle call in this class
        // touches them.
        backgroundMusic.release();
        soundPlayer.release();
    }

    // Re-apply the immersive full screen mode when the window regains focus
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only when focus is gained and the API level is at least KITKAT (19), where
        // IMMERSIVE_STICKY first exists. The flag set matches the one in setUpScreen, so the two
        // must change together.
        if (sdkVersion >= android.os.Build.VERSION_CODES.KITKAT && hasFocus) {

            getWindow().getDecorView().setSystemUiVisibility(NO_FLAGS
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
