/*
 * Update prompt dialog built from release details passed to the constructor: version name, publish
 * time, description, download URL and a force flag. The base dialog's init hooks bind the views,
 * fill the texts and attach the click handlers. The update button opens the URL through
 * ACTION_VIEW, and the cancel button dismisses the dialog. When forceUpdate is 1 the dialog cannot
 * be cancelled and the cancel button is hidden, leaving update as the only button.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import com.mirror.common.commondialog.Base.BaseDialog;

/**
 * 版本更新提示：新版本号、发布时间、更新说明；更新 打开下载地址；forceUpdate 为 1 时不能取消
 */
public class ChickUpDateDialog extends BaseDialog {
    private String publishTime, url, verDesc, verName;
    private int forceUpdate;
    private TextView tvVerName, tvPublishTime, tvVerDesc, tvUpdate, tvCancel;

    public ChickUpDateDialog(Context context, String publishTime, String url, String verDesc, String verName, int forceUpdate) {
        super(context, R.style.Dialog_Style);
        this.publishTime = publishTime;
        this.url = url;
        this.verDesc = verDesc;
        this.verName = verName;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.dialog_chick_update);
    }

    @Override
    public void initViews() {
        tvVerName = findViewById(R.id.tv_update_ver_name);
        tvPublishTime = findViewById(R.id.tv_update_time);
        tvVerDesc = findViewById(R.id.tv_update_desc);
        tvUpdate = findViewById(R.id.tv_update_ok);
        tvCancel = findViewById(R.id.tv_update_cancel);
    }

    @Override
    public void initBoots() {
        // Any value other than 1, including 0, leaves the dialog cancelable.
        setCancelable(forceUpdate != 1);
    }

    @Override
    public void initData() {
        tvVerName.setText(verName);
        tvPublishTime.setText(publishTime);
        tvVerDesc.setText(verDesc);
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        tvCancel.setVisibility(forceUpdate == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initEvents() {
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the viewer launches, so a forced prompt is still
                // shown when the user returns.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
