/*
 * Binds a list of LinkItem objects to card views in a RecyclerView. onCreateViewHolder inflates a
 * card and wraps its views in an ItemBinding, and throws if either required child is absent.
 * onBindViewHolder sets the title, builds a Glide request for the item's image, picks a scaling
 * transform from the ImageView's scale type, and loads the image into a target chosen by the
 * request's transcode class. items is read on every bind and every count query, so it must be set
 * before the adapter is attached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galtetor.apps.tennisballcricket.R;

import java.util.ArrayList;

import options.ImageOptions;
import scaling.CropTransform;
import scaling.FitTransform;
import scaling.InsideTransform;
import scaling.ScaleModes;
import targets.ImageTarget;
import threading.ThreadCheck;
import validation.Checks;
import util.ViewUtils;

/**
 * Shows LinkItem entries as cards with a title and a Glide-loaded image. A tap hands the item to
 * DialogClickListener.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to LinkItem on bind; any other element type fails with
     * ClassCastException there.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        Object obj = this.items.get(i);
        LinkItem linkItem = (LinkItem) obj;
        photoViewHolder.binding.title.setText(linkItem.name);
        View itemView = photoViewHolder.itemView;
        Context context = itemView.getContext();
        Checks.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.get(context).requestManagers.get(context);
        RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(linkItem.image);
        ImageView imageView = photoViewHolder.binding.image;
        ThreadCheck.assertMainThread();
        Checks.requireNonNull(imageView);
        // Pick the scaling transform that matches the view's scale type.
        ImageOptions options = builder;
        // No transform is applied when flag 2048 is already set on the request, when the request
        // disallows transforms, or when the view has no scale type. Otherwise a clone is changed,
        // so builder keeps its own options unchanged.
        if (!ImageOptions.isSet(builder.flags, 2048) && builder.transformAllowed && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = builder.clone().withTransform(ScaleModes.crop, new CropTransform());
                    break;
                case CENTER_INSIDE:
                // FIT_XY shares the inside transform with CENTER_INSIDE. Other scale types, such
                // as CENTER or MATRIX, leave options as the unmodified builder.
                case FIT_XY:
                    options = builder.clone().withTransform(ScaleModes.inside, new InsideTransform());
                    options.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = builder.clone().withTransform(ScaleModes.fit, new FitTransform());
                    options.scaleOnly = true;
                    break;
                default:
                    break;
            }
        }
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = builder.transcodeClass;
        ImageTarget target;
        // The target kind follows what the request transcodes to: 0 for Bitmap, 1 for any Drawable
        // type. Any other class is rejected.
        if (bitmapClass.equals(transcodeClass)) {
            target = new ImageTarget(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new ImageTarget(imageView, 1);
        }
        builder.into(target, options);
        itemView.setOnClickListener(new DialogClickListener(photoViewHolder, 2, linkItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.photo_item, recyclerView, false);
        PhotoViewHolder holder = new PhotoViewHolder(inflate);
        // i holds the ID that was last looked up, so the exception names the view that is missing.
        // If photoImageView is absent, the message names it. If the image is found but
        // tv_link_name is not, i is switched to that ID first.
        int i = R.id.photoImageView;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, R.id.photoImageView);
        if (imageView != null) {
            CardView cardView = (CardView) inflate;
            TextView textView = (TextView) ViewUtils.findChildViewById(inflate, R.id.tv_link_name);
            if (textView != null) {
                holder.binding = new ItemBinding(cardView, imageView, cardView, textView);
                return holder;
            }
            i = R.id.tv_link_name;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
