/*
 * Shows a dialog from the dialog_more layout with three text options and forwards each tap to a
 * MoreDialogInterface callback: finishVideo, finishHalf or canFast. The listener may be set at any
 * time before a tap, since each click handler reads the field only when it fires.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

public class MoreDialog extends BaseDialog {
    /**
     * This field is public as well as settable. When it is null, taps on any option are ignored
     * rather than failing.
     */
    public MoreDialogInterface moreDialogInterface;

    public void setMoreDialogInterface(MoreDialogInterface moreDialogInterface) {
        this.moreDialogInterface = moreDialogInterface;
    }

    private TextView tvStudyFinish,tvStudyHalf,tvStudyFast;

    public MoreDialog(Context context) {
        super(context, R.style.Dialog_Style);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.dialog_more);
    }

    @Override
    public void initViews() {
        tvStudyFinish = (TextView) findViewById(R.id.tv_study_finish);
        tvStudyHalf = (TextView) findViewById(R.id.tv_study_half);
        tvStudyFast = (TextView) findViewById(R.id.tv_study_kj);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        // None of the three handlers dismisses the dialog, so closing it is left to the callback
        // or the caller.
        tvStudyFinish.setOnClickListener(view -> {
            if (moreDialogInterface != null) {
                moreDialogInterface.finishVideo();
            }
        });

        tvStudyHalf.setOnClickListener(view -> {
            if (moreDialogInterface != null) {
                moreDialogInterface.finishHalf();
            }
        });
        tvStudyFast.setOnClickListener(view -> {
            if (moreDialogInterface != null) {
                moreDialogInterface.canFast();
            }
        });
    }

    @Override
    public void initBoots() {

    }

    public  interface  MoreDialogInterface {
        void canFast();
        void finishHalf();
        void finishVideo();
    }
}
