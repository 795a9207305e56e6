/*
 * Shows an exam prompt from the dialog_sc_exam layout with a name line and a duration line, and
 * forwards a tap on the join view to GoExamInterface.goExam. Both texts are built by prefixing
 * string resources to the values given at construction.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

public class ScExamDialog extends BaseDialog {
    public GoExamInterface  goExamInterface;
    public void setGoExamInterface(GoExamInterface goExamInterface) {
        this.goExamInterface = goExamInterface;
    }

    private TextView tvExamName,tvExamTime,tvJoinExam;

    private String examName;
    private String examTime;
    /**
     * This constructor leaves examName and examTime null, so initData shows the resource prefixes
     * followed by the text "null".
     */
    public ScExamDialog(Context context) {
        super(context, R.style.Dialog_Style);



    }
    public ScExamDialog(Context context, String examName,String examTime) {
        super(context, R.style.Dialog_Style);
        this.examName = examName;
        this.examTime = examTime;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.dialog_sc_exam);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoots() {
        // Views are looked up here rather than in initViews, so initData and initEvents rely on
        // initBoots having run first.
        tvExamName = (TextView) findViewById(R.id.tv_exam_name);
        tvExamTime = (TextView) findViewById(R.id.tv_exam_time);
        tvJoinExam = (TextView) findViewById(R.id.tv_join_exam);

    }

    @Override
    public void initData() {
        tvExamName.setText(context.getString(R.string.exam_name_tips) + examName);
        // A colon is placed between the resource label and the time value, with no space added.
        tvExamTime.setText(context.getString(R.string.exam_time_long) + ":" + examTime);
    }

    @Override
    public void initEvents() {
        tvJoinExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a listener must be set before the join view is
                // tapped.
                goExamInterface.goExam();
            }
        });
    }



    public  interface  GoExamInterface {
        void  goExam();
    }
}
