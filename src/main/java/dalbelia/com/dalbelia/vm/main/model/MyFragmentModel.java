/*
 * Uploads a user photo and keeps the server's answer for the caller. upLoadPhoto encodes the
 * bitmap into a base64 data URI and posts it with the user id. On success it stores the returned
 * photo in the photo field and then notifies the MyInterface given to the constructor, so the
 * stored value is in place by the time onSuccess runs.
 */
package dalbelia.com.dalbelia.vm.main.model;

import android.content.Context;
import android.graphics.Bitmap;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.UpLoadPhotoReq;
import dalbelia.com.dalbelia.http.entity.UpLoadPhotoResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;

public class MyFragmentModel extends BaseModel {

    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    private MyInterface myInterface;

    public MyFragmentModel(Context context, MyInterface myInterface) {
        super(context);
        this.myInterface = myInterface;
    }

    public void upLoadPhoto(Bitmap bitmap) {
        final UpLoadPhotoReq photoReq = new UpLoadPhotoReq();
        photoReq.setUid(DataUtils.getUid());
        // The jpg data-URI prefix is prepended to the encoded string, so the server receives a
        // complete data URI rather than bare base64.
        photoReq.setImgfileStr("data:image/jpg;base64," + AppUtils.convertUserPhotoToString(bitmap));
        sendPost("http://course-api.example/appUser/uploadUserPhoto.action", photoReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UpLoadPhotoResp resp = parseObject(result, UpLoadPhotoResp.class);
                // A null parse calls neither callback, while a result other than 1 or a transport
                // failure calls onFailure.
                if (resp != null) {
                    if (resp.getResult() == 1) {
                        // Storing the photo before onSuccess lets the listener read it through
                        // getPhoto inside its callback.
                        setPhoto(resp.getPhoto());
                        myInterface.onSuccess();
                    } else {
                        myInterface.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t) {
                super.onFailure(statusCode, errorMsg, t);
                myInterface.onFailure();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });

    }

    public interface MyInterface {
        void onSuccess();

        void onFailure();
    }
}
