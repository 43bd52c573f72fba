/*
 * Holds the more-apps screen's views in final fields set once by the constructor; appList is the
 * RecyclerView that shows the entries, and callers read each field directly instead of looking
 * views up by id.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the more-apps screen (layout more_apps), bound by MoreAppsActivity.
 */
public final class MoreAppsBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final LinearLayout container;
    public final RecyclerView appList;

    public MoreAppsBinding(LinearLayout root, ImageView backButton, LinearLayout container, RecyclerView appList) {
        this.root = root;
        this.backButton = backButton;
        this.container = container;
        this.appList = appList;
    }
}
