/*
 * Stand-in for EasyPermissions 1.x (pub.devrel:easypermissions; only the AndroidX 3.0.0 is served),
 * with the 1.x API the app calls, over the support library's ContextCompat/ActivityCompat.
 * Hosts are an Activity or a support Fragment.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; when one of them needs explaining, shows the rationale first.
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode, final String... perms) {
        // Unlike EasyPermissions 1.x, this stub does not first check whether the permissions are
        // already granted. The real library reports such a request straight to the callbacks as
        // granted without asking, while this stub always shows the rationale dialog or sends the
        // system request.
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale = showRationale || shouldShowRationale(host, perm);
        }
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(getActivity(host))
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(host, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof PermissionCallbacks) {
                                List<String> denied = new ArrayList<>();
                                for (String perm : perms) {
                                    denied.add(perm);
                                }
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, denied);
                            }
                        }
                    })
                    .show();
        } else {
            executePermissionsRequest(host, perms, requestCode);
        }
    }

    /**
     * Sorts the result into granted and denied, tells the receivers, and runs their
     * {@link AfterPermissionGranted} method when all were granted.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!granted.isEmpty() && receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty() && receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * True when a denied permission will not be asked for again (the user ticked "never ask").
     */
    public static boolean somePermissionPermanentlyDenied(Object host, List<String> deniedPermissions) {
        for (String perm : deniedPermissions) {
            if (!shouldShowRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Object host, String perm) {
        if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(host), perm);
    }

    private static void executePermissionsRequest(Object host, String[] perms, int requestCode) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(getActivity(host), perms, requestCode);
        }
    }

    static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        throw new IllegalArgumentException("host is neither an Activity nor a Fragment: " + host);
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Class<?> clazz = receiver.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // A matching annotated method that takes parameters is skipped silently in this
                // stub, unlike EasyPermissions 1.x, which throws a RuntimeException for it.
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException("cannot run " + method, e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
