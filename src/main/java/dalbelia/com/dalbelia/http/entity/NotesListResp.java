/*
 * Holds per-course note summaries on top of CommonResponse. Each DataListBean gives a courseId, a
 * course name and a noteCount. The list is kept by reference and is null until set, and noteCount
 * is an int that reads 0 if absent.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 我的笔记（按课程）
 */
public class NotesListResp extends CommonResponse {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int courseId;
        private String courseName;
        private int noteCount;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getNoteCount() {
            return noteCount;
        }

        public void setNoteCount(int noteCount) {
            this.noteCount = noteCount;
        }

    }
}
