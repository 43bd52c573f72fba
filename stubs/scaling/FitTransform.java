// A small stand-in for an image loader's fit-center transform under the names the project's code calls.
package scaling;

import android.graphics.Bitmap;

/** Scales the picture up or down until it just fits the box, keeping its shape. */
public final class FitTransform implements ScaleModes.Transform {
    @Override
    public Bitmap apply(Bitmap source, int width, int height) {
        int sw = source.getWidth();
        int sh = source.getHeight();
        float scale = Math.min((float) width / sw, (float) height / sh);
        int w = Math.max(1, Math.round(sw * scale));
        int h = Math.max(1, Math.round(sh * scale));
        return w == sw && h == sh ? source : Bitmap.createScaledBitmap(source, w, h, true);
    }
}
