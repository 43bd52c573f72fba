// A small stand-in for an image loader's center-crop transform under the names the project's code calls.
package scaling;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Scales the picture to fill the whole box and cuts off what stands out, centered. */
public final class CropTransform implements ScaleModes.Transform {
    @Override
    public Bitmap apply(Bitmap source, int width, int height) {
        int sw = source.getWidth();
        int sh = source.getHeight();
        if (sw == width && sh == height) {
            return source;
        }
        float scale = Math.max((float) width / sw, (float) height / sh);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - sw * scale) / 2f, (height - sh * scale) / 2f);
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap out = Bitmap.createBitmap(width, height, config);
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
