// A small stand-in for an image loader's ImageView target under the names the project's code calls.
package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/** Puts a loaded picture on an ImageView: mode 0 as a Bitmap, mode 1 as a BitmapDrawable. */
public class ImageTarget {
    // The latest load of each view; touched on the main thread only.
    private static final Map<ImageView, ImageTarget> CURRENT = new WeakHashMap<>();

    public final ImageView view;
    private final int mode;

    public ImageTarget(ImageView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    /** Makes this the load the view waits for; the result of an older one is dropped. */
    public void begin() {
        CURRENT.put(view, this);
    }

    /** The view's size in pixels (laid out, else from its layout params), 0 where unknown. */
    public int[] size() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = view.getWidth() > 0 ? view.getWidth() : lp != null ? Math.max(lp.width, 0) : 0;
        int h = view.getHeight() > 0 ? view.getHeight() : lp != null ? Math.max(lp.height, 0) : 0;
        return new int[] {w, h};
    }

    public void onReady(Bitmap bitmap) {
        if (CURRENT.get(view) != this) {
            return;
        }
        CURRENT.remove(view);
        if (mode == 0) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
