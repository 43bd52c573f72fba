package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Views of the game screen (layout 0x7f0d001e), bound by MainActivity.
 */
public final class Ie {
    public final View root;
    public final View bestScore;
    public final View gameScreen;
    public final View scoreText;
    public final View soundIcon;
    public final View startButton;
    public final View bestLabel;
    public final View backButton;
    public final View menuLayout;

    public Ie(View root, View bestScore, View gameScreen, View scoreText, View container, View soundIcon,
              View startButton, View bestLabel, View backButton, View menuLayout) {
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
