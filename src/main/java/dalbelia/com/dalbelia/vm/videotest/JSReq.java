/*
 * Request body for video processing that holds a single file path.
 */
package dalbelia.com.dalbelia.vm.videotest;

/**
 * 视频处理请求
 */
public class JSReq {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
