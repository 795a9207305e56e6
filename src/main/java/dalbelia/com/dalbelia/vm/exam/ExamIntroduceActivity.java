/*
 * Shows the pre-exam introduction page: the user's photo and name from DataUtils, then the exam
 * times, duration, allowed attempts and rules once ExamModel reports that its data has arrived.
 * ExamModel is created in initBoot with a callback that reads the response back from the model,
 * and initData asks the model to fetch it. The callback writes into the bound views, so binding
 * must already be done when it fires.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.exam.model.ExamModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ExamIntroduceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_exam_long)
    TextView tvExamLong;
    @BindView(R.id.tv_can_do_count)
    TextView tvCanDoCount;
    @BindView(R.id.tv_tell_people)
    TextView tvTellPeople;
    @BindView(R.id.btn_start_exam)
    Button btnStartExam;
    @BindView(R.id.cv_heard)
    SelectableRoundedImageView cvHeard;

    private ImageLoader imageLoader;
    private ExamModel examModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_exam_introduce);
    }

    @Override
    public void initBoot() {
        // Views are bound before ExamModel is created because the model's callback writes into
        // them.
        ButterKnife.bind(activity);
        imageLoader=ImageLoader.getInstance();
        examModel=new ExamModel(activity, new ExamModel.MyExamInterface() {
            @Override
            public void examData() {
                // Each line reads getExamBeforeInfoResp from the model again. Allowed attempts
                // come from the response itself, while the other values come from its data object.
                tvBeginTime.setText(examModel.getExamBeforeInfoResp().getData().getExamBegintime());
                tvEndTime.setText(examModel.getExamBeforeInfoResp().getData().getExamEndTime());
                // Numbers are joined with localized unit strings; for example, a duration of 90 is
                // followed by the exam_min text.
                tvExamLong.setText(examModel.getExamBeforeInfoResp().getData().getDuration()+activity.getResources().getString(R.string.exam_min));
                tvCanDoCount.setText(examModel.getExamBeforeInfoResp().getAllowTimes()+activity.getResources().getString(R.string.exam_times));
                tvTellPeople.setText(examModel.getExamBeforeInfoResp().getData().getExamRuleList());
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.exam_begin_title);
        // displayImage loads the image in the background and sets it on the rounded avatar view
        // once it arrives.
        imageLoader.displayImage("http://images.example"+ DataUtils.getUserPhoto(), cvHeard);
        tvPersonName.setText(DataUtils.getUserName());
        // The fetch is requested only when a state bundle exists, using its int under
        // exam_assign_id. Without a bundle, the exam fields keep whatever the layout gives them.
        if (savedInstanceState!=null){
            examModel.getExamBeforeInfo(savedInstanceState.getInt("exam_assign_id"));
        }
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.ly_title_back, R.id.btn_start_exam})
    public void onClick(View view) {
        // Only the title-bar back area has a case here; the start button also reaches this method
        // through the binding but matches no case.
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
        }
    }
}
