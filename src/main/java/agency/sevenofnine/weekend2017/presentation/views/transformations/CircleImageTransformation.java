package agency.sevenofnine.weekend2017.presentation.views.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleImageTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public static Transformation create(int radius, int margin) {
        return new CircleImageTransformation(radius, margin);
    }

    private CircleImageTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);

        source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "circle_image(radius=" + radius + ", margin=" + margin + ")";
    }
}
