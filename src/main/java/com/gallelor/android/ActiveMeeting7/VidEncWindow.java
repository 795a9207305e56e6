package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * 本地视频发送窗口 (built-in camera, android.hardware.Camera): shows the camera preview on the
 * meeting screen's own-video surface and, while compressing, hands each preview frame to the
 * H.264/H.265 encoder (AvcEncoder). Size, frame rate and bit rate come from the meeting settings
 * (configEntity.previewSize "W*H", frameRate, flow kbps). The camera is a device: where none can
 * be opened, the window stays without preview.
 */
public class VidEncWindow implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/** The opened camera's parameters (supported preview sizes for the settings dialog). */
	public static Camera.Parameters mParameters;

	/** Frame rate and bit rate (kbps) the camera is sent with. */
	public static class CameraParams {
		public int fps = 15;
		public int flow = 384;
	}

	public Camera mCamera;
	public boolean isCompressing = false;
	public VideoCompress mEncoder;
	public CameraParams cameraParamsOrg = new CameraParams();

	private final ActiveMeeting7Activity mContext;
	private SurfaceView mSurfaceView;
	private boolean mSurfaceReady;
	private int mWidth = 640;
	private int mHeight = 480;
	private int mCameraId = 1;

	public VidEncWindow(Context context) {
		mContext = (ActiveMeeting7Activity) context;
	}

	/** Binds the preview to the own-video surface. */
	public void createCv(SurfaceView surfaceView, int width, int height, int rotate) {
		mSurfaceView = surfaceView;
		surfaceView.getHolder().addCallback(this);
		setVideoParams();
	}

	/** Takes size, frame rate and bit rate from the meeting settings. */
	public void setVideoParams() {
		if (mContext.configEntity != null) {
			cameraParamsOrg.fps = mContext.configEntity.frameRate;
			cameraParamsOrg.flow = mContext.configEntity.flow;
			String[] wh = mContext.configEntity.previewSize == null ? new String[0]
					: mContext.configEntity.previewSize.split("\\*");
			if (wh.length == 2) {
				try {
					mWidth = Integer.parseInt(wh[0].trim());
					mHeight = Integer.parseInt(wh[1].trim());
				} catch (NumberFormatException e) {
				}
			}
		}
		if (mEncoder != null && mEncoder.isRunning()) {
			StopPreview();
			StartPreview();
			if (mEncoder != null) {
				mEncoder.StartVideoCompress();
			}
		}
	}

	/** 码流改变为352*288: the smaller size used while the own video is shown small. */
	public void encodeSizeSmall() {
		mWidth = 352;
		mHeight = 288;
		if (mCamera != null) {
			boolean running = mEncoder != null && mEncoder.isRunning();
			StopPreview();
			StartPreview();
			if (running && mEncoder != null) {
				mEncoder.StartVideoCompress();
			}
		}
	}

	/**
	 * The server asks for another sending width: true when it differs from the current one (the
	 * camera is then stopped, and StartPreview restarts it at the new size).
	 */
	public boolean ChangeEncode(int width) {
		if (width <= 0 || width == mWidth) {
			return false;
		}
		int height;
		switch (width) {
		case 176: height = 144; break;
		case 352: height = 288; break;
		case 1280: height = 720; break;
		case 1920: height = 1080; break;
		default: height = width * 3 / 4; break;
		}
		StopPreview();
		mWidth = width;
		mHeight = height;
		return true;
	}

	/** Opens the camera, starts its preview and the encoder. */
	public void StartPreview() {
		try {
			if (mCamera == null) {
				mCamera = Camera.open(Math.min(mCameraId, Math.max(0, Camera.getNumberOfCameras() - 1)));
			}
			if (mCamera == null) {
				return;
			}
			mParameters = mCamera.getParameters();
			Camera.Size size = closestSize(mParameters.getSupportedPreviewSizes());
			if (size != null) {
				mWidth = size.width;
				mHeight = size.height;
			}
			mParameters.setPreviewSize(mWidth, mHeight);
			mCamera.setParameters(mParameters);
			if (mSurfaceReady && mSurfaceView != null) {
				mCamera.setPreviewDisplay(mSurfaceView.getHolder());
			}
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
			isCompressing = true;
			if (mEncoder == null) {
				mEncoder = new VideoCompress();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Camera.Size closestSize(List<Camera.Size> sizes) {
		Camera.Size best = null;
		if (sizes == null) {
			return null;
		}
		for (Camera.Size s : sizes) {
			if (best == null || Math.abs(s.width - mWidth) + Math.abs(s.height - mHeight)
					< Math.abs(best.width - mWidth) + Math.abs(best.height - mHeight)) {
				best = s;
			}
		}
		return best;
	}

	/** Stops the encoder and the preview and releases the camera. */
	public void StopPreview() {
		if (mEncoder != null) {
			mEncoder.StopVideoCompress();
			mEncoder = null;
		}
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		isCompressing = false;
	}

	public void startOrStopCamera() {
		if (isCompressing) {
			StopPreview();
		} else {
			StartPreview();
			if (mEncoder != null) {
				mEncoder.StartVideoCompress();
			}
		}
	}

	/** Switches between the front and the back camera. */
	public void changeCamera() {
		mCameraId = mCameraId == 1 ? 0 : 1;
		if (mCamera != null) {
			boolean running = mEncoder != null && mEncoder.isRunning();
			StopPreview();
			StartPreview();
			if (running && mEncoder != null) {
				mEncoder.StartVideoCompress();
			}
		}
	}

	/** Drops the encoder and the camera when the meeting is left. */
	public void ClearEncData() {
		StopPreview();
		mParameters = null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceReady = true;
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurfaceReady = false;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (mEncoder != null) {
			mEncoder.encode(data);
		}
	}

	/** 视频压缩: the encoder of the camera frames; the encoded bytes are counted for the video info. */
	public class VideoCompress {
		private AvcEncoder avcEncoder;
		private byte[] out;

		public void StartVideoCompress() {
			if (avcEncoder != null) {
				return;
			}
			try {
				avcEncoder = new AvcEncoder(mContext, mWidth, mHeight, cameraParamsOrg.fps, cameraParamsOrg.flow * 1000);
				out = new byte[mWidth * mHeight * 3 / 2];
			} catch (Exception e) {
				avcEncoder = null;
			}
		}

		public void StopVideoCompress() {
			if (avcEncoder != null) {
				avcEncoder.close();
				avcEncoder = null;
			}
		}

		boolean isRunning() {
			return avcEncoder != null;
		}

		void encode(byte[] frame) {
			if (avcEncoder == null) {
				return;
			}
			int len = avcEncoder.offerEncoder(frame, out);
			if (len > 0 && ActiveMeeting7Activity.m_MySurfaceList != null
					&& !ActiveMeeting7Activity.m_MySurfaceList.isEmpty()
					&& ActiveMeeting7Activity.m_MySurfaceList.get(0).m_videoData != null) {
				ActiveMeeting7Activity.m_MySurfaceList.get(0).m_videoData.nGetDataLength += len;
			}
		}
	}
}
