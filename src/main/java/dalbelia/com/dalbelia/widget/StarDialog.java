/*
 * Shows a rating dialog from the dialog_star layout with a StarBar and a commit button. Committing
 * passes the current star mark as an int to the StarInterface and then closes the dialog.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

public class StarDialog extends BaseDialog {
    private StarInterface starInterface;
    private StarBar sbEvaluateStart;
    private Button btnCommit;

    public void setStarInterface(StarInterface starInterface) {
        this.starInterface = starInterface;
    }

    public StarDialog(Context context) {
        super(context, R.style.Dialog_Style);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.dialog_star);
    }

    @Override
    public void initViews() {
        sbEvaluateStart = (StarBar) findViewById(R.id.sb_evaluate_start);
        btnCommit = (Button) findViewById(R.id.btn_commit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The (int) cast drops any fractional part, so a mark of 3.5 is reported as 3. The
                // listener must be set before commit, because it is called without a null check.
                starInterface.star((int)sbEvaluateStart.getStarMark());
                StarDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initBoots() {

    }

    public  interface  StarInterface {
        void star(int star);
    }
}
