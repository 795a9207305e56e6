/*
 * Rating bar of five stars drawn as paths. onMeasure asks for five 20dp squares, onTouchEvent
 * turns the touch x into a whole-star mark, and onDraw fills as many stars as the rounded mark in
 * the lit color and the rest in grey. setStarMark clamps every value to 0..5 and redraws, and
 * setCanTouch(false) makes the bar ignore touches.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星条：5颗星，点击或滑动设置分数（整星），可设置为只读
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    /**
     * Current mark from 0 to 5; touches only set whole numbers, but setStarMark accepts fractions.
     */
    private float starMark = 0;
    private boolean canTouch = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // Clamped: -1 becomes 0 and 7.5 becomes 5.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    private int starSize() {
        // Star cell size in pixels from 20dp, for example 60 px at density 3.
        return (int) (20 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = starSize();
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return false;
        }
        float width = getWidth() > 0 ? getWidth() : starSize() * STAR_COUNT;
        // Ceil selects any star the touch falls inside: on a 300 px bar, x = 130 gives 130 * 5 /
        // 300 = 2.17, so 3 stars. Touches at or left of the start give 0, and down and move events
        // both update the mark.
        setStarMark((float) Math.ceil(event.getX() * STAR_COUNT / width));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() > 0 ? (float) getWidth() / STAR_COUNT : starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round means a mark of 2.5 lights three stars.
            paint.setColor(i < Math.round(starMark) ? Color.parseColor("#ffb400") : Color.parseColor("#d8d8d8"));
            path.reset();
            // Each star is centered in its own square cell, and r is 45% of the cell so the points
            // stay inside it.
            float cx = size * i + size / 2, cy = size / 2, r = size * 0.45f;
            for (int p = 0; p < 10; p++) {
                // Ten vertices starting straight up, 36 degrees apart, alternate between outer
                // radius r and inner radius 0.4r; sin is subtracted because screen y grows
                // downward.
                double a = Math.PI / 2 + p * Math.PI / 5;
                float rr = p % 2 == 0 ? r : r * 0.4f;
                float x = (float) (cx + rr * Math.cos(a)), y = (float) (cy - rr * Math.sin(a));
                if (p == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
