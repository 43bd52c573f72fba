/*
 * Holds one photo card's root view and its ItemBinding, which PhotoAdapter fills in right after
 * construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
