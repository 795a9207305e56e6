/*
 * Carries uid, courseId and paging settings for fetching one course's notes. All four fields are
 * ints, the class extends nothing, and each reads 0 until set, so an unset page or pageSize reads
 * 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课程笔记请求
 */
public class NotesDetailsReq {
    private int uid;
    private int courseId;
    private int page;
    private int pageSize;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
