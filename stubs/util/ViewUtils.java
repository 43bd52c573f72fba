package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small stand-in for the view-binding library's child lookup: finds a view by id among the
 * children of a view and their descendants, or null.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
