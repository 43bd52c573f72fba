// A small stand-in for a list view-holder base class under the names the project's code calls.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BannerHolder extends RecyclerView.ViewHolder {
    public BannerHolder(View itemView) {
        super(itemView);
    }
}
