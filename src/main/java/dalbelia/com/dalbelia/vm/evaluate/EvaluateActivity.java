/*
 * Lets the user rate a course with a star bar and write a comment of up to 200 characters, then
 * submits both through EvaluateModel. initBoot binds the views and creates the model with
 * callbacks that show a toast and, on success, close the screen. initData reads the course id from
 * the launching intent. initEvents adds a text watcher that keeps the counter and the length
 * limit, plus a back handler. bufferClick, reached from the commit button, checks the text and
 * passes the course id, user ids, score and comment to the model.
 */
package dalbelia.com.dalbelia.vm.evaluate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_title_back) ImageView ivTitleBack;
    @BindView(R.id.ly_title_back) LinearLayout lyTitleBack;
    @BindView(R.id.sb_evaluate_start) StarBar sbEvaluateStart;
    @BindView(R.id.et_evaluate_content) EditText etEvaluateContent;
    @BindView(R.id.tv_evaluate_content_count) TextView tvEvaluateContentCount;
    @BindView(R.id.btn_evaluate_commit) Button btnEvaluateCommit;

    /**
     * Text as handed to beforeTextChanged; afterTextChanged reads its length for the counter and
     * the limit check.
     */
    private CharSequence textSequence;
    private int editStart;
    private int editEnd;
    /**
     * Course being rated: -1 when the intent has no course_id extra, or 0 if there is no intent at
     * all.
     */
    private int courseId;
    private EvaluateModel evaluateModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_evaluate);
    }

    @Override public void initBoot() {
        ButterKnife.bind(activity);
        evaluateModel = new EvaluateModel(activity, new EvaluateModel.EvaluateInterface() {
            @Override public void addSuccess() {
                BaseToast.showToast(activity, ConstantNotice.EVALUATE_SUCCESS);
                // Only success closes the screen; on failure the typed text stays in place.
                finish();
            }

            @Override public void addFailure() {
                BaseToast.showToast(activity, ConstantNotice.EVALUATE_FAILE);
            }
        });
    }

    @Override public void initViews() {

    }

    @Override public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.evaluate_title);
        if (getIntent() != null) {
            courseId = getIntent().getIntExtra("course_id", -1);
        }
    }

    @Override public void initEvents() {
        etEvaluateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etEvaluateContent.getSelectionStart();
                editEnd = etEvaluateContent.getSelectionEnd();
                tvEvaluateContentCount.setText(textSequence.length() + "/200");
                // Over the limit, the range from one before the selection start to the selection
                // end is removed. With the cursor at 201 and no selection, delete(200, 201) drops
                // the character just typed.
                if (textSequence.length() > 200) {
                    //删除多余字数
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etEvaluateContent.setText(s);
                    etEvaluateContent.setSelection(tempSelection);
                }
            }
        });

        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({ R.id.btn_evaluate_commit }) public void bufferClick(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate_commit:
                // An empty comment stops here with a prompt, and nothing is sent.
                if (isEmpty(etEvaluateContent)) {
                    BaseToast.showToast(this, ConstantNotice.PLACE_INPUT_EVALUATE_CONTENT);
                    return;
                }
                // The (int) cast drops any fraction of the star mark; the outcome arrives later
                // through the callbacks set in initBoot.
                evaluateModel.addEvaluate(courseId, DataUtils.getUid(), DataUtils.getTid(),
                        (int) sbEvaluateStart.getStarMark(), getText(etEvaluateContent));
                break;
        }
    }
}
