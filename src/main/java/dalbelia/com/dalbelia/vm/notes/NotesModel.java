/*
 * Loads the user's notes list, and the notes detail for one course, by posting request objects
 * through BaseModel.sendPost. Each success parses the reply, replaces the contents of one of the
 * two held lists and calls NotesInterface.onSuccess. The caller then reads the updated list
 * through the matching getter. Both requests share that single callback, so the caller must know
 * which one it started.
 */
package dalbelia.com.dalbelia.vm.notes;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.NotesDetailsReq;
import dalbelia.com.dalbelia.http.entity.NotesDetailsResp;
import dalbelia.com.dalbelia.http.entity.NotesListReq;
import dalbelia.com.dalbelia.http.entity.NotesListResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class NotesModel extends BaseModel {


    /**
     * Holds only the latest page. Each success clears the list before adding, so pages never
     * accumulate.
     */
    private List<NotesListResp.DataListBean> notesDataList;

    private List<NotesDetailsResp.DataListBean> detailsDataList;

    private NotesInterface notesInterface;

    /**
     * Both lists are created once here and later changed in place, so references taken from the
     * getters stay valid.
     */
    public NotesModel(Context context, NotesInterface notesInterface) {
        super(context);
        this.notesInterface = notesInterface;
        notesDataList = new ArrayList<>();
        detailsDataList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so an adapter holding it sees new contents after
     * onSuccess.
     */
    public List<NotesListResp.DataListBean> getNotesDataList() {
        return notesDataList;
    }

    public List<NotesDetailsResp.DataListBean> getDetailsDataList() {
        return detailsDataList;
    }

    /**
     * 获取笔记列表
     */
    public void getMyNotes(int page, int pageSize) {
        NotesListReq notesListReq = new NotesListReq();
        notesListReq.setUid(DataUtils.getUid());
        notesListReq.setPage(page);
        notesListReq.setPageSize(pageSize);

        sendPost("http://learning.example/appRes/getMyNotes.action", notesListReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();

                // Only the list request shows the loading dialog; it is dismissed in onFinish. The
                // detail request shows none.
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                NotesListResp notesListResp = parseObject(content, NotesListResp.class);
                // If parsing yields null, the list is left unchanged and no callback fires.
                // onFailure adds nothing beyond super either, so the caller is not told when a
                // request fails.
                if (notesListResp != null) {
                    notesDataList.clear();
                    notesDataList.addAll(notesListResp.getDataList());
                    notesInterface.onSuccess();
                }

            }

            @Override
            public void onFailure(int error_code, String content, Throwable error) {
                super.onFailure(error_code, content, error);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();

            }
        });
    }


    /**
     * 获取笔记详情
     */
    public void getNotesDetail(int page, int pageSize, int courseId) {
        // The uid comes from DataUtils; only the course id, page and page size come from the
        // caller.
        NotesDetailsReq notesDetailsReq = new NotesDetailsReq();
        notesDetailsReq.setUid(DataUtils.getUid());
        notesDetailsReq.setCourseId(courseId);
        notesDetailsReq.setPage(page);
        notesDetailsReq.setPageSize(pageSize);

        sendPost("http://learning.example/appRes/getNotesDetail.action", notesDetailsReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                NotesDetailsResp notesDetailsResp = parseObject(content, NotesDetailsResp.class);
                if (notesDetailsResp != null) {
                    detailsDataList.clear();
                    detailsDataList.addAll(notesDetailsResp.getDataList());
                    notesInterface.onSuccess();
                }

            }

            @Override
            public void onFailure(int error_code, String content, Throwable error) {
                super.onFailure(error_code, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


        });


    }


    /**
     * The one callback shared by getMyNotes and getNotesDetail. It carries no data, because the
     * results are read from the model's lists.
     */
    public interface NotesInterface {
        public void onSuccess();
    }

}
