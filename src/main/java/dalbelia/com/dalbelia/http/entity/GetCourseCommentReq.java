/*
 * Paged comment query for one course and uid, which does not extend BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课程评论请求
 */
public class GetCourseCommentReq {
    private int courseId;
    private int uid;
    /**
     * The page field is called pageIndex in this class, unlike page in most other requests; it is
     * 0 until set.
     */
    private int pageIndex;
    private int pageSize;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
