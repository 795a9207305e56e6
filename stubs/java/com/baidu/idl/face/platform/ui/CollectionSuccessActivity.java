// Stand-in for the Baidu face SDK's "collection succeeded" screen
// (com.baidu.idl.face.platform.ui.CollectionSuccessActivity): a plain screen with a return button
// that calls onReturnHome; mDestroyType comes from the intent extra "destroyType".
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CollectionSuccessActivity extends Activity {

    protected String mDestroyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyType = getIntent().getStringExtra("destroyType");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("采集成功");
        root.addView(text);
        Button back = new Button(this);
        back.setText("返回首页");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReturnHome(v);
            }
        });
        root.addView(back);
        setContentView(root);
    }

    public void onReturnHome(View view) {
    }
}
