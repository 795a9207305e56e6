/*
 * Shows a two-button dialog from the dialog_open_net layout and reports the choice to a
 * ThreeNetInterface passed in at construction. The cancel button calls notUse and the open button
 * calls canUse.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

public class OpenNetDialog extends BaseDialog{


    private ThreeNetInterface threeNetInterface;
    private Button btnChickCancel,btnChickOpen;
    /**
     * The callback is required here, because the click handlers call it without a null check. If
     * null is passed, a tap throws.
     */
    public OpenNetDialog(Context context, ThreeNetInterface threeNetInterface) {
        super(context, R.style.Dialog_Style);
        this.threeNetInterface = threeNetInterface;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.dialog_open_net);
    }

    @Override
    public void initViews() {
        btnChickCancel = (Button) findViewById(R.id.btn_chick_cancel);
        btnChickOpen = (Button) findViewById(R.id.btn_chick_open);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

        // Neither button dismisses the dialog itself; the callback decides whether to close it.
        btnChickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeNetInterface.notUse();
            }
        });
        btnChickOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeNetInterface.canUse();
            }
        });
    }

    @Override
    public void initBoots() {

    }

    public interface ThreeNetInterface{
        void notUse();
        void canUse();
    }
}
