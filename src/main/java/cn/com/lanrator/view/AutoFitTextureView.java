package cn.com.lanrator.view;

import android.content.Context;
import android.view.TextureView;

/**
 * The TextureView that shows the Camera2 preview.
 */
public class AutoFitTextureView extends TextureView {

	public AutoFitTextureView(Context context) {
		super(context);
	}
}
