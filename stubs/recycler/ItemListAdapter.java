// A small stand-in for a list adapter base class under the names the project's code calls.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter extends RecyclerView.Adapter<BannerHolder> {
    /** Makes the holder of one row; the list it will show in is its parent. */
    public abstract BannerHolder onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView always passes itself as the parent of the rows it asks for.
        return onCreateViewHolder((RecyclerView) parent);
    }
}
