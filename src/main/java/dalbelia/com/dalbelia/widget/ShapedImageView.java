/*
 * ImageView that clips its drawing to a rounded rectangle with 8dp corners by setting a clip path
 * before the normal draw.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class ShapedImageView extends ImageView {
    /**
     * Reused on each draw and reset before being rebuilt at the current size.
     */
    private final Path path = new Path();

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius in pixels from 8dp, for example 24 px at density 3; the clip has to be set before
        // super.onDraw so the image is drawn inside it.
        float radius = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
