/*
 * Fetches exam data from the server and caches the latest results for a screen to read. Each
 * public request method builds a request entity, posts it with a handler that shows the shared
 * loading dialog on start and dismisses it on finish, and parses the reply. A successful reply
 * updates the matching field and then calls examData on the single listener. The listener gets no
 * data with the call, so it must read whichever getter fits the request it made. On failure the
 * superclass handling runs but examData is not called.
 */
package dalbelia.com.dalbelia.vm.exam.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.ExamBeforeInfoReq;
import dalbelia.com.dalbelia.http.entity.ExamBeforeInfoResp;
import dalbelia.com.dalbelia.http.entity.ExamStatusReq;
import dalbelia.com.dalbelia.http.entity.ExamStatusResp;
import dalbelia.com.dalbelia.http.entity.GoSectionExamReq;
import dalbelia.com.dalbelia.http.entity.GoSectionExamResp;
import dalbelia.com.dalbelia.http.entity.MyExamReq;
import dalbelia.com.dalbelia.http.entity.MyExamResp;
import dalbelia.com.dalbelia.http.entity.SimulateExamReq;
import dalbelia.com.dalbelia.http.entity.SimulateExamResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamModel extends BaseModel {
    /**
     * Holds the last parsed list response. It is stored before its result code is checked, so
     * after an unsuccessful call getExamResp returns that reply while dataList still holds the
     * previous page.
     */
    private MyExamResp examResp;
    private MyExamInterface examInterface;
    private ExamBeforeInfoResp examBeforeInfoResp;
    /**
     * Created once in the constructor and refilled in place by getMyExam. A reference taken from
     * getDataList, for example one held by an adapter, therefore sees each new page without being
     * fetched again.
     */
    private List<MyExamResp.DataListBean> dataList;
    /**
     * Same single-instance rule as dataList, refilled only by getSimulateExamList.
     */
    private List<SimulateExamResp.DataListBean> simulateExamList;
    /**
     * assignId and examRecordId are written together by goInSectionExam. They stay 0 until that
     * call succeeds.
     */
    private int assignId;
    private int examRecordId;
    /**
     * -1 means no status has arrived yet. Only a successful checkExamStatus overwrites it with the
     * server's value.
     */
    private int status = -1;

    public MyExamResp getExamResp() {
        return examResp;
    }

    public ExamBeforeInfoResp getExamBeforeInfoResp() {
        return examBeforeInfoResp;
    }

    public void setExamBeforeInfoResp(ExamBeforeInfoResp examBeforeInfoResp) {
        this.examBeforeInfoResp = examBeforeInfoResp;
    }

    public List<MyExamResp.DataListBean> getDataList() {
        return dataList;
    }

    public List<SimulateExamResp.DataListBean> getSimulateExamList() {
        return simulateExamList;
    }

    public int getExamRecordId() {
        return examRecordId;
    }

    public void setExamRecordId(int examRecordId) {
        this.examRecordId = examRecordId;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ExamModel(Context context, MyExamInterface myExamInterface) {
        super(context);
        this.examInterface = myExamInterface;
        dataList = new ArrayList<>();
        simulateExamList = new ArrayList<>();
    }

    /**
     * Requests one page of the user's exams of the given type. The page replaces dataList rather
     * than being appended, so loading page 2 after page 1 leaves only page 2's items.
     */
    public void getMyExam(int type, int pageIndex, int pageSize) {
        MyExamReq myExamReq = new MyExamReq();
        myExamReq.setUid(DataUtils.getUid());
        myExamReq.setType(type);
        myExamReq.setPageIndex(pageIndex);
        myExamReq.setPageSize(pageSize);
        sendPost("http://exam-portal.example/appExam/getSearchExamList.action", myExamReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The shared loading dialog opens here and closes in onFinish. Every request in
                // this class brackets itself this way.
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                examResp = parseObject(response, MyExamResp.class);
                // Only a non-null reply with result 1 touches dataList and notifies the listener.
                // Any other reply leaves the list unchanged and sends no callback.
                if (examResp != null && examResp.getResult() == 1) {
                    dataList.clear();
                    dataList.addAll(examResp.getDataList());
                    examInterface.examData();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                // Only the superclass handling runs here. examData is not called on failure, here
                // or in any other request of this class.
                super.onFailure(statusCode, error_msg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public void getExamBeforeInfo(int examAssignId) {
        ExamBeforeInfoReq examBeforeInfoReq = new ExamBeforeInfoReq();
        examBeforeInfoReq.setExamAssignId(examAssignId);
        // The handler follows the same dialog and failure pattern as getMyExam.
        sendPost("http://exam-portal.example/appExam/getExamInfo.action", examBeforeInfoReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // This local shadows the field, so the setter is what stores the result. No result
                // code is checked here, so any non-null parse is stored and reported.
                ExamBeforeInfoResp examBeforeInfoResp = parseObject(response, ExamBeforeInfoResp.class);
                if (examBeforeInfoResp != null) {
                    setExamBeforeInfoResp(examBeforeInfoResp);
                    examInterface.examData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                super.onFailure(statusCode, error_msg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads one page of the user's mock exams into simulateExamList.
     */
    public void getSimulateExamList(int pageIndex, int pageSize) {
        SimulateExamReq simulateExamReq = new SimulateExamReq();
        simulateExamReq.setUid(DataUtils.getUid());
        simulateExamReq.setPageIndex(pageIndex);
        simulateExamReq.setPageSize(pageSize);
        sendPost("http://exam-portal.example/appExam/getSimulateExamList.action", simulateExamReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                SimulateExamResp simulateExamResp = parseObject(response, SimulateExamResp.class);
                // Unlike getMyExam, an empty or missing list is rejected. A page past the end, for
                // example, keeps the previous items in place and fires no callback.
                if (simulateExamResp != null && simulateExamResp.getResult() == 1
                        && simulateExamResp.getDataList() != null && simulateExamResp.getDataList().size() > 0) {
                    simulateExamList.clear();
                    simulateExamList.addAll(simulateExamResp.getDataList());
                    examInterface.examData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                super.onFailure(statusCode, error_msg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


    /**
     * Asks the server for the status of one assignment. The value is read back through getStatus
     * once examData fires.
     */
    public void checkExamStatus(int assignId) {
        ExamStatusReq examStatusReq = new ExamStatusReq();
        examStatusReq.setAssignId(assignId);
        sendPost("http://exam-portal.example/appExam/checkExamStatus.action", examStatusReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ExamStatusResp examStatusResp = parseObject(response, ExamStatusResp.class);
                // On a reply without result 1, status keeps its earlier value, which is -1 if no
                // check has succeeded yet.
                if (examStatusResp != null && examStatusResp.getResult() == 1) {
                    setStatus(examStatusResp.getStatus());
                    examInterface.examData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                super.onFailure(statusCode, error_msg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Enters a section test for the given course exam record and stores the ids the server returns
     * for it.
     */
    public void goInSectionExam(int courseExamRecordId) {
        GoSectionExamReq goSectionExamReq = new GoSectionExamReq();
        goSectionExamReq.setUid(DataUtils.getUid());
        goSectionExamReq.setCourseExamRecordId(courseExamRecordId);
        sendPost("http://exam-portal.example/clientExam/gotoSectionTest.action", goSectionExamReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                GoSectionExamResp goSectionExamResp = parseObject(response, GoSectionExamResp.class);
                if (goSectionExamResp != null && goSectionExamResp.getResult() == 1) {
                    // Both ids are set before examData runs, so the listener can read them
                    // together.
                    setAssignId(goSectionExamResp.getAssignId());
                    setExamRecordId(goSectionExamResp.getExamRecordId());
                    examInterface.examData();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                super.onFailure(statusCode, error_msg, t);
            }
        });
    }

    /**
     * A single callback shared by all five requests. Its implementer has to track which request is
     * outstanding to know which getter now holds fresh data.
     */
    public interface MyExamInterface {
        void examData();
    }
}
