/*
 * Handler bound to the main looper, so its messages run on the UI thread whichever thread creates
 * it.
 */
package dalbelia.com.dalbelia.widget.tab.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler（界面持有，不引用外部类）
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
