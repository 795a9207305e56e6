/*
 * Singleton crash logger: init installs it as the JVM-wide default uncaught-exception handler and
 * remembers the previous one, to which each crash is passed after logging.
 */
package dalbelia.com.dalbelia.ex;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常处理：记录未捕获的异常后交给系统默认处理
 */
public class CashHandler implements Thread.UncaughtExceptionHandler {

    private static final CashHandler INSTANCE = new CashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CashHandler() {
    }

    public static CashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The identity check keeps a repeated init from recording this handler as its own
        // predecessor, which would make uncaughtException call itself forever.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CashHandler", "uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
