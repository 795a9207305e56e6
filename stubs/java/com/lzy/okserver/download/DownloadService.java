// Stand-in for OkServer 1.x's download service (com.lzy.okserver.download.DownloadService): gives
// the one download manager of the process.
package com.lzy.okserver.download;

public class DownloadService {

    private static DownloadManager manager;

    public static synchronized DownloadManager getDownloadManager() {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }
}
