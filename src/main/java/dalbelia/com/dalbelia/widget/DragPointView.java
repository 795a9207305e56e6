package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 未读消息数圆点：拖出一定距离后松手即消失，并通知 OnDragListencer
 */
public class DragPointView extends TextView {

    private OnDragListencer dragListencer;
    private float downX, downY;

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListencer(OnDragListencer dragListencer) {
        this.dragListencer = dragListencer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                boolean out = Math.hypot(getTranslationX(), getTranslationY()) > getWidth() * 3;
                setTranslationX(0);
                setTranslationY(0);
                if (out) {
                    setVisibility(GONE);
                    if (dragListencer != null) {
                        dragListencer.onDragOut();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface OnDragListencer {
        void onDragOut();
    }
}
