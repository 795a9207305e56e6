package com.gallelor.android.ActiveMeeting7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import cn.com.lanrator.view.AutoFitTextureView;

import java.util.Collections;

/**
 * 本地视频发送窗口 (Camera2): the preview of a camera2 device in a TextureView, used instead of
 * VidEncWindow when m_CanCamera2Device is set. openCamera(w, h) opens the chosen camera and shows
 * its preview at that texture size; StartVideoCompress/stopCodec start and stop sending (isCompressing).
 * The camera is a device: where none can be opened, the window stays without preview.
 */
public class VidEncWindow2 {

	public boolean isCompressing = false;
	public int m_textrueviewwidth = 640;
	public int m_textrueviewheight = 480;

	private final ActiveMeeting7Activity mContext;
	private AutoFitTextureView mTextureView;
	private CameraDevice mCameraDevice;
	private CameraCaptureSession mSession;
	private Surface mPreviewSurface;
	private int mCameraIndex = 1;

	public VidEncWindow2(Context context) {
		mContext = (ActiveMeeting7Activity) context;
	}

	public void createCv(AutoFitTextureView textureView, int width, int height, int rotate) {
		mTextureView = textureView;
		if (width > 0 && height > 0) {
			m_textrueviewwidth = width;
			m_textrueviewheight = height;
		}
	}

	/** No encoder here: the sending size (meeting settings, or 352*288 while shown small) is not kept. */
	public void setVideoParams() {
	}

	public void SetEncWH() {
	}

	@SuppressLint("MissingPermission")
	public void openCamera(int width, int height) {
		m_textrueviewwidth = width;
		m_textrueviewheight = height;
		try {
			CameraManager manager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
			String[] ids = manager.getCameraIdList();
			if (ids.length == 0) {
				return;
			}
			String id = ids[Math.min(mCameraIndex, ids.length - 1)];
			manager.openCamera(id, new CameraDevice.StateCallback() {
				@Override
				public void onOpened(CameraDevice camera) {
					mCameraDevice = camera;
					startPreview();
				}

				@Override
				public void onDisconnected(CameraDevice camera) {
					camera.close();
					mCameraDevice = null;
				}

				@Override
				public void onError(CameraDevice camera, int error) {
					camera.close();
					mCameraDevice = null;
				}
			}, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startPreview() {
		if (mCameraDevice == null || mTextureView == null || mTextureView.getSurfaceTexture() == null) {
			return;
		}
		try {
			SurfaceTexture texture = mTextureView.getSurfaceTexture();
			texture.setDefaultBufferSize(m_textrueviewwidth, m_textrueviewheight);
			final Surface surface = new Surface(texture);
			mPreviewSurface = surface;
			final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			builder.addTarget(surface);
			mCameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
				@Override
				public void onConfigured(CameraCaptureSession session) {
					mSession = session;
					try {
						session.setRepeatingRequest(builder.build(), null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onConfigureFailed(CameraCaptureSession session) {
				}
			}, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void closeCamera() {
		if (mSession != null) {
			mSession.close();
			mSession = null;
		}
		if (mCameraDevice != null) {
			mCameraDevice.close();
			mCameraDevice = null;
		}
		if (mPreviewSurface != null) {
			mPreviewSurface.release();
			mPreviewSurface = null;
		}
	}

	/** Switches between the front and the back camera (applied by the next openCamera). */
	public void ChangeCameraIndex() {
		mCameraIndex = mCameraIndex == 1 ? 0 : 1;
	}

	public void StartVideoCompress() {
		isCompressing = mCameraDevice != null || mTextureView != null;
	}

	public void stopCodec() {
		isCompressing = false;
	}

	/** Stops sending and closes the camera. */
	public void CloseEncCamera() {
		stopCodec();
		closeCamera();
	}

	public void startOrStopCamera() {
		if (isCompressing) {
			CloseEncCamera();
		} else {
			openCamera(m_textrueviewwidth, m_textrueviewheight);
			StartVideoCompress();
		}
	}
}
