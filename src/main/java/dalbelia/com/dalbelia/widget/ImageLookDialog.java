/*
 * Dialog styled with Dialog_Style that shows one bitmap full screen in the dialog_image_look
 * layout and closes when the image is tapped.
 */
package dalbelia.com.dalbelia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import dalbelia.com.dalbelia.R;

/**
 * 查看大图：全屏显示一张图片，点击图片关闭
 */
public class ImageLookDialog extends Dialog {
    /**
     * Held from construction until onCreate puts it into the ImageView.
     */
    private Bitmap bitmap;

    public ImageLookDialog(Activity activity, Bitmap bitmap) {
        super(activity, R.style.Dialog_Style);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or iv_look would not be found.
        setContentView(R.layout.dialog_image_look);
        ImageView ivLook = findViewById(R.id.iv_look);
        ivLook.setImageBitmap(bitmap);
        ivLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
