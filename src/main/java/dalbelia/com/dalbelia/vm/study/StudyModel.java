/*
 * Fetches a user's studied courses, exam records and training records over HTTP and keeps the
 * latest result of each in its own list, which views read through the getters. Each request method
 * builds a request object, posts it, shows the shared loading dialog in onStart and hides it in
 * onFinish. On a usable response it replaces the matching list's contents and then calls studyData
 * on the listener given to the constructor. That one callback serves all three lists, so it says
 * only that something changed, and the caller reads the list it asked for. The lists are created
 * once and refilled in place, so references already handed out keep seeing new data.
 */
package dalbelia.com.dalbelia.vm.study;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.MyStudyForCodeReq;
import dalbelia.com.dalbelia.http.entity.MyStudyReq;
import dalbelia.com.dalbelia.http.entity.MyStudyResp;
import dalbelia.com.dalbelia.http.entity.NotesListForCodeReq;
import dalbelia.com.dalbelia.http.entity.NotesListReq;
import dalbelia.com.dalbelia.http.entity.StudyArchivesResp;
import dalbelia.com.dalbelia.http.entity.TrainRecordResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyModel extends BaseModel {
    //我的学习课程列表
    private List<MyStudyResp.DataListBean> myStudyDataList;
    //考试档案
    private List<StudyArchivesResp.DataListBean> archivesDataList;
    //培训档案
    private List<TrainRecordResp.DataListBean> trainRecordList;

    /**
     * Returns the live list, not a copy. It is cleared and refilled whenever a course-list
     * response with result 1 arrives, so a view bound to it sees the new rows once studyData
     * fires.
     */
    public List<MyStudyResp.DataListBean> getMyStudyDataList() {
        return myStudyDataList;
    }

    /**
     * Returns the live exam-record list. It is refilled from any response that parses to an
     * object, with no result code check.
     */
    public List<StudyArchivesResp.DataListBean> getArchivesDataList() {
        return archivesDataList;
    }

    /**
     * Returns the live training-record list, refilled the same way as the exam records.
     */
    public List<TrainRecordResp.DataListBean> getTrainRecordList() {
        return trainRecordList;
    }

    /**
     * Set once in the constructor. It is notified after any of the three lists has been refilled.
     */
    private StudyListInterface studyListInterface;

    public StudyModel(Context mContext, StudyListInterface studyListInterface) {
        super(mContext);
        this.studyListInterface = studyListInterface;
        // The lists start empty, so the getters never return null before the first response
        // arrives.
        myStudyDataList = new ArrayList<>();
        archivesDataList = new ArrayList<>();
        trainRecordList = new ArrayList<>();
    }

    /**
     * 获取我的学习列表
     *
     * @param learnStatus 学习状态
     */
    public void getMyStudyList(int learnStatus) {
        // The uid is taken from DataUtils rather than from a parameter, and learnStatus is passed
        // through unchanged.
        MyStudyReq myStudyReq = new MyStudyReq();
        myStudyReq.setUid(DataUtils.getUid());
        myStudyReq.setLearnStatus(learnStatus);
        sendPost("http://api.training.example/appRes/getMyStudyedCourseList.action", myStudyReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // httpLoadingDialog comes from BaseModel. It is shown here and dismissed in
                // onFinish, so it stays up for the whole request.
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MyStudyResp myStudyResp = parseObject(content, MyStudyResp.class);
                // Only result 1 updates the list. Any other result keeps the previous rows and
                // does not notify the listener.
                if (myStudyResp.getResult() == 1) {
                    // Calling clear and then addAll swaps the contents without replacing the list
                    // object. For example, if the list holds 5 courses and the response carries 3,
                    // it then holds exactly those 3.
                    myStudyDataList.clear();
                    myStudyDataList.addAll(myStudyResp.getDataList());
                    studyListInterface.studyData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                // Only delegates to the superclass, so on failure the list is left as it was and
                // studyData is not called.
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the dialog shown in onStart.
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取我的学习列表
     */
    public void getMyStudyList(int uid, int qid) {
        // Takes uid and qid from the caller instead of the stored uid and a learning status. It
        // posts to the same endpoint and fills the same list as the other overload, so whichever
        // response arrives last decides the list's contents.
        MyStudyForCodeReq myStudyReq = new MyStudyForCodeReq();
        myStudyReq.setUid(uid);
        myStudyReq.setQid(qid);
        sendPost("http://api.training.example/appRes/getMyStudyedCourseList.action", myStudyReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MyStudyResp myStudyResp = parseObject(content, MyStudyResp.class);
                if (myStudyResp.getResult() == 1) {
                    myStudyDataList.clear();
                    myStudyDataList.addAll(myStudyResp.getDataList());
                    studyListInterface.studyData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 考试档案
     *
     * @param page     页数
     * @param pageSize 每页个数
     */
    public void getMyExamRecord(int page, int pageSize, int uid, int qid) {
        // Sends page, pageSize, uid and qid. Because the list is replaced rather than appended,
        // loading page 2 swaps out the page 1 rows instead of adding to them.
        NotesListForCodeReq notesListReq = new NotesListForCodeReq();
        notesListReq.setPage(page);
        notesListReq.setPageSize(pageSize);
        notesListReq.setUid(uid);
        notesListReq.setQid(qid);
        sendPost("http://api.training.example/appRes/getMyExamRecord.action", notesListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                StudyArchivesResp archivesResp = parseObject(content, StudyArchivesResp.class);
                // Unlike the course list, this checks only that parsing produced an object, not
                // its result code.
                if (archivesResp != null) {
                    archivesDataList.clear();
                    archivesDataList.addAll(archivesResp.getDataList());
                    // Fires the shared callback, which is the same one the course and training
                    // requests use.
                    studyListInterface.studyData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 培训档案
     *
     * @param page     页数
     * @param pageSize 每页个数
     */
    public void getMyTrainRecord(int page, int pageSize, int uid, int qid) {
        // Builds the same paging request as the exam-record call, but posts to the training
        // endpoint and fills trainRecordList.
        NotesListForCodeReq notesListReq = new NotesListForCodeReq();
        notesListReq.setPage(page);
        notesListReq.setPageSize(pageSize);
        notesListReq.setUid(uid);
        notesListReq.setQid(qid);
        sendPost("http://api.training.example/appRes/getMyTrainRecord.action", notesListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                TrainRecordResp recordResp = parseObject(content, TrainRecordResp.class);
                // Only a null parse is rejected. In that case the old training rows stay and the
                // listener is not called.
                if (recordResp != null) {
                    trainRecordList.clear();
                    trainRecordList.addAll(recordResp.getDataList());
                    studyListInterface.studyData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 考试档案
     *
     * @param page     页数
     * @param pageSize 每页个数
     */
    public void getMyExamRecord(int page, int pageSize, int uid) {
        // Same as the four-argument exam-record call, except it uses NotesListReq and sends no
        // qid. The results land in the same archivesDataList.
        NotesListReq notesListReq = new NotesListReq();
        notesListReq.setPage(page);
        notesListReq.setPageSize(pageSize);
        notesListReq.setUid(uid);
        sendPost("http://api.training.example/appRes/getMyExamRecord.action", notesListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                StudyArchivesResp archivesResp = parseObject(content, StudyArchivesResp.class);
                // Only a null parse is rejected. A parsed response of any kind replaces the exam
                // rows.
                if (archivesResp != null) {
                    archivesDataList.clear();
                    archivesDataList.addAll(archivesResp.getDataList());
                    studyListInterface.studyData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 培训档案
     *
     * @param page     页数
     * @param pageSize 每页个数
     */
    public void getMyTrainRecord(int page, int pageSize, int uid) {
        // Same as the four-argument training-record call, except it uses NotesListReq and sends no
        // qid.
        NotesListReq notesListReq = new NotesListReq();
        notesListReq.setPage(page);
        notesListReq.setPageSize(pageSize);
        notesListReq.setUid(uid);
        sendPost("http://api.training.example/appRes/getMyTrainRecord.action", notesListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                TrainRecordResp recordResp = parseObject(content, TrainRecordResp.class);
                // Only a null parse is rejected. The rows are replaced in place before studyData
                // is called.
                if (recordResp != null) {
                    trainRecordList.clear();
                    trainRecordList.addAll(recordResp.getDataList());
                    studyListInterface.studyData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The callback implemented by the screen that owns this model. It fires only after a list has
     * been refilled, never on failure.
     */
    public interface StudyListInterface {

        void studyData();

    }


}
