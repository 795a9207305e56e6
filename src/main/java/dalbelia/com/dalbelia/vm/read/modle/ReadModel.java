/*
 * Fetches the resources of one course item from the training server and keeps the reply for a
 * listener. getResCoursewareInfo posts the current uid and the given id, shows the BaseModel
 * loading dialog on start and dismisses it on finish. A reply whose result is 1 is stored with
 * setData and then announced through ReadInterface.readData, so the listener can read it with
 * getData.
 */
package dalbelia.com.dalbelia.vm.read.modle;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.ReadOfficeReq;
import dalbelia.com.dalbelia.http.entity.ReadOfficeResp;
import dalbelia.com.dalbelia.utils.DataUtils;

public class ReadModel extends BaseModel {


    /**
     * Last course data accepted from the server; null until a reply with result 1 arrives.
     */
    private ReadOfficeResp.DataBean data;

    private ReadInterface readInterface;

    public ReadModel(Context context, ReadInterface readInterface) {
        super(context);
        this.readInterface = readInterface;
    }

    /**
     * Leaves readInterface null, while a successful getResCoursewareInfo reply calls it, so this
     * form suits only uses that never request course info.
     */
    public ReadModel(Context context) {
        super(context);
    }

    public ReadOfficeResp.DataBean getData() {
        return data;
    }

    public void setData(ReadOfficeResp.DataBean data) {
        this.data = data;
    }

    /**
     * 请求课程的资源
     *
     * @param id
     */
    public void getResCoursewareInfo(int id) {
        ReadOfficeReq req = new ReadOfficeReq();
        req.setUid(DataUtils.getUid());
        req.setId(id);
        String urlString = "https://training.example/appRes/getResCoursewareInfo.action";
        sendPost(urlString, req, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ReadOfficeResp readOfficeResp = parseObject(result, ReadOfficeResp.class);
                // Any other result leaves data unchanged and makes no listener call; storing
                // before notifying lets readData already see the new value.
                if (readOfficeResp.getResult() == 1) {
                    setData(readOfficeResp.getData());
                    readInterface.readData();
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

    public interface ReadInterface {

        public void readData();

    }

}
