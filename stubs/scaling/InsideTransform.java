// A small stand-in for an image loader's center-inside transform under the names the project's code calls.
package scaling;

import android.graphics.Bitmap;

/** Leaves a picture that fits the box as it is and shrinks a larger one to fit. */
public final class InsideTransform implements ScaleModes.Transform {
    @Override
    public Bitmap apply(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) {
            return source;
        }
        return new FitTransform().apply(source, width, height);
    }
}
