/*
 * Crops a Picasso bitmap to the largest centred circle and returns it as a new square bitmap with
 * transparent corners.
 */
package agency.sevenofnine.weekend2017.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class PicassoCircleTransformation implements Transformation {

    public PicassoCircleTransformation() {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The square's side is the shorter edge, and the offsets centre it: for 300×200 the size
        // is 200, x is 50 and y is 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Matrix matrix = new Matrix();
        // Shifting the shader by (-x, -y) puts the source's centre square at the output's origin.
        matrix.setTranslate(-x, -y);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // A fixed key, so Picasso's cache treats every circle crop alike.
        return "circle";
    }
}
