/*
 * A factory that only wraps PicassoRoundedCornersTransformator, so the int radius and margin widen
 * to floats on the way.
 */
package agency.sevenofnine.weekend2017.presentation.views.transformations;

import agency.sevenofnine.weekend2017.presentation.utils.PicassoRoundedCornersTransformator;

import com.squareup.picasso.Transformation;

public class CircleImageTransformation {

    /**
     * Corners rounded with the given radius inside the margin: a circle when the radius is half the
     * image's side.
     */
    public static Transformation create(int radius, int margin) {
        return new PicassoRoundedCornersTransformator(radius, margin);
    }
}
