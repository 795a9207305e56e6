/*
 * Shows a list of questionnaires and opens the chosen one in a web screen. `initBoot` creates a
 * QuestionModel whose callback builds an adapter from the model's data and attaches it to the
 * list. `onResume` asks the model for the list again each time the screen returns. A tap reads
 * that same model data by position, builds a URL from the item's id plus domain, codon and uid
 * values, and picks a page or a toast from the item's status. `questionModel` is only assigned in
 * `initBoot`, so `initBoot` must have run before `onResume` or the item listener use it.
 */
package dalbelia.com.dalbelia.vm.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.QuestionnaireAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.QuestionListResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.vov.vitamio.utils.Log;

public class QuestionnaireActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    private QuestionModel questionModel;

    private QuestionnaireAdapter questionnaireAdapter;

    @BindView(R.id.lv_problem_list)
    ListView lvProblemList;//问题列表

    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is handed to the BaseActivity overload instead of calling `setContentView`
        // here.
        super.onCreate(savedInstanceState, R.layout.activity_questionnaire);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);

        // The callback makes a new adapter each time the model delivers a list, replacing the
        // previous one. A list reloaded on resume is therefore shown through a fresh adapter.
        questionModel=new QuestionModel(activity, new QuestionModel.QuestionInterface() {
            @Override
            public void questionList() {

                questionnaireAdapter=new QuestionnaireAdapter(activity,questionModel.getQuestionData());
                lvProblemList.setAdapter(questionnaireAdapter);

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RxBarTool.setStatusBarColor(this, R.color.color_2282be);

        tvTitle.setText("问卷调查");

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lvProblemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position `i` indexes the model's list directly, which works because the adapter
                // was built from that same list.
                QuestionListResp.DataBean data=questionModel.getQuestionData().get(i);

                // The query suffix is rebuilt on every tap, so it uses the current domain, codon
                // and uid values from DataUtils.
                code ="&domain="+DataUtils.getDomain()+"&codon="+DataUtils.getMD5()+"&uid="+DataUtils.getUid();

                // Status 1 with isPeriod 1 opens the entry page, and status 2 opens the detail
                // page whatever isPeriod is. Anything else goes to the toast, for example status 1
                // with isPeriod 0, or status 0.
                if (data.getStatus()==1&&data.getIsPeriod()==1){

                    Bundle bundle=new Bundle();
                    // The web screen receives the full URL under the key `question_url`.
                    bundle.putString("question_url","http://training-platform.example/appQuestion/toEnterQuestionnaire.action?investigationId="+questionModel.getQuestionData().get(i).getId()+code);
                    Log.e("问卷调查地址：=======","http://training-platform.example/appQuestion/toEnterQuestionnaire.action?uid="+DataUtils.getUid()+"&investigationId="+questionModel.getQuestionData().get(i).getId()+"&domain="+DataUtils.getDomain()+"&uid="+DataUtils.getUid());

                    startActivity(QuestionWebActivity.class,bundle);

                }else if (data.getStatus()==2) {

                    Bundle bundle=new Bundle();
                    bundle.putString("question_url","http://training-platform.example/appQuestion/toEnterQuestionnaireDetail.action?investigationId="+questionModel.getQuestionData().get(i).getId()+code);
                    Log.e("问卷调查地址：=======","http://training-platform.example/appQuestion/toEnterQuestionnaire.action?uid="+DataUtils.getUid()+"&investigationId="+questionModel.getQuestionData().get(i).getId()+"&domain="+DataUtils.getDomain()+"&uid="+DataUtils.getUid());

                    startActivity(QuestionWebActivity.class,bundle);

                }else {
                    showToast(getString(R.string.not_during_survey));
                }



            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the activity comes to the foreground, including on return from
        // QuestionWebActivity, so item statuses are fetched again.
        questionModel.getQuestionList();
    }
}
