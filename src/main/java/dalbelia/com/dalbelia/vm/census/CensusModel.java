/*
 * Fetches statistics reports from the learning server and holds the results for the screen that
 * shows them. Each request method builds a request stamped with the user id from DataUtils and
 * posts it with BaseModel's sendPost. On success it replaces the contents of its own list and
 * calls reportData on the ReportInterface, so the caller can reread that list through its getter.
 * Every call shows the same loading dialog in onStart and dismisses it in onFinish. An empty
 * result leaves the old list contents in place and shows a no-match toast instead of notifying the
 * interface.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.CourseDetailByUserReq;
import dalbelia.com.dalbelia.http.entity.CourseDetailByUserResp;
import dalbelia.com.dalbelia.http.entity.DetailReportReq;
import dalbelia.com.dalbelia.http.entity.DetailReportResp;
import dalbelia.com.dalbelia.http.entity.ExamReportReq;
import dalbelia.com.dalbelia.http.entity.ExamReportResp;
import dalbelia.com.dalbelia.http.entity.GradeDetailReq;
import dalbelia.com.dalbelia.http.entity.GradeDetailResp;
import dalbelia.com.dalbelia.http.entity.ReportDetailsReq;
import dalbelia.com.dalbelia.http.entity.ReportDetailsResp;
import dalbelia.com.dalbelia.http.entity.StuStudyReq;
import dalbelia.com.dalbelia.http.entity.StuStudyResp;
import dalbelia.com.dalbelia.http.entity.StuTotalityResp;
import dalbelia.com.dalbelia.http.entity.SubCompanysResp;
import dalbelia.com.dalbelia.http.entity.TotalityInfoReq;
import dalbelia.com.dalbelia.http.entity.TrainBatchInfoReq;
import dalbelia.com.dalbelia.http.entity.TrainBatchInfoResp;
import dalbelia.com.dalbelia.http.entity.TrainBatchReq;
import dalbelia.com.dalbelia.http.entity.TrainBatchResp;
import dalbelia.com.dalbelia.http.entity.TrainStuReq;
import dalbelia.com.dalbelia.http.entity.TrainStuResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class CensusModel extends BaseModel {

    /**
     * One list per report. The getters hand out these same instances, so a caller that keeps a
     * reference sees each refresh in place.
     */
    private List<DetailReportResp.DataBean> reportData;
    private List<ReportDetailsResp.DataBean> reportDetailsData;
    /**
     * Gets a no-argument signal after each successful fetch. The success handlers call it without
     * a null check, so it must be set through the second constructor before any reply arrives.
     */
    private ReportInterface reportInterface;
    private List<StuTotalityResp.DataBean> stuTotalityData;
    private List<StuStudyResp.DataBean> stuStudyData;
    private List<CourseDetailByUserResp.DataBean> detailByUserData;
    private List<SubCompanysResp.DataBean> companyData;
    private List<ExamReportResp.DataBean> examReportData;
    private List<GradeDetailResp.DataBean> gradeData;
    private List<TrainBatchResp.DataBean> trainBatchData;
    private List<TrainStuResp.DataBean> trainStuData;
    /**
     * A single detail object that trainBatchInfo replaces rather than fills like the lists; it
     * stays null until that call succeeds.
     */
    private TrainBatchInfoResp.DataBean batchInfoData;

    /**
     * Creates only reportData and reportDetailsData and leaves the interface unset, so the other
     * list getters return null on a model built this way.
     */
    public CensusModel(Context context) {
        super(context);
        reportData = new ArrayList<>();
        reportDetailsData = new ArrayList<>();
    }

    /**
     * Creates every list, so each list getter returns a non-null list from the start; only
     * batchInfoData stays null until trainBatchInfo fills it.
     */
    public CensusModel(Context context, ReportInterface reportInterface) {
        super(context);
        this.reportInterface = reportInterface;
        reportData = new ArrayList<>();
        reportDetailsData = new ArrayList<>();
        stuTotalityData = new ArrayList<>();
        stuStudyData = new ArrayList<>();
        detailByUserData = new ArrayList<>();
        companyData = new ArrayList<>();
        examReportData = new ArrayList<>();
        gradeData = new ArrayList<>();
        trainBatchData = new ArrayList<>();
        trainStuData = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes also lands in the model's
     * data.
     */
    public List<DetailReportResp.DataBean> getReportData() {
        return reportData;
    }

    public List<ReportDetailsResp.DataBean> getReportDetailsData() {
        return reportDetailsData;
    }

    public List<StuTotalityResp.DataBean> getStuTotalityData() {
        return stuTotalityData;
    }

    public List<StuStudyResp.DataBean> getStuStudyData() {
        return stuStudyData;
    }

    public List<CourseDetailByUserResp.DataBean> getDetailByUserData() {
        return detailByUserData;
    }

    public List<SubCompanysResp.DataBean> getCompanyData() {
        return companyData;
    }

    public List<ExamReportResp.DataBean> getExamReportData() {
        return examReportData;
    }

    public List<GradeDetailResp.DataBean> getGradeData() {
        return gradeData;
    }

    public List<TrainBatchResp.DataBean> getTrainBatchData() {
        return trainBatchData;
    }

    public List<TrainStuResp.DataBean> getTrainStuData() {
        return trainStuData;
    }

    /**
     * Null until trainBatchInfo has succeeded, and null again if the server then sends no data.
     */
    public TrainBatchInfoResp.DataBean getBatchInfoData() {
        return batchInfoData;
    }

    /**
     * Replaces the cached detail outright; a null argument clears it.
     */
    public void setBatchInfoData(TrainBatchInfoResp.DataBean batchInfoData) {
        this.batchInfoData = batchInfoData;
    }

    /**
     * 统计类-报表管理
     *
     * @param page
     * @param pageSize
     * @param courseName
     * @param subCompanyId
     */
    public void getCourseDetailReport(int page, int pageSize, String courseName, String subCompanyId) {
        // Paged course report filtered by course name and sub company id. Page and pageSize pass
        // through unchanged, so page 2 with pageSize 10 asks the server for that slice, and the
        // reply replaces the whole list rather than adding to it.
        DetailReportReq req = new DetailReportReq();
        req.setUid(DataUtils.getUid());
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setCourseName(courseName);
        req.setSubCompanyId(subCompanyId);
        // Each method posts to its own fixed action path on the same host, so changing the host
        // means editing every URL in this class.
        sendPost("http://learning.example/appReport/getCourseDetailReport.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // httpLoadingDialog comes from BaseModel and is one object for every request here,
                // so overlapping calls show and dismiss the same dialog.
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                DetailReportResp resp = parseObject(response, DetailReportResp.class);
                // A null reply, null data and an empty list all count as no match: the old rows
                // stay and reportData is not called.
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    // Clearing before addAll keeps the same list object, which lets holders of
                    // getReportData see the new rows.
                    reportData.clear();
                    reportData.addAll(resp.getData());
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                // Failure is left wholly to HttpHandler's default; there is no toast and no
                // interface call here.
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closing the dialog here pairs it with the show in onStart, whichever way the
                // reply went.
                httpLoadingDialog.dismiss();
            }

        });
    }


    /**
     * 统计类-课程对其用户
     */
    public void getCourseDetailByCourse(int page, int pageSize, int courseId, String learnProcess) {
        // Lists the users of one course; learnProcess is forwarded unchanged together with the
        // course id.
        ReportDetailsReq req = new ReportDetailsReq();
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setUid(DataUtils.getUid());
        req.setCourseId(courseId);
        req.setLearnProcess(learnProcess);
        sendPost("http://learning.example/appReport/getCourseDetailByCourse.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ReportDetailsResp resp = parseObject(response, ReportDetailsResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    // Results go to reportDetailsData, apart from reportData, so the course list
                    // and its per-user rows can be held at the same time.
                    reportDetailsData.clear();
                    reportDetailsData.addAll(resp.getData());
                    // reportData runs only after the list is refilled, so the callback sees the
                    // new rows.
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 统计类-人员分析
     */
    public void getAppStuTotalityInfoForm(int page, int pageSize, String name) {
        // A name filter plus paging; the result replaces stuTotalityData.
        TotalityInfoReq req = new TotalityInfoReq();
        req.setUid(DataUtils.getUid());
        req.setPage(page);
        req.setName(name);
        req.setPageSize(pageSize);
        sendPost("http://learning.example/appReport/getAppStuTotalityInfoForm.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                StuTotalityResp resp = parseObject(response, StuTotalityResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    stuTotalityData.clear();
                    stuTotalityData.addAll(resp.getData());
                    // Every list method calls the same reportData, so the interface cannot tell
                    // which list changed; the caller has to know which request it made.
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }


    /**
     * 统计类-学员学习情况
     */
    public void getStuStudyInfoForm(int page, int pageSize) {
        // Sends only the user id and paging, with no filter argument.
        StuStudyReq req = new StuStudyReq();
        // DataUtils.getUid is read when the request is built, so a request sent after the user
        // changes carries the new id.
        req.setUid(DataUtils.getUid());
        req.setPage(page);
        req.setPageSize(pageSize);
        sendPost("http://learning.example/appReport/getStuStudyInfoForm.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                StuStudyResp resp = parseObject(response, StuStudyResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    stuStudyData.clear();
                    stuStudyData.addAll(resp.getData());
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 统计类-员工对应课程
     */
    public void getCourseDetailByUser(int page, int pageSize) {
        // Same shape as getStuStudyInfoForm, but the results land in detailByUserData.
        CourseDetailByUserReq req = new CourseDetailByUserReq();
        req.setUid(DataUtils.getUid());
        req.setPage(page);
        req.setPageSize(pageSize);
        sendPost("http://learning.example/appReport/getCourseDetailByUser.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                CourseDetailByUserResp resp = parseObject(response, CourseDetailByUserResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    detailByUserData.clear();
                    detailByUserData.addAll(resp.getData());
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 统计类-获取当前登录机构的级联部门
     */
    public void getSubCompanys() {
        // Takes no arguments and sends a bare BaseReq holding only the user id; the returned rows
        // replace companyData.
        BaseReq req = new BaseReq();
        req.setUid(DataUtils.getUid());
        sendPost("http://learning.example/appReport/getSubCompanys.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Even this small lookup shows the shared loading dialog for its whole round trip.
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                SubCompanysResp resp = parseObject(response, SubCompanysResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    companyData.clear();
                    companyData.addAll(resp.getData());
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 统计类-考试报表管理
     */
    public void getAppExamList(String title, String type, String subCompanyId, int page, int pageSize) {
        // Exam report list filtered by title, type and sub company id, all strings passed through
        // unchanged. Paging is int here, while the training methods further down take strings.
        ExamReportReq req = new ExamReportReq();
        req.setTitle(title);
        req.setType(type);
        req.setSubCompanyId(subCompanyId);
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setUid(DataUtils.getUid());
        sendPost("http://learning.example/appReport/getAppExamList.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ExamReportResp resp = parseObject(response, ExamReportResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    examReportData.clear();
                    examReportData.addAll(resp.getData());
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 统计类-获取成绩报表详情
     */
    public void getGradeDetail(String isPassed, String name, String examId, int page, int pageSize) {
        // Grade rows for one exam, narrowed by isPassed and name, which are forwarded as given.
        GradeDetailReq req = new GradeDetailReq();
        req.setUid(DataUtils.getUid());
        req.setIsPassed(isPassed);
        req.setName(name);
        req.setExamId(examId);
        req.setPage(page);
        req.setPageSize(pageSize);
        sendPost("http://learning.example/appReport/getGradeDetail.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                GradeDetailResp resp = parseObject(response, GradeDetailResp.class);
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    gradeData.clear();
                    gradeData.addAll(resp.getData());
                    // Each page replaces gradeData whole, so earlier pages are gone from the model
                    // once the next fetch succeeds.
                    reportInterface.reportData();
                } else {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

        });
    }

    /**
     * 统计类-训练营管理
     * 获取开班报表
     */
    public void trainBatch(String companyId, String deptId, String beginTime,
                           String endTime, String startStatus, String pageSize, String page,
                           String subCompanyId, String trainBatchName) {
        // Every argument here is a String, paging included, unlike the int paging of the earlier
        // methods, and each goes straight into TrainBatchReq.
        TrainBatchReq req = new TrainBatchReq();
        req.setUid(DataUtils.getUid());
        req.setCompanyId(companyId);
        req.setDeptId(deptId);
        req.setBeginTime(beginTime);
        req.setEndTime(endTime);
        req.setStartStatus(startStatus);
        req.setPageSize(pageSize);
        req.setPage(page);
        req.setSubCompanyId(subCompanyId);
        req.setTrainBatchName(trainBatchName);
        sendPost("http://learning.example/appReport/trainBatch.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                TrainBatchResp resp = parseObject(response, TrainBatchResp.class);
                // Unlike the methods above, a null reply is ignored here without a word. Only a
                // parsed reply with no rows brings up the no-match toast.
                if (resp != null) {
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        trainBatchData.clear();
                        trainBatchData.addAll(resp.getData());
                        reportInterface.reportData();
                    } else {
                        BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 统计类-训练营管理
     * 培训班学员
     */
    public void trainStudent(String trainBatchId, String page, String pageSize) {
        // Students of one training batch, paged with string page values; the result replaces
        // trainStuData.
        TrainStuReq req = new TrainStuReq();
        req.setUid(DataUtils.getUid());
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setTrainBatchId(trainBatchId);
        sendPost("http://learning.example/appReport/trainStudent.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                TrainStuResp resp = parseObject(response, TrainStuResp.class);
                // As in trainBatch, a null reply shows no toast and changes nothing.
                if (resp != null) {
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        trainStuData.clear();
                        trainStuData.addAll(resp.getData());
                        reportInterface.reportData();
                    } else {
                        BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 统计类-训练营详情
     */
    public void trainBatchInfo(String trainBatchId) {
        // Fetches one detail record instead of a list, keyed by the training batch id.
        TrainBatchInfoReq req = new TrainBatchInfoReq();
        req.setUid(DataUtils.getUid());
        req.setTrainBatchId(trainBatchId);
        sendPost("http://learning.example/appReport/trainBatchInfo.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                TrainBatchInfoResp resp = parseObject(response, TrainBatchInfoResp.class);
                if (resp != null) {
                    // There is no data check here. A reply whose data is null still overwrites
                    // batchInfoData with null and still calls reportData, so the caller must
                    // handle a null getBatchInfoData.
                    setBatchInfoData(resp.getData());
                    reportInterface.reportData();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Callback the owning screen implements. reportData carries no arguments, so the screen reads
     * the refreshed list or detail through the matching getter.
     */
    public interface ReportInterface {
        void reportData();
    }
}
