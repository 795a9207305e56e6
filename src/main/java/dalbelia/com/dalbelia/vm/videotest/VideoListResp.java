/*
 * Response for the video courseware list. data holds one DataBean per entry, each with a display
 * name and a file path.
 */
package dalbelia.com.dalbelia.vm.videotest;

import java.util.List;

/**
 * 视频课件列表
 */
public class VideoListResp {
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One courseware entry. The test adapter shows its name.
     */
    public static class DataBean {
        private String name;
        private String filePath;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

    }
}
