/*
 * Holds one more-apps card's views in final fields; PhotoViewHolder keeps one as binding, and
 * binding a row puts the item's loaded picture into image.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one more-apps card (layout photo_item), bound by PhotoAdapter.
 */
public final class ItemBinding {
    public final CardView root;
    public final ImageView image;
    public final CardView card;
    public final TextView title;

    public ItemBinding(CardView root, ImageView image, CardView card, TextView title) {
        this.root = root;
        this.image = image;
        this.card = card;
        this.title = title;
    }
}
