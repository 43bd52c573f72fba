package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the welcome screen (layout activity_welcome), filled by WelcomeActivity: the root (in
 * both rootView and root), the intro animation, the menu and its eight items.
 */
public final class WelcomeBinding {
    public RelativeLayout rootView;
    public LinearLayout about;
    public LottieAnimationView intro;
    public LinearLayout help, email;
    public RelativeLayout root;
    public LinearLayout menu, moreApps, play, privacy, rate, settings;
}
