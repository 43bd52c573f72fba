/*
 * Checks WelcomeActivity's intro, menu, options and outward links under Robolectric, plus
 * MoreAppsActivity's list. Tests start the activity from the package's launch intent and read
 * results from its media players, views, dialogs and the intents it starts. Where an outward link
 * must fall back, installOnly makes Robolectric refuse any start that no registered filter
 * matches, so the fallback path runs.
 */
package com.galtetor.apps.tennisballcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class WelcomeActivityTest extends AppTest {

    private WelcomeActivity start() {
        // Starting through the launch intent is what the launcher does, so the activity receives
        // that intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** From here on, only intents that an installed app's filter matches can be started. */
    private void installOnly(IntentFilter filter) {
        // A made-up activity in another package holds the filter. CATEGORY_DEFAULT is added
        // because startActivity matches implicit intents only against filters with that category.
        ComponentName handler = new ComponentName("other.app", "other.app.Handler");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
        // Once this is on, a start that no activity resolves throws instead of being recorded.
        shadowOf(app).checkActivities(true);
    }

    /** The README's start command: the launcher opens the welcome screen. */
    @Test
    public void startsFromLauncher() {
        ComponentName launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
        assertEquals(WelcomeActivity.class.getName(), launcher.getClassName());
        WelcomeActivity activity = start();
        View intro = activity.binding.intro;
        View menu = activity.binding.menu;
        assertTrue(activity.backgroundMusic.isLooping());
        assertTrue(activity.backgroundMusic.isPlaying());
        // Volume 1 on the left channel is the unmuted level; muting shows up as 0 in later tests.
        assertEquals(1f, shadowOf(activity.backgroundMusic).getLeftVolume(), 0f);
        assertTrue(activity.soundPlayer.isPlaying());
        assertEquals(View.VISIBLE, intro.getVisibility());
        assertEquals(View.GONE, menu.getVisibility());
        // Within four seconds of simulated time, the intro is swapped for the menu.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, intro.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void storedMutesSilenceTheStartAndSkipIntroShowsTheMenuAtOnce() {
        // With both stored flags true, music starts at volume 0 and the sound player stays silent.
        // skipIntro removes the wait seen in startsFromLauncher, so no idle comes before the menu
        // check.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("music", true).putBoolean("sound", true).commit();
        AppSettings.skipIntro = true;
        WelcomeActivity activity = start();
        assertEquals(0f, shadowOf(activity.backgroundMusic).getLeftVolume(), 0f);
        assertFalse(activity.soundPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.binding.menu.getVisibility());
    }

    @Test
    public void playOpensTheGameAndTheClosedScreenReleasesItsPlayers() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        click(activity.binding.play);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // destroy() runs onDestroy, after which both players are in the END state that
        // MediaPlayer.release() leaves.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.backgroundMusic).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.soundPlayer).getState());
    }

    @Test
    public void optionsFlipSaveAndSurviveARestart() {
        WelcomeActivity activity = start();
        click(activity.binding.settings);
        Dialog options = dialog();
        // The ids are crossed: btn_music_onoff sets soundMuted and shows its cover, while
        // btn_sound_onoff sets musicMuted, turns the music to 0 and is replaced by its cover.
        click(options, R.id.btn_music_onoff);
        assertTrue(AppSettings.soundMuted);
        assertEquals(View.VISIBLE, options.findViewById(R.id.btn_music_onoff_cover).getVisibility());
        click(options, R.id.btn_sound_onoff);
        assertTrue(AppSettings.musicMuted);
        assertEquals(0f, shadowOf(activity.backgroundMusic).getLeftVolume(), 0f);
        assertEquals(View.GONE, options.findViewById(R.id.btn_sound_onoff).getVisibility());
        // The cover undoes the music mute, and the next click mutes it again, so the saved state
        // has both muted.
        click(options, R.id.btn_sound_onoff_cover);
        assertFalse(AppSettings.musicMuted);
        assertEquals(1f, shadowOf(activity.backgroundMusic).getLeftVolume(), 0f);
        click(options, R.id.btn_sound_onoff);
        click(options, R.id.btn_gallery);
        assertFalse(options.isShowing());

        // The static flags are cleared first, so a true after the restart can only come from what
        // was saved.
        AppSettings.soundMuted = false;
        AppSettings.musicMuted = false;
        WelcomeActivity restarted = start();
        assertTrue(AppSettings.soundMuted);
        assertTrue(AppSettings.musicMuted);
        assertEquals(0f, shadowOf(restarted.backgroundMusic).getLeftVolume(), 0f);
    }

    @Test
    public void aboutShowsTheVersionAndHelpOpens() {
        WelcomeActivity activity = start();
        click(activity.binding.about);
        Dialog about = dialog();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.vcodeWelcome)).getText().toString());
        // btn_gallery closes the about dialog just as it closes options; the help dialog carries
        // the same id.
        click(about, R.id.btn_gallery);
        assertFalse(about.isShowing());
        click(activity.binding.help);
        Dialog help = dialog();
        assertTrue(help.isShowing());
        assertNotNull(help.findViewById(R.id.btn_gallery));
    }

    @Test
    public void privacyOpensThePageOrShowsARedBarThatGoes() {
        WelcomeActivity activity = start();
        click(activity.binding.privacy);
        assertEquals("https://apps.example/privacy-policy.html", next().getData().toString());

        // With checking on and no browser registered, the same click fails to start and shows a
        // snackbar instead.
        shadowOf(app).checkActivities(true);
        click(activity.binding.privacy);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Something went wrong", message.getText().toString());
        // Two parents up from the text is the bar whose tint is checked against the given colour.
        View bar = (View) message.getParent().getParent();
        assertEquals(ColorStateList.valueOf(Color.parseColor("#C61D24")), bar.getBackgroundTintList());
        assertTrue(bar.getParent() instanceof ViewGroup);
        // Three seconds of simulated time outlast the bar's display, after which its text view is
        // gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void emailOffersAChooserForAMessage() {
        WelcomeActivity activity = start();
        click(activity.binding.email);
        // The mail intent goes out inside a chooser, so the outer intent is read first and the
        // mail intent is taken from its EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getData().toString());
        assertEquals("Tennis Cricket Game", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateOpensTheMarketOrTheStorePage() {
        WelcomeActivity activity = start();
        click(activity.binding.rate);
        // Without checking, the market link starts directly.
        assertEquals("market://details?id=" + app.getPackageName(), next().getData().toString());

        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addDataScheme("https");
        // With only an https handler installed, the market link fails and the store page's https
        // link is sent instead.
        installOnly(https);
        click(activity.binding.rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getData().toString());
    }

    @Test
    public void moreAppsListsThreeCardsThatOpenTheirLinks() {
        WelcomeActivity welcome = start();
        click(welcome.binding.moreApps);
        Intent intent = next();
        assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.appList;
        // A RecyclerView creates its rows only when laid out, so the list is measured and laid out
        // at 320 by 2000, tall enough for all three cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        assertEquals(3, list.getChildCount());
        // Cards follow the list order: child 1 is the second entry, and child 2 opens the url of
        // apps.get(2).
        TextView title = list.getChildAt(1).findViewById(R.id.tv_link_name);
        assertEquals("Indian Festival Countdown", title.getText().toString());
        click(list.getChildAt(2));
        assertEquals(activity.apps.get(2).url, next().getData().toString());

        // With only a chooser handler installed, the card's direct link fails and goes out wrapped
        // in a chooser.
        installOnly(new IntentFilter(Intent.ACTION_CHOOSER));
        click(list.getChildAt(2));
        Intent link = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.apps.get(2).url, link.getData().toString());
        click(activity.binding.backButton);
        assertTrue(activity.isFinishing());
    }
}
