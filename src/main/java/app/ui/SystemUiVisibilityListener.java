/*
 * Reapplies a fixed set of system UI flags to its view whenever a visibility change clears bit 4
 * of the reported flags. Both mode values run the same code, so the mode stored at construction
 * does not alter the behaviour.
 */
package app.ui;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final int mode;
    public final View view;

    public SystemUiVisibilityListener(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                // Go back to immersive full screen once the bars show up again.
                if ((visibility & 4) == 0) {
                    view.setSystemUiVisibility(5894);
                }
                return;
            default:
                // A change that leaves bit 4 set is ignored. 5894 itself has bit 4 set, so the
                // change that follows this listener's own reapply does not trigger it again.
                if ((visibility & 4) == 0) {
                    view.setSystemUiVisibility(5894);
                }
                return;
        }
    }
}
