/*
 * Runs the face liveness flow and acts on its result according to the type extra. "cj" uploads the
 * best source image through FaceModel and, on upload success, opens CollectionSuccessExpActivity.
 * "check", the default, returns RESULT_OK and finishes. The activity registers itself with
 * AppApplication by name so the success screen can close it afterwards. On a liveness timeout it
 * shows the background view.
 */
package dalbelia.com.dalbelia.vm.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import dalbelia.com.dalbelia.AppApplication;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人脸采集页面
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {
    private FaceModel faceModel;
    /**
     * 用于人脸识别的base64串
     */
    private String bmpStr;
    /**
     * 采集为cj，检测为check，默认为check
     */
    private String type = "check";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the superclass creates its views, so the window is marked secure from the
        // start. Android then blocks screenshots of it and its display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // Registered under the same name that is passed below as destroyType. This lets
        // CollectionSuccessExpActivity close this screen on return home.
        AppApplication.addDestroyActivity(this, "FaceLivenessExpActivity");
        faceModel = new FaceModel(this);
        // The callback reads type when it fires, not when it is registered. The intent extra
        // assigned further down is therefore already in effect.
        faceModel.setUpLoadPicInterface(new FaceModel.UpLoadPicInterface() {
            @Override
            public void result() {
                //上传结果
                if (type.equals("cj")) {
                    Intent intent = new Intent(FaceLivenessExpActivity.this, CollectionSuccessExpActivity.class);
                    intent.putExtra("destroyType", "FaceLivenessExpActivity");
                    startActivity(intent);
                }
            }
        });
        // A missing extra keeps the default "check". A value other than "cj" or "check" makes a
        // completed liveness pick an image but take no further action.
        String extraType = getIntent().getStringExtra("type");
        if (extraType != null) {
            type = extraType;
        }
    }

    /**
     * 活体回调接口
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLiveness);
        // mIsCompletion comes from the superclass. Both it and an OK status are required before
        // any image is chosen.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
            if (type.equals("cj")) {
                //做采集操作
                faceModel.upLoadFacePic(bmpStr);
            } else if (type.equals("check")) {
                //做检测操作
                Intent intent = new Intent();
                // The result carries no data. The chosen image is made available only through the
                // IntentUtils hand-off in getBestImage.
                setResult(RESULT_OK);
                finish();
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // 活体超时
            if (mViewBg != null) {
                // mViewBg is checked for null because it belongs to the superclass and may not
                // have been created.
                mViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 挑选质量最好的一张图片，抛给对方
     *
     * @param base64ImageCropMap 截取人脸的图片
     * @param base64ImageSrcMap  原始的图片
     */

    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> infoIds = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String s1 = o1.getKey().split("_")[2];
                    String s2 = o2.getKey().split("_")[2];
                    return Float.valueOf(s2).compareTo(Float.valueOf(s1));
                }
            });

        }

        // Only the source map decides bmpStr. If it is null or empty, bmpStr keeps its earlier
        // value, which is null on a first run, and that value is still passed on below.
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> infoIds = new ArrayList<>(base64ImageSrcMap.entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Each key must have at least three underscore-separated parts, with a float
                    // as the third part. The sort is descending, so for keys "a_b_0.93" and
                    // "a_b_0.71" the 0.93 entry comes first.
                    String s1 = o1.getKey().split("_")[2];
                    String s2 = o2.getKey().split("_")[2];
                    return Float.valueOf(s2).compareTo(Float.valueOf(s1));
                }
            });
            // The first entry after sorting has the highest third-part value.
            bmpStr = infoIds.get(0).getValue().getBase64();
        }


        // Stores bmpStr in the IntentUtils singleton for later use.
        IntentUtils.getInstance().setBitmap(bmpStr);
    }
}
