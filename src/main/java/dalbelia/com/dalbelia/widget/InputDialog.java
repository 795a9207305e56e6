/*
 * Dialog that collects a rejection opinion. Its layout id is passed to BaseDialog's onCreate;
 * initViews looks up the text field and the button, and initEvents wires the commit button, so
 * initEvents needs initViews to have run first. On commit the trimmed text is checked: empty input
 * shows a toast and keeps the dialog open, otherwise the text goes to NoPassInterface and the
 * dialog closes.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.utils.BaseToast;

import com.mirror.common.commondialog.Base.BaseDialog;

/**
 * 驳回意见输入框：填写意见后提交，交给 NoPassInterface
 */
public class InputDialog extends BaseDialog {
    /**
     * Receiver of the submitted opinion; it must be set before commit is pressed.
     */
    private NoPassInterface noPassInterface;
    private EditText etOpinion;
    private Button btnCommit;

    public void setNoPassInterface(NoPassInterface noPassInterface) {
        this.noPassInterface = noPassInterface;
    }

    public InputDialog(Context context) {
        super(context, R.style.Dialog_Style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.dialog_input);
    }

    @Override
    public void initViews() {
        etOpinion = findViewById(R.id.et_opinion);
        btnCommit = findViewById(R.id.btn_commit);
    }

    @Override
    public void initBoots() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so an opinion made only of spaces counts as empty.
                String opinion = etOpinion.getText().toString().trim();
                if (TextUtils.isEmpty(opinion)) {
                    BaseToast.showToast(context, context.getString(R.string.input_reject_opinion));
                    return;
                }
                // Only non-empty text reaches this point; it is passed on first and then the
                // dialog closes.
                noPassInterface.noPass(opinion);
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to receive the non-empty, trimmed opinion.
     */
    public interface NoPassInterface {
        void noPass(String opinion);
    }
}
