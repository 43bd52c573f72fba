package binding;

import android.view.View;

/**
 * Views of one more-apps card (layout photo_item), bound by PhotoAdapter.
 */
public final class ItemBinding {
    public final View root;
    public final View image;
    public final View card;
    public final View title;

    public ItemBinding(View root, View image, View card, View title) {
        this.root = root;
        this.image = image;
        this.card = card;
        this.title = title;
    }
}
