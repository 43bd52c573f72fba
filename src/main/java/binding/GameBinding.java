/*
 * Plain holder of the game screen's views: the constructor copies its view arguments into final
 * fields, and callers such as GameRunnable read those fields directly instead of looking the views
 * up again by id.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the game screen (layout activity_main), bound by MainActivity.
 */
public final class GameBinding {
    public final LinearLayout root;
    public final TextView bestScore;
    public final LinearLayout gameScreen;
    /**
     * GameRunnable's score task writes GameView.score here every 100 ms while the game activity
     * runs.
     */
    public final TextView scoreText;
    public final ImageView soundIcon;
    public final LinearLayout startButton;
    public final TextView bestLabel;
    public final ImageView backButton;
    public final LinearLayout menuLayout;

    public GameBinding(LinearLayout root, TextView bestScore, LinearLayout gameScreen, TextView scoreText, View container,
                       ImageView soundIcon, LinearLayout startButton, TextView bestLabel, ImageView backButton,
                       LinearLayout menuLayout) {
        this.root = root;
        this.bestScore = bestScore;
        this.gameScreen = gameScreen;
        this.scoreText = scoreText;
        this.soundIcon = soundIcon;
        this.startButton = startButton;
        this.bestLabel = bestLabel;
        this.backButton = backButton;
        this.menuLayout = menuLayout;
    }
}
