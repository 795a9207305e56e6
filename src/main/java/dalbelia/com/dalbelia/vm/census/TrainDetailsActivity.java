/*
 * Shows the details of one training batch in one of two layouts, chosen by the "activity_type"
 * string: "2" fills all seven label/value rows, and "1" relabels the first five rows, hides rows
 * six and seven, and lists the batch's courses. initBoot binds the views and creates the
 * CensusModel with a callback. initData reads the batch id and type from the bundle, sets the
 * title and labels, and then asks the model for the batch info. When that data arrives, reportData
 * copies the fields from getBatchInfoData into the value views. initData needs the model and bound
 * views created in initBoot, so initBoot must already have run.
 */
package dalbelia.com.dalbelia.vm.census;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 培训详情
 */

public class TrainDetailsActivity extends BaseActivity {

    /**
     * Created in initBoot; reportData reads the fetched batch data back out of it with
     * getBatchInfoData.
     */
    private CensusModel censusModel;
    /**
     * Set in initData from the "batch_id" bundle entry and passed to trainBatchInfo.
     */
    private String batchId ;
    /**
     * Set from "activity_type"; it must be non-null, because it is compared with equals, and any
     * value other than "1" or "2" sets no title and fills no rows.
     */
    private String activityType ;

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_content)
    TextView tvOneContent;
    @BindView(R.id.tv_title_details)
    TextView tvTitleDetails;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_content)
    TextView tvTwoContent;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_three_content)
    TextView tvThreeContent;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_four_content)
    TextView tvFourContent;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_five_content)
    TextView tvFiveContent;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_six_content)
    TextView tvSixContent;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_seven_content)
    TextView tvSevenContent;
    @BindView(R.id.tr_six)
    TableRow trSix;
    @BindView(R.id.tr_seven)
    TableRow trSeven;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_train_details);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        // The callback runs once the batch info is loaded, so every value view is filled here
        // rather than in initData.
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                // Type "2" keeps the layout's own row labels and fills all seven value views;
                // numeric getters are turned into text by appending an empty string.
                if (activityType.equals("2")){
                    tvOneContent.setText(censusModel.getBatchInfoData().getBatchName());
                    // The two times are joined with the character 至, so a begin time A and an end
                    // time B show as "A至B".
                    tvTwoContent.setText(censusModel.getBatchInfoData().getBeginTime() + "至" + censusModel.getBatchInfoData().getEndTime());
                    tvThreeContent.setText(censusModel.getBatchInfoData().getRealJoinNum()+"");
                    tvFourContent.setText(censusModel.getBatchInfoData().getTitle());
                    tvFiveContent.setText(censusModel.getBatchInfoData().getPassScorePercent()+"");
                    tvSixContent.setText(censusModel.getBatchInfoData().getAllowTimes()+"");
                    tvSevenContent.setText(censusModel.getBatchInfoData().getDuration()+"");
                }else  if (activityType.equals("1")){
                    ivIcon.setBackgroundResource(R.mipmap.tablecontent_icon_details);
                    tvOne.setText("培训内容");
                    tvTwo.setText("开课时间");
                    tvThree.setText("培训学时");
                    tvFour.setText("课件总时长");
                    tvFive.setText("课程：");
                    tvOneContent.setText(censusModel.getBatchInfoData().getBatchName());
                    tvTwoContent.setText(censusModel.getBatchInfoData().getBeginTime() + "至" + censusModel.getBatchInfoData().getEndTime());
                    tvThreeContent.setText(censusModel.getBatchInfoData().getTotalPeriod()+"");
                    tvFourContent.setText(censusModel.getBatchInfoData().getTotalDurationStr()+"");
                    // Course entries are appended with no separator, so a list of "X" and "Y"
                    // shows as "XY", and an empty list leaves the fifth value blank.
                    StringBuffer mBuffer = new StringBuffer();
                    for (int i = 0; i < censusModel.getBatchInfoData().getCourseList().size(); i++) {
                        mBuffer.append(censusModel.getBatchInfoData().getCourseList().get(i));
                    }
                    tvFiveContent.setText(mBuffer.toString());
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        // Both values are read from the bundle passed to initData, so that bundle must hold them;
        // the type is stored before the branches below read it.
        setBatchId(savedInstanceState.getString("batch_id"));
        setActivityType(savedInstanceState.getString("activity_type"));
        // For type "2" only the title changes; the row labels stay as the layout defines them.
        if (activityType.equals("2")){
            tvTitle.setText("基本详情");
        }else if (activityType.equals("1")){
            tvTitle.setText("培训内容");//培训内容
            tvOne.setText("培训内容");
            tvTwo.setText("开课时间");
            tvThree.setText("培训学时");
            tvFour.setText("课件总时长");
            tvFive.setText("课程：");
            // Rows six and seven have no data in the type "1" layout, so they are removed from the
            // layout with GONE instead of being left blank.
            trSix.setVisibility(View.GONE);
            trSeven.setVisibility(View.GONE);
        }
        // The labels are set before the request starts, and the values come later through
        // reportData.
        censusModel.trainBatchInfo(batchId);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
