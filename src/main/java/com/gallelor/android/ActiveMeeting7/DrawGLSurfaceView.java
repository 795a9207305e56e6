/*
 * Wraps a GLRenderer in an OpenGL ES 2.0 view that redraws only when requestRender is called or
 * the surface changes.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

public class DrawGLSurfaceView extends GLSurfaceView {

	SurfaceHolder mHolder = null;
	protected static final String TAG = "DrawGLSurfaceView";
	GLRenderer glrender = null;
	public DrawGLSurfaceView(Context p_context, GLRenderer Renderer) {
		super(p_context);
		setEGLContextClientVersion(2);
		glrender = Renderer;
		setRenderer(glrender);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
}
