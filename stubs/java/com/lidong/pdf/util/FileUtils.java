// Stand-in for the lidong pdf helper's file cache (com.lidong.pdf.util.FileUtils): gives the local
// copy of a document, downloading it with okhttp3 into <external storage>/pdf/<fileName> first when
// it is not there; the listener is called on the main thread with the file. A failed download
// leaves no file behind and does not call the listener.
package com.lidong.pdf.util;

import android.os.Environment;
import android.util.Log;

import com.lidong.pdf.api.ApiManager;
import com.lidong.pdf.listener.OnFileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileUtils {

    public static void fileFromLocalStorage(String url, String fileName, final OnFileListener listener) throws IOException {
        final File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pdf/");
        final File file = new File(dir, fileName);
        if (file.exists()) {
            listener.setFile(file);
            return;
        }
        ApiManager.downloadPicFromNet(url)
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        File part = new File(dir, fileName + ".part");
                        try {
                            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                            try (FileOutputStream out = new FileOutputStream(part)) {
                                out.write(body.bytes());
                            }
                            if (!part.renameTo(file)) throw new IOException("cannot write " + file);
                            return file;
                        } catch (IOException e) {
                            part.delete();
                            throw new RuntimeException(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File f) {
                        listener.setFile(f);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.e("FileUtils", "download failed: " + url, e);
                    }
                });
    }
}
