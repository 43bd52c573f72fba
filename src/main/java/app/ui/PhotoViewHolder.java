package app.ui;

import android.view.View;

import binding.ItemBinding;
import recycler.BannerHolder;

public final class PhotoViewHolder extends BannerHolder {
    /**
     * Set by PhotoAdapter.onCreateViewHolder right after construction and null until then.
     */
    public ItemBinding binding;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
