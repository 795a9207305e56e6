/*
 * Shows a dialog from the dialog_open_study_plan layout with two caller-supplied strings, and
 * offers a go action and a close action. The strings are kept from construction and copied into
 * the text views in initData, so they must be given before the dialog is shown. The optional
 * OpenGoInterface is consulted only when the go view is tapped.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

public class OpenStudyPlanDialog extends BaseDialog {
    private String content;
    private String toast;
    private TextView tvContent,tvToastMsg,ivGoPlan,ivDD;
    private OpenGoInterface openGoInterface;
    public void setOpenGoInterface(OpenGoInterface openGoInterface) {
        this.openGoInterface = openGoInterface;
    }
    public OpenStudyPlanDialog(Context context,String content,String toast) {
        super(context, R.style.Dialog_Style);
        this.content = content;
        this.toast = toast;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.dialog_open_study_plan);
    }

    @Override
    public void initViews() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvToastMsg = (TextView) findViewById(R.id.tv_toast_msg);
        ivGoPlan = (TextView) findViewById(R.id.iv_go_learn);
        ivDD = (TextView) findViewById(R.id.iv_dd);

    }

    @Override
    public void initData() {
        tvContent.setText(content);
        tvToastMsg.setText(toast);
    }

    @Override
    public void initEvents() {
        // The iv_dd view only closes the dialog and never reaches the callback.
        ivDD.setOnClickListener(view -> {
            dismiss();
        });
        ivGoPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before go is called, so it is already closing when the
                // callback runs. With no callback set, the tap just closes it.
                OpenStudyPlanDialog.this.dismiss();
                if (openGoInterface != null) {
                    openGoInterface.go();
                }
            }
        });
    }

    @Override
    public void initBoots() {

    }

    public  interface  OpenGoInterface {
        void go();
    }
}
