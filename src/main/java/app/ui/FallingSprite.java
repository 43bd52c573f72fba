/*
 * Holds the position and speed of one falling sprite and can reroll them at random to a point
 * above the top of the screen.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.Random;

public final class FallingSprite {
    public Bitmap[] bitmaps;
    public Random random;
    public int x;
    public int y;
    public int speed;
    public int kind;

    public final int getBitmapHeight() {
        return bitmaps[0].getHeight();
    }

    /**
     * x is drawn from 0 up to, but not including, screenWidth minus the first bitmap's width; y
     * falls in -799 to -200; speed falls in 35 to 50. nextInt throws if that bitmap is at least as
     * wide as the screen.
     */
    public final void reset() {
        this.x = this.random.nextInt(GameView.screenWidth - this.bitmaps[0].getWidth());
        this.y = this.random.nextInt(600) * -1 - 200;
        this.speed = this.random.nextInt(16) + 35;
    }
}
