// Stand-in for OkServer 1.x's download manager (com.lzy.okserver.download.DownloadManager): keeps
// the download tasks of the process and really downloads each one with okhttp3 into the target
// folder, on its thread pool, reporting state and progress to the task's listener on the main thread.
// A paused or failed task added again resumes from the bytes already on disk when the server
// answers a range request (206), else starts over.
package com.lzy.okserver.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * Tasks live only in this in-memory list and are gone when the process ends; OkServer's
     * manager also stores them in its database and reloads them on start.
     */
    private final List<DownloadInfo> allTask = new CopyOnWriteArrayList<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String targetFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/";

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    /** The live list of every task, in the order they were added. */
    public List<DownloadInfo> getAllTask() {
        return allTask;
    }

    /** Tasks not finished yet. */
    public List<DownloadInfo> getDownTask() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : allTask) {
            if (info.getState() != FINISH) list.add(info);
        }
        return list;
    }

    /** Finished tasks. */
    public List<DownloadInfo> getFinishTask() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : allTask) {
            if (info.getState() == FINISH) list.add(info);
        }
        return list;
    }

    public DownloadInfo getDownloadInfo(String taskKey) {
        for (DownloadInfo info : allTask) {
            if (info.getTaskKey().equals(taskKey)) return info;
        }
        return null;
    }

    public void addTask(String fileName, String taskKey, Object data, GetRequest request, DownloadListener listener) {
        DownloadInfo info = getDownloadInfo(taskKey);
        if (info == null) {
            info = new DownloadInfo();
            info.setTaskKey(taskKey);
            info.setFileName(fileName);
            info.setData(data);
            info.setTargetPath(new File(targetFolder, fileName).getAbsolutePath());
            allTask.add(info);
        }
        info.setUrl(request.getUrl());
        info.setRequest(request);
        if (listener != null) info.setListener(listener);
        start(info);
    }

    public void addTask(String taskKey, GetRequest request, DownloadListener listener) {
        String url = request.getUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        addTask(name, taskKey, null, request, listener);
    }

    public void pauseTask(String taskKey) {
        DownloadInfo info = getDownloadInfo(taskKey);
        if (info == null) return;
        int state = info.getState();
        if (state == WAITING || state == DOWNLOADING) {
            info.generation++;
            info.setNetworkSpeed(0);
            info.setState(PAUSE);
            postProgress(info);
        }
    }

    public void removeTask(String taskKey, boolean isDeleteFile) {
        DownloadInfo info = getDownloadInfo(taskKey);
        if (info == null) return;
        info.generation++;
        info.setListener(null);
        allTask.remove(info);
        if (isDeleteFile && info.getTargetPath() != null) {
            new File(info.getTargetPath()).delete();
        }
    }

    private void start(final DownloadInfo info) {
        int state = info.getState();
        if (state == WAITING || state == DOWNLOADING) return;
        if (state == FINISH) {
            info.setDownloadLength(0);
        }
        final int generation = ++info.generation;
        info.setState(WAITING);
        postProgress(info);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                download(info, generation);
            }
        });
    }

    private void download(DownloadInfo info, int generation) {
        if (info.generation != generation) return;
        info.setState(DOWNLOADING);
        postProgress(info);
        File file = new File(info.getTargetPath());
        long from = file.exists() ? Math.min(file.length(), info.getDownloadLength()) : 0;
        Request.Builder builder = new Request.Builder().url(info.getUrl()).get();
        if (from > 0) builder.header("Range", "bytes=" + from + "-");
        try (Response response = info.getRequest().getClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            boolean append = from > 0 && response.code() == 206;
            if (!append) from = 0;
            ResponseBody body = response.body();
            long length = body.contentLength();
            info.setTotalLength(length >= 0 ? from + length : 0);
            info.setDownloadLength(from);
            File folder = file.getParentFile();
            // Parallel tasks may create the folder at the same time: mkdirs() then says false, yet it is there.
            if (folder != null && !folder.mkdirs() && !folder.isDirectory()) {
                throw new IOException("cannot create " + folder);
            }
            byte[] buffer = new byte[8192];
            long lastTime = SystemClock.uptimeMillis();
            long lastLength = from;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.generation != generation) return;
                    out.write(buffer, 0, n);
                    info.setDownloadLength(info.getDownloadLength() + n);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                        info.setNetworkSpeed((info.getDownloadLength() - lastLength) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastLength = info.getDownloadLength();
                        postProgress(info);
                    }
                }
            }
            if (info.generation != generation) return;
            if (info.getTotalLength() <= 0) info.setTotalLength(info.getDownloadLength());
            info.setNetworkSpeed(0);
            info.setState(FINISH);
            postProgress(info);
            postFinish(info);
        } catch (IOException e) {
            if (info.generation != generation) return;
            info.setNetworkSpeed(0);
            info.setState(ERROR);
            postProgress(info);
            postError(info, e.getMessage(), e);
        }
    }

    private void postProgress(final DownloadInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) listener.onProgress(info);
            }
        });
    }

    private void postFinish(final DownloadInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) listener.onFinish(info);
            }
        });
    }

    private void postError(final DownloadInfo info, final String msg, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) listener.onError(info, msg, e);
            }
        });
    }
}
