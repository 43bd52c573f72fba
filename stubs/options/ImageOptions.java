// A small stand-in for an image loader's request options under the names the project's code calls.
package options;

import scaling.ScaleModes;

public class ImageOptions implements Cloneable {
    /** Flag bit set once a transform has been chosen. */
    public static final int TRANSFORM_SET = 2048;

    public int flags;
    public boolean transformAllowed = true;
    /** True when the transform only scales the picture and cuts nothing off. */
    public boolean scaleOnly;
    public ScaleModes mode;
    public ScaleModes.Transform transform;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public ImageOptions withTransform(ScaleModes mode, ScaleModes.Transform transform) {
        this.mode = mode;
        this.transform = transform;
        this.flags |= TRANSFORM_SET;
        return this;
    }

    @Override
    public ImageOptions clone() {
        try {
            return (ImageOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
