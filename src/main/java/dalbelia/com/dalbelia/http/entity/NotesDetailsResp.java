/*
 * Holds a list of note entries on top of CommonResponse. Each DataListBean carries a wareName, the
 * note content and its creation time, all strings that read null until set. The list reference is
 * stored and returned as given, with no copy and no null-to-empty conversion, so callers check for
 * null before iterating.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 课程笔记
 */
public class NotesDetailsResp extends CommonResponse {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String wareName;
        private String content;
        private String createTime;

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
