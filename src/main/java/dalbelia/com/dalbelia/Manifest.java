/*
 * Holds the app's custom push-message permission name as a compile-time constant.
 */
package dalbelia.com.dalbelia;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "dalbelia.com.dalbelia.permission.JPUSH_MESSAGE";
    }
}
