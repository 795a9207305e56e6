/*
 * Shows whether the user has a stored face photo and lets them start a new capture. initBoot
 * creates a FaceModel and registers a callback. onResume asks the model for the current photo each
 * time the screen comes to the front, so coming back from the capture screen refreshes the
 * display. Because of this, faceModel must exist before the first onResume. The callback sets the
 * button and message text for status 0 (not yet collected) or 1 (collected, with the image loaded
 * from the file host).
 */
package dalbelia.com.dalbelia.vm.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.CommonActivity;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

public class MyFacePicActivity extends CommonActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cj)
    TextView tvCj;
    @BindView(R.id.tv_pic_message)
    TextView tvPicMessage;
    @BindView(R.id.iv_user_face_pic)
    ImageView ivUserFacePic;
    private FaceModel faceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_face_pic);

        RxBarTool.setStatusBarColor(activity, R.color.color_2282be);
        // Binding comes after setContentView because the views must already be inflated for the
        // lookups to find them.
        ButterKnife.bind(activity);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        faceModel = new FaceModel(activity);
        faceModel.setUserFacePicInterface(new FaceModel.UserFacePicInterface() {
            @Override
            public void result(int status, String iconUrl) {
                // Any status other than 0 or 1 leaves the button, message and image as they were.
                if (status == 0) {
                    tvCj.setText("立即采集");
                    tvPicMessage.setText("还未采集，请立即采集照片");
                } else if (status == 1) {
                    tvCj.setText("重新采集");
                    tvPicMessage.setText("历史采集照片");
                    ImageLoader.getInstance().displayImage("http://file.learnhub.example" + iconUrl, ivUserFacePic, ImageOptions.getUserIconOptions());
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("人脸采集");
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, FaceLivenessExpActivity.class);
                // The capture screen receives the string "cj" under the key "type".
                i.putExtra("type", "cj");
                activity.startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so the status reflects a capture made on
        // the screen just closed.
        faceModel.userFacePic();
    }
}
