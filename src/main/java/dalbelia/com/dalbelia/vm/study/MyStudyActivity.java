/*
 * Lists the current user's courses on two tabs, unfinished and finished, and opens the one chosen.
 * initBoot creates a StudyModel whose callback rebuilds the list adapter each time data arrives
 * and wires the item button. initData requests the unfinished list, and the two tab clicks swap
 * the highlight and request again. buttonType is shared between the tab clicks and that callback,
 * which passes it to the adapter. Opening an item needs a logged-in user; otherwise the login
 * screen starts.
 */
package dalbelia.com.dalbelia.vm.study;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MyStudyAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.http.entity.MyStudyResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 我的学习
 */

public class MyStudyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.iv_my_study_not_finish)
    ImageView ivMyStudyNotFinish;
    @BindView(R.id.tv_my_study_not_finish)
    TextView tvMyStudyNotFinish;
    @BindView(R.id.rl_my_study_not_finish)
    RelativeLayout rlMyStudyNotFinish;
    @BindView(R.id.iv_my_study_finish)
    ImageView ivMyStudyFinish;
    @BindView(R.id.tv_my_study_finish)
    TextView tvMyStudyFinish;
    @BindView(R.id.rl_my_study_finish)
    RelativeLayout rlMyStudyFinish;
    @BindView(R.id.lv_my_study)
    ListView lvMyStudy;

    @BindView(R.id.cb_pop_check_all)
    CheckBox cbPopCheckAll;
    @BindView(R.id.tv_pop_delete)
    TextView tvPopDelete;
    @BindView(R.id.rl_my_study_delete)
    RelativeLayout rlMyStudyDelete;

    private MyStudyAdapter myStudyAdapter;
    private StudyModel studyModel;
    /**
     * 学习状态 0：未完成 1：已完成
     */
    private int buttonType = 0;
    /**
     * LEARN_NOW and LEARN_END are the codes sent to getMyStudyList, while buttonType uses 0 and 1
     * for the same two tabs. For example, the finished tab sets buttonType to 1 and requests with
     * 2.
     */
    private static final int LEARN_NOW = 1;
    private static final int LEARN_END = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_study);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        studyModel = new StudyModel(activity, new StudyModel.StudyListInterface() {
            @Override
            public void studyData() {
                // A new adapter is made on every response, so it receives the buttonType that is
                // current when the data returns.
                myStudyAdapter = new MyStudyAdapter(activity, studyModel.getMyStudyDataList(), buttonType);
                lvMyStudy.setAdapter(myStudyAdapter);
                myStudyAdapter.setBtnItemInterface(new MyStudyAdapter.BtnItemInterface() {
                    @Override
                    public void btnClickItem(int position) {
                        if (DataUtils.checkUser()) {
                            Bundle bundle = new Bundle();
                            // The row is read from studyModel's list at click time, by its
                            // position in that list.
                            MyStudyResp.DataListBean dataListBean = studyModel.getMyStudyDataList().get(position);
                            // A course missing either externalId or dataSources opens the in-app
                            // detail screen with its image address and course id; only when both
                            // are present does it open the web player.
                            if (TextUtils.isEmpty(dataListBean.getExternalId()) || TextUtils.isEmpty(dataListBean.getDataSources())) {
                                bundle.putString("front_img", "http://file.example" + studyModel.getMyStudyDataList().get(position).getFrontImg());
                                bundle.putInt("course_id", studyModel.getMyStudyDataList().get(position).getCourseId());
                                startActivity(ClassDetailsActivity.class, bundle);
                            } else {
                                // The query fixes source=1, relationId=0 and an empty
                                // relationName, and adds the course id, domain, MD5 value and uid.
                                // For course 42 it begins
                                // ?source=1&courseId=42&relationId=0&relationName=&domain= and is
                                // appended to HttpConstant.PLAY_WEB.
                                String paramsUrl = "?source=1&courseId=" + dataListBean.getCourseId()
                                        + "&relationId=0&relationName=&domain=" + DataUtils.getDomain()
                                        + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                                bundle.putString("question_url", HttpConstant.PLAY_WEB + paramsUrl);
                                startActivity(PlayWebActivity.class, bundle);
                            }

                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_study_title);
        // The screen opens on the unfinished tab, which matches buttonType's initial value of 0.
        studyModel.getMyStudyList(LEARN_NOW);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(this);
        rlTitleMore.setOnClickListener(this);
        rlMyStudyFinish.setOnClickListener(this);
        rlMyStudyNotFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            // Each tab click sets buttonType before requesting, so the adapter built in the
            // response sees the new value. It then swaps the blue and white button images and the
            // white and black text colors between the two tabs.
            case R.id.rl_my_study_not_finish:
                buttonType = 0;
                ivMyStudyNotFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                ivMyStudyFinish.setImageResource(R.mipmap.xxjh_btn_white);
                tvMyStudyNotFinish.setTextColor(Color.parseColor("#ffffff"));
                tvMyStudyFinish.setTextColor(Color.parseColor("#000000"));
                studyModel.getMyStudyList(LEARN_NOW);
                break;

            case R.id.rl_my_study_finish:
                buttonType = 1;
                ivMyStudyFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                ivMyStudyNotFinish.setImageResource(R.mipmap.xxjh_btn_white);
                tvMyStudyFinish.setTextColor(Color.parseColor("#ffffff"));
                tvMyStudyNotFinish.setTextColor(Color.parseColor("#000000"));
                studyModel.getMyStudyList(LEARN_END);
                break;


        }
    }

}
