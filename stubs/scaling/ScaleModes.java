// A small stand-in for an image loader's scaling modes under the names the project's code calls.
package scaling;

import android.graphics.Bitmap;

public enum ScaleModes {
    crop, inside, fit;

    /** Scales a decoded picture for a view of width x height. */
    public interface Transform {
        Bitmap apply(Bitmap source, int width, int height);
    }

    /** The largest power-of-two subsampling that still leaves enough pixels for this mode. */
    public int sampleSize(int srcWidth, int srcHeight, int width, int height) {
        float wr = (float) width / srcWidth;
        float hr = (float) height / srcHeight;
        float need = this == crop ? Math.max(wr, hr) : Math.min(wr, hr);
        int sample = 1;
        while (need * sample * 2 <= 1f) {
            sample *= 2;
        }
        return sample;
    }
}
