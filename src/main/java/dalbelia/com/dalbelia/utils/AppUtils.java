/*
 * Static helpers with no shared state: string and time formatting, number and pixel conversion,
 * input checks, version and notification lookups, bitmap handling, and a reflective call into a
 * meeting class. The bitmap helpers chain: getSmallBitmap samples a file down, newBitmap limits
 * width to 480, and the convert methods turn the result into single-line Base64 JPEG text.
 */
package dalbelia.com.dalbelia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Base64;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import cn.com.lanrator.vo.MeetingInfo;

/**
 * 应用工具：时间格式、文件名、图片压缩与转码、输入校验、版本号等
 */
public class AppUtils {

    /**
     * 当前语言，如 zh_CN、en_US
     */
    public static String getCurLanguage() {
        return Locale.getDefault().toString();
    }

    /**
     * 去掉文件扩展名
     */
    public static String getFileNameNoEx(String filename) {
        if (filename != null && filename.length() > 0) {
            // lastIndexOf removes only the final extension, so "a.b.txt" gives "a.b". A name with
            // no dot comes back unchanged, and so does a null or empty name.
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length()) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * 文件扩展名，没有时为 null
     */
    public static String ext(String filename) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            // The dot must not be the last character, so "name." gives null while "a.tar.gz" gives
            // "gz".
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return null;
    }

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String s) {
        return format(s, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd
     */
    public static String stampToDateNoTime(String s) {
        return format(s, "yyyy-MM-dd");
    }

    /**
     * 日期时间只保留日期部分（时间戳或 yyyy-MM-dd HH:mm:ss）
     */
    public static String getTimeJustData(String time) {
        if (time == null) {
            return "";
        }
        // Only text of nine or more digits is read as a millisecond stamp. Any other text longer
        // than 10 characters keeps its first 10, which is the yyyy-MM-dd part of yyyy-MM-dd
        // HH:mm:ss.
        if (time.matches("\\d{9,}")) {
            return stampToDateNoTime(time);
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static String format(String stamp, String pattern) {
        try {
            // Uses the default time zone. A null stamp or non-numeric text throws inside the try,
            // and the input comes back unchanged, so callers may get the raw value or null instead
            // of a date.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
        } catch (RuntimeException e) {
            return stamp;
        }
    }

    /**
     * 保留两位小数
     */
    public static String m2(double value) {
        // DecimalFormat rounds half-even, so 1.5 gives "1.50" and 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(value);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean checkPhone(String phone) {
        // Matches eleven digits that start with 1 and have a second digit from 3 to 9; null gives
        // false.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean checkEmail(String email) {
        // Needs a local part of word characters, dots, plus signs or hyphens, and a domain with at
        // least one dot; null gives false.
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 图片加载器磁盘缓存中的图片，没有缓存时为 null
     */
    public static Bitmap getDiscCacheImage(String uri, ImageLoader imageLoader) {
        File file = imageLoader.getDiskCache().get(uri);
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 按 480x800 采样读取本地图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass fills only outWidth and outHeight, so the sample size can be chosen
        // without decoding any pixels.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // Taking the smaller ratio keeps either side from being sampled far below its target.
            // Width 1080 and height 1920 give round(2.25)=2 and round(2.4)=2, so the result is 2.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        // Rounding can give 0: width 600 and height 300 give a height ratio of 0, so the result is
        // raised to 1.
        return Math.max(1, inSampleSize);
    }

    /**
     * 按比例缩放到宽不超过 480
     */
    public static Bitmap newBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 480) {
            return bitmap;
        }
        // Integer math keeps the aspect ratio, so 960x1280 becomes 480x640; Math.max keeps a very
        // wide image at least 1 pixel high.
        int height = bitmap.getHeight() * 480 / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, 480, Math.max(1, height), true);
    }

    /**
     * 图片压缩（JPEG 质量 50）后转 Base64
     */
    public static String convertUserPhotoToString(Bitmap bitmap) {
        return toBase64(bitmap, 50);
    }

    /**
     * 图片不压缩质量转 Base64
     */
    public static String convertUserPhotoToStringNotChange(Bitmap bitmap) {
        return toBase64(bitmap, 100);
    }

    private static String toBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is always JPEG, so transparency is dropped and even quality 100 re-encodes
        // the image. NO_WRAP keeps the text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 进入直播会议（会议模块按类名调用，工具类不依赖会议模块编译）
     */
    public static void goMeeting(Context context, int roomId, String meetingSerial, String nickname) {
        MeetingInfo info = new MeetingInfo();
        info.serverUTF8 = 1;
        info.isAnonymous = 1;
        info.roomId = roomId;
        info.meetingSerial = meetingSerial == null ? "" : meetingSerial;
        info.nickname = nickname;
        try {
            // The class is found by name at run time, and start(Context, MeetingInfo) is invoked
            // on a new instance made with its no-arg constructor.
            Object meeting = Class.forName("cn.com.lanrator.utils.StartMeeting").newInstance();
            meeting.getClass().getMethod("start", Context.class, MeetingInfo.class).invoke(meeting, context, info);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("meeting module unavailable", e);
        }
    }
}
