/*
 * Confirmation dialog that shows a given message and reports the user's choice to the caller
 * through DeleteInterface. Neither button dismisses the dialog, so the yes and no handlers must
 * close it if that is wanted.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

/**
 * 删除确认框：显示提示内容，确定 yes、取消 no
 */
public class DelateMessageDialog extends BaseDialog {
    private DeleteInterface deleteInterface;
    private String content;
    private TextView tvContent, tvYes, tvNo;

    public DelateMessageDialog(Context context, DeleteInterface deleteInterface, String content) {
        super(context, R.style.Dialog_Style);
        this.deleteInterface = deleteInterface;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.dialog_delate_message);
    }

    @Override
    public void initViews() {
        tvContent = findViewById(R.id.tv_delete_content);
        tvYes = findViewById(R.id.tv_delete_yes);
        tvNo = findViewById(R.id.tv_delete_no);
    }

    @Override
    public void initBoots() {
    }

    @Override
    public void initData() {
        tvContent.setText(content);
    }

    @Override
    public void initEvents() {
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only forwards the tap; deleting and dismissing are up to the caller.
                deleteInterface.yes();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteInterface.no();
            }
        });
    }

    /**
     * Callback pair for the two buttons. The instance given to the constructor must be non-null,
     * because both click handlers call it directly.
     */
    public interface DeleteInterface {
        void yes();

        void no();
    }
}
