package reward;

import adcallbacks.RewardCallback;

import app.ui.GameView;

/**
 * The rewarded ad's reward: the player gets a life.
 */
public final class RewardListener implements RewardCallback {
    public final GameView view;

    public RewardListener(GameView view) {
        this.view = view;
    }

    @Override
    public void onRewarded() {
        GameView.lives++;
    }
}
