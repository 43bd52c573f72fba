package app.settings;

import android.content.Context;
import android.media.MediaPlayer;

import com.galtetor.apps.tennisballcricket.R;

/**
 * The game's sound and music settings and the shared click and century sounds. soundMuted
 * silences sound effects and clicks, musicMuted the music; both are stored in "MyPref" as "sound"
 * and "music".
 */
public final class AppSettings {
    public static boolean soundMuted;
    public static boolean musicMuted;
    public static boolean skipIntro;
    public static MediaPlayer clickSound;
    public static MediaPlayer centurySound;

    public AppSettings(Context context) {
        clickSound = MediaPlayer.create(context, R.raw.click);
        centurySound = MediaPlayer.create(context, R.raw.century);
    }

    public static void save(Context context) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean("sound", soundMuted)
                .putBoolean("music", musicMuted)
                .apply();
    }
}
