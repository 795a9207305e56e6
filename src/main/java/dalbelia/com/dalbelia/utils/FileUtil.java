/*
 * Creates an empty .jpg file for a taken or cropped picture, named crop_ or photo_ plus the
 * current milliseconds, in the app's external pictures folder or, when that is unavailable, its
 * internal files folder.
 */
package dalbelia.com.dalbelia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 图片文件：拍照、裁剪的头像保存位置
 */
public class FileUtil {

    public static File createImageFile(Context context, boolean isCrop) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, (isCrop ? "crop_" : "photo_") + System.currentTimeMillis() + ".jpg");
        try {
            // A failure here is only printed and the File is still returned. Two calls in the same
            // millisecond get the same name and return the existing file.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
