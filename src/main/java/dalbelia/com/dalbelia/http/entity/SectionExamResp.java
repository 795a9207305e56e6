/*
 * Response carrying a list of per-section exam entries in dataList, each tying a section to its
 * course and to an exam record id.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 章节考试列表
 */
public class SectionExamResp extends CommonResponse {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * courseExamRecordId is a boxed Integer, unlike the other ids, so it can be null; unboxing
         * it into an int without a check throws NullPointerException.
         */
        private Integer courseExamRecordId;
        private int courseId;
        /**
         * sectionId and courseId are primitive ints and read as 0 when absent.
         */
        private int sectionId;
        private String sectionName;

        public Integer getCourseExamRecordId() {
            return courseExamRecordId;
        }

        public void setCourseExamRecordId(Integer courseExamRecordId) {
            this.courseExamRecordId = courseExamRecordId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

    }
}
