package app.model;

/**
 * The ball's step per frame, in pixels.
 */
public final class Velocity {
    public int dx;
    public int dy;

    public Velocity(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
