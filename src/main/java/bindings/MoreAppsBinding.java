package bindings;

import android.view.View;

/**
 * Views of the more-apps screen (layout more_apps), bound by MoreAppsActivity.
 */
public final class MoreAppsBinding {
    public final View root;
    public final View backButton;
    public final View container;
    public final View appList;

    public MoreAppsBinding(View root, View backButton, View container, View appList) {
        this.root = root;
        this.backButton = backButton;
        this.container = container;
        this.appList = appList;
    }
}
