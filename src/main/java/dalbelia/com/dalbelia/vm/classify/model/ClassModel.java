/*
 * Backs a course detail screen with HTTP calls: course details, course comments, adding and
 * removing a favourite, the section exam list, and creating a course exam record. Each method
 * fills a request object, sends it with the inherited sendPost, and gives it an HttpHandler that
 * shows the inherited loading dialog on start and dismisses it on finish. On success the handler
 * parses the reply, stores the data in fields and then calls a callback interface. The constructor
 * chosen decides which callback and lists exist: the details one sets DetailsInterface and creates
 * sectionList and dataListBeen, the collect one sets only CollectInterface, and the section exam
 * one sets SectionExamInterface and creates sectionExamList. Everything else stays null, so each
 * model should only run the methods its constructor prepared for, and BuildCourseExamInterface
 * must be set through its setter before buildCourseExamRecord is used.
 */
package dalbelia.com.dalbelia.vm.classify.model;

import android.content.Context;
import android.util.Log;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.ClassDetailsReq;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;
import dalbelia.com.dalbelia.http.entity.CollectReq;
import dalbelia.com.dalbelia.http.entity.CourseExamRecordReq;
import dalbelia.com.dalbelia.http.entity.CourseExamRecordResp;
import dalbelia.com.dalbelia.http.entity.GetCourseCommentReq;
import dalbelia.com.dalbelia.http.entity.GetCourseCommentResp;
import dalbelia.com.dalbelia.http.entity.SectionExamListReq;
import dalbelia.com.dalbelia.http.entity.SectionExamResp;
import dalbelia.com.dalbelia.http.entity.UnCollectReq;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：课题详情
 */

public class ClassModel extends BaseModel {
    /**
     * Called by both getClassDetails and getCourseComment, so a listener gets the same
     * getClassList call whichever of the two replies arrived.
     */
    private DetailsInterface detailsInterface;
    private CollectInterface collectInterface;
    private SectionExamInterface sectionExamInterface;
    private BuildCourseExamInterface buildCourseExamInterface;
    //课题列表
    private List<ClassDetailsResp.CourseBean.SectionListBean> sectionList;
    //章节考试
    private List<SectionExamResp.DataListBean> sectionExamList;
    //课程评论
    private List<GetCourseCommentResp.DataListBean> dataListBeen;
    /**
     * Set only from a successful course details reply, so collectCourse and unCollectCourse do not
     * change it; the new state reaches the caller through CollectInterface.collect instead.
     */
    private int isCollect;//判断是否收藏
    /**
     * The last course parsed by getClassDetails, or whatever setCourseB stored since.
     */
    private ClassDetailsResp.CourseBean courseB;

    /**
     * This setter is the only place buildCourseExamInterface is assigned; no constructor sets it.
     */
    public void setBuildCourseExamInterface(BuildCourseExamInterface buildCourseExamInterface) {
        this.buildCourseExamInterface = buildCourseExamInterface;
    }

    /**
     * Returns the same list instance that getClassDetails clears and refills, so an adapter
     * holding it sees new data once getClassList fires.
     */
    public List<ClassDetailsResp.CourseBean.SectionListBean> getSectionList() {
        return sectionList;
    }

    public ClassDetailsResp.CourseBean getCourseB() {
        return courseB;
    }

    public void setCourseB(ClassDetailsResp.CourseBean courseB) {
        this.courseB = courseB;
    }

    public List<GetCourseCommentResp.DataListBean> getDataListBeen() {
        return dataListBeen;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public List<SectionExamResp.DataListBean> getSectionExamList() {
        return sectionExamList;
    }

    /**
     * 获取课题详情
     */
    public ClassModel(Context ctx, DetailsInterface detailsInterface) {
        super(ctx);
        // The lists are created here because the success handlers clear and refill them rather
        // than replace them; on a model built by another constructor they stay null.
        sectionList = new ArrayList<>();
        dataListBeen = new ArrayList<>();
        this.detailsInterface = detailsInterface;
    }

    /**
     * 收藏/取消收藏
     */
    public ClassModel(Context ctx, CollectInterface collectInterface) {
        // Only the two favourite methods can run on a model built this way, since the lists and
        // the other callbacks stay null.
        super(ctx);
        this.collectInterface = collectInterface;
    }

    /**
     * 章节考试
     */
    public ClassModel(Context ctx, SectionExamInterface sectionExamInterface) {
        super(ctx);
        // The section exam reply is copied into this list, so it must exist before
        // getSectionExamList runs.
        sectionExamList = new ArrayList<>();
        this.sectionExamInterface = sectionExamInterface;
    }

    /**
     * 获取课程详情
     */
    public void getClassDetails(final int courseId, final int uid, final int source, final String relationId, final boolean isTimer) {
        Log.e("请求来了", "courseId=" + courseId + "\nuid=" + uid + "\nsource=" + source + "\nrelationId=" + relationId + "\n");

        ClassDetailsReq classDetailsReq = new ClassDetailsReq();
        classDetailsReq.setSource(source);
        classDetailsReq.setRelationId(relationId);
        classDetailsReq.setCourseId(courseId);
        classDetailsReq.setUid(uid);

        // The reply is expected to be a JSON object with an integer "result" and a "course" object
        // that holds the section list and the favourite flag.
        sendPost("http://learning.example/appRes/getCourseDetail.action", classDetailsReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // When isTimer is true the call runs with no loading dialog; onFinish checks the
                // same flag, so show and dismiss stay paired.
                if(!isTimer){
                    httpLoadingDialog.show();
                }
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                if(content == null){
                    return;
                }

                try {
                    // The reply is opened as a JSONObject first so that "result" can be checked
                    // and only the "course" part is mapped to CourseBean through parseObject.
                    JSONObject jsonObject = new JSONObject(content);

                    // Any result other than 1 keeps the previous sections, course and favourite
                    // flag and skips the callback.
                    if(jsonObject.getInt("result") == 1){
                        JSONObject course = jsonObject.getJSONObject("course");
                        ClassDetailsResp.CourseBean courseReq = parseObject(course.toString(), ClassDetailsResp.CourseBean.class);

                        if(course == null){
                            return;
                        }

                        isCollect = courseReq.getIsCollect();
                        // Clearing and refilling keeps the list instance that getSectionList
                        // handed out, so views bound to it see the new sections.
                        sectionList.clear();
                        sectionList.addAll(courseReq.getSectionList());
                        courseB = courseReq;

                        // Called only after all fields are updated, so the listener reads fresh
                        // isCollect, sectionList and courseB.
                        detailsInterface.getClassList();
                    }

                } catch (JSONException e) {
                    // A malformed reply or a missing "result" or "course" key ends here: the stack
                    // trace is printed, nothing is stored and no callback runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // An HTTP failure goes only to the base handler; no callback tells the screen that
                // the load failed.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(!isTimer){
                    httpLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 收藏课程
     */
    public void collectCourse(int courseId, int uid, int tid) {
        // Unlike unCollectCourse, this request also carries tid.
        CollectReq collectReq = new CollectReq();
        collectReq.setCourseId(courseId);
        collectReq.setUid(uid);
        collectReq.setTid(tid);

        sendPost("http://learning.example/appRes/collectCourse.action", collectReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                CommonResponse commonResponse = parseObject(content, CommonResponse.class);
                // On result 1 the callback gets 1 for collected, while unCollectCourse sends 0 for
                // the same callback.
                if (commonResponse.getResult() == 1) {
                    //收藏
                    collectInterface.collect(1);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 取消收藏课程
     */
    public void unCollectCourse(int courseId, int uid) {
        UnCollectReq unCollectReq = new UnCollectReq();
        unCollectReq.setCourseId(courseId);
        unCollectReq.setUid(uid);

        sendPost("http://learning.example/appRes/unCollectCourse.action", unCollectReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                CommonResponse commonResponse = parseObject(content, CommonResponse.class);
                // Result 1 means the favourite was removed, reported as type 0.
                if (commonResponse.getResult() == 1) {
                    //取消收藏
                    collectInterface.collect(0);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取课程评论
     */
    public void getCourseComment(final int courseId, final int uid, final int pageIndex, final int pageSize) {
        GetCourseCommentReq getCourseCommentReq = new GetCourseCommentReq();
        getCourseCommentReq.setCourseId(courseId);
        getCourseCommentReq.setUid(uid);
        getCourseCommentReq.setPageIndex(pageIndex);
        // pageIndex and pageSize go to the server as given; nothing here tracks or advances the
        // page.
        getCourseCommentReq.setPageSize(pageSize);

        sendPost("http://learning.example/appRes/getCourseComment.action", getCourseCommentReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                GetCourseCommentResp getCourseCommentResp = parseObject(content, GetCourseCommentResp.class);
                // A page with no items keeps the earlier comments and skips the callback. A page
                // with items replaces the list rather than appending, so loading page 2 leaves
                // only page 2's comments.
                if(getCourseCommentResp.getResult() == 1 && getCourseCommentResp.getDataList().size() > 0){
                    dataListBeen.clear();
                    dataListBeen.addAll(getCourseCommentResp.getDataList());

                    // Reuses the details callback, so the listener must refresh both sections and
                    // comments on each getClassList.
                    detailsInterface.getClassList();

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }
    /**
     * 获取章节考试列表
     */
    public void getSectionExamList(int courseId, String recordId) {
        SectionExamListReq sectionExamListReq = new SectionExamListReq();
        sectionExamListReq.setCourseId(courseId);
        // The user id comes from DataUtils rather than a parameter, so the list is always fetched
        // for the stored user.
        sectionExamListReq.setUid(DataUtils.getUid());
        sectionExamListReq.setRecordId(recordId);


        sendPost("http://learning.example/appRes/getSectionExamList.action", sectionExamListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                SectionExamResp sectionExamResp = parseObject(content, SectionExamResp.class);

                if(sectionExamResp != null) {
                    // Result 1 with an empty list leaves the earlier exams in place and does not
                    // call examData.
                    if (sectionExamResp.getResult() == 1 && sectionExamResp.getDataList().size() > 0) {
                        sectionExamList.clear();
                        sectionExamList.addAll(sectionExamResp.getDataList());

                        sectionExamInterface.examData();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 构建课程考试记录
     */
    public void buildCourseExamRecord(String recordId, String userId, String courseId, String sectionId) {
        CourseExamRecordReq courseExamRecordReq = new CourseExamRecordReq();
        courseExamRecordReq.setRecordId(recordId);
        courseExamRecordReq.setUserId(userId);
        courseExamRecordReq.setCourseId(courseId);
        courseExamRecordReq.setSectionId(sectionId);


        sendPost("http://learning.example/appRes/buildCourseExamRecord.action", courseExamRecordReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                CourseExamRecordResp courseExamRecordResp = parseObject(content, CourseExamRecordResp.class);
                if (courseExamRecordResp != null && courseExamRecordResp.getResult() == 1) {

                    // Only the created record id from the reply's data is passed on; the rest of
                    // the reply is dropped.
                    buildCourseExamInterface.result(courseExamRecordResp.getData().getCourseExamRecordId());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    /**
     * Called after sectionExamList has been refilled; read it through getSectionExamList.
     */
    public interface SectionExamInterface {
        void examData();
    }
    public interface CollectInterface {
        /**
         * type is 1 after a favourite is added and 0 after it is removed.
         */
        void collect(int type);
    }

    public interface DetailsInterface {
        void getClassList();
    }

    public interface BuildCourseExamInterface {
        /**
         * Receives the record id from a successful buildCourseExamRecord reply.
         */
        void result(int courseExaRecordId);
    }
}
