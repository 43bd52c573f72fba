package base;

import android.media.MediaPlayer;

import androidx.activity.ComponentActivity;

/**
 * Base of the game's screens: a ComponentActivity, so EdgeToEdge can lay them out, holding the
 * music that each screen loops.
 */
public class BaseActivity extends ComponentActivity {
    public MediaPlayer backgroundMusic;
}
