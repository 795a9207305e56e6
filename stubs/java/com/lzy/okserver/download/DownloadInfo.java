// Stand-in for OkServer 1.x's task record (com.lzy.okserver.download.DownloadInfo): one download's
// key, URL, request, target file, caller data, state and progress.
package com.lzy.okserver.download;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

public class DownloadInfo {

    private String taskKey;
    private String url;
    private String fileName;
    private String targetPath;
    private Object data;
    private GetRequest request;
    private volatile DownloadListener listener;
    private volatile int state = DownloadManager.NONE;
    private volatile long totalLength;
    private volatile long downloadLength;
    private volatile long networkSpeed;
    /** Bumped by each start, pause and removal: a running download whose number is stale stops. */
    volatile int generation;

    public String getTaskKey() {
        return taskKey;
    }

    void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public Object getData() {
        return data;
    }

    void setData(Object data) {
        this.data = data;
    }

    public GetRequest getRequest() {
        return request;
    }

    void setRequest(GetRequest request) {
        this.request = request;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public long getTotalLength() {
        return totalLength;
    }

    void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    /** Share of the file downloaded, 0..1. */
    public float getProgress() {
        return totalLength > 0 ? (float) downloadLength / totalLength : 0f;
    }
}
