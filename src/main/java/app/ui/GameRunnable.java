package app.ui;

import com.galtetor.apps.tennisballcricket.MainActivity;

/**
 * The game screen's runnables. Kind 25 is a GameView frame: it redraws the view, whose onDraw
 * steps the game. Kind 26 shows the score every 100 ms while the activity runs, and ends the game
 * once it runs again with no life left.
 */
public final class GameRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GameRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((GameView) target).invalidate();
            return;
        }
        MainActivity activity = (MainActivity) target;
        activity.binding.scoreText.setText("" + GameView.score);
        if (GameView.lives <= 0 && !GameView.paused) {
            activity.gameView.gameOver();
        } else if (activity.isRunning) {
            activity.handler.postDelayed(this, 100);
        }
    }
}
