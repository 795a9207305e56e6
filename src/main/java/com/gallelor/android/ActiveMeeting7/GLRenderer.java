/*
 * Draws one view slot, identified by m_index, with OpenGL ES 2.0: either a full-screen quad
 * textured with one of two drawable images or a frame rendered by the native layer. On surface
 * creation nativeInit runs, then loadTexture uploads both images, builds the vertex and index
 * buffers and resets program so initShader compiles the shaders on the next textured draw.
 * onDrawFrame picks the source from isUsed and m_boolIsOpen, and setOpen sets both and asks the
 * matching DrawGLSurfaceView to redraw. Decoder settings and received-frame notices are passed on
 * to native code and to the activity's handler.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Message;
import android.util.Log;

import com.belrelor.android.Natives.AppMessage;

import com.belrelor.android.Natives.NativeFuncs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {
	public Boolean isUsed = false;
	private Context mContext = null;
	private static final String TAG = "GLRenderer";
	private int m_index = -1;
	private boolean m_boolIsOpen = false;
	public static FloatBuffer mBuffer;
	private Bitmap mBitmap, mBitmap1;

	/*Texture*/
	private int[] texture = { 0, 0 };

	/*Shader*/
	int program;
	int attribPosition;
	int uniformTexture;
	int attribTexCoord;

	/*VERTEX & INDEX*/
	private final float[] mVerticesData = {
			// X, Y, Z, U, V
			-1.0f, -1.0f, 0.0f, 0.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f,
			-1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f };
	/**
	 * Two triangles, 0-1-2 and 1-2-3, share a diagonal and together cover the whole -1..1 clip
	 * square, so the image fills the view. Each vertex in mVerticesData is five floats, X Y Z U V;
	 * V is 1 at the bottom because bitmaps are uploaded top row first.
	 */
	private final short[] mIndicesData = { 0, 1, 2, 1, 2, 3 };
	private FloatBuffer vertex;
	private ShortBuffer index;
	
	/**
	 * Drops references and turns both flags off; GL objects such as the texture names are left as
	 * they are.
	 */
	public void SetClearGLRendererData(){
		mContext = null;
		isUsed = false;
		m_boolIsOpen = false;
		mBitmap = null;
		mBitmap1 = null;
		mBuffer = null;
		vertex = null;
		index = null;
	}

	/**
	 * @Fun  : 初始化
	 * @param context
	 * @param index
	 * @param isUsed
	 */
	public GLRenderer(Context context, int index,Boolean isUsed) {
		this.mContext = context;
		this.m_index = index;
		this.isUsed = isUsed;
	}

	/**
	 * @Fun  : 绘制帧数据
	 */
	@Override
	public final void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1f);
		
		// isUsed and m_boolIsOpen both on draws the texture[0] image; isUsed on but not open lets
		// native code draw; isUsed off draws the texture[1] image.
		if (isUsed) {
			if (m_boolIsOpen) {
				initShader();
				SetOnDraw(gl, texture[0]);
			} else {
				NativeFuncs.nativeFrame(m_index);
			}
		} else {
			initShader();
			SetOnDraw(gl, texture[1]);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		Log.i(TAG, "onSurfaceChanged \ufffd\u0131\ufffd\ufffd\u0421\ufffd\ufffd " + m_index + "  width = " + w+ "  height = " + h);
		NativeFuncs.nativeChange(w, h, m_index);
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig EGLConfig) {
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1f);
		Log.i(TAG, "onSurfaceCreated \ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd " + m_index);
		// Native setup for this slot runs before loadTexture, both on the GL thread that delivers
		// this callback.
		NativeFuncs.nativeInit(m_index);
		loadTexture();
	}

	/**
	 * Repeats the surface-created steps; GLES calls only take effect on a thread with a current GL
	 * context, so this has to be called there.
	 */
	public void SurfaceCreated(){
		NativeFuncs.nativeInit(m_index);
		loadTexture();
	}
	public Boolean isOpen() {
		// Reports isUsed, not m_boolIsOpen.
		return isUsed;
	}

	public void setOpen(boolean b) {
		isUsed = b;
		if(isUsed==true){
			// The redraw goes to entry m_index+1 of m_MySurfaceList, one past this renderer's
			// index; it is needed because the view renders only on request.
			m_boolIsOpen = true;
			((DrawGLSurfaceView)ActiveMeeting7Activity.m_MySurfaceList.get(m_index+1).m_mySurface).requestRender();
		}else{
			m_boolIsOpen = false;
			((DrawGLSurfaceView)ActiveMeeting7Activity.m_MySurfaceList.get(m_index+1).m_mySurface).requestRender();
		}
	}

	public void SetIsOpen(boolean $isOpen){
		m_boolIsOpen = $isOpen;
	}
	public Bitmap getRes(String name) {
		int id = 0;
		// Looks the drawable up by name; mContext has to be an ActiveMeeting7Activity or the cast
		// throws.
		ApplicationInfo appInfo = ((ActiveMeeting7Activity) mContext)
				.getApplicationInfo();
		id = ((ActiveMeeting7Activity) mContext).getResources()
				.getIdentifier(name, "drawable", appInfo.packageName);
		return BitmapFactory.decodeResource(
				((ActiveMeeting7Activity) mContext).getResources(), id);
	}

	/**
	 * @Fun  : Bitmap数据转数组
	 * @param bitmap
	 * @return
	 */
	public static byte[] bitmapToBytes(final Bitmap bitmap) {
		// Sized at four bytes per pixel, e.g. a 2x3 bitmap gives 24 bytes, which fits 32-bit pixel
		// formats.
		final int bmpLength = bitmap.getWidth() * bitmap.getHeight();
		final byte[] buf = new byte[bmpLength * 4];
		ByteBuffer bbuf = ByteBuffer.wrap(buf);
		bitmap.copyPixelsToBuffer(bbuf);
		return buf;
	}

	/**
	 * @Fun : float数组 -> FloatBuffer
	 * @param array
	 * @return
	 */
	public static FloatBuffer floatToBuffer(float[] array) {
		// GL reads vertex data straight from memory, so the buffer is direct and in native byte
		// order; the result also replaces the shared static mBuffer, and position 0 makes reads
		// start at the first float.
		ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		mBuffer = buffer.asFloatBuffer();
		mBuffer.put(array);
		mBuffer.position(0);
		return mBuffer;
	}

	/**
	 * @Fun  : 载入纹理
	 */
	private void loadTexture() {
		// A new surface brings a new GL context, so program is reset to 0 and initShader will
		// rebuild it.
		program = 0;
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		loadVertex();
		try {
			// Two texture names go into texture: [0] receives the first image, [1] the second.
			GLES20.glGenTextures(2, IntBuffer.wrap(texture));
			mBitmap = getRes("imm_background_video_on1");
			GLES20.glEnable(GLES20.GL_TEXTURE_2D);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mBitmap, 0);
			mBitmap1 = getRes("imm_ewb_back");
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[1]);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mBitmap1, 0);
		} finally {
			if (mBitmap != null) {
				mBitmap.recycle();
			}
			if (mBitmap1 != null) {
				mBitmap1.recycle();
			}
		}
	}

	/**
	 * @Fun  : 生成顶点和索引缓冲
	 */
	private void loadVertex() {
		// Four bytes per float and two per short size the direct buffers; position 0 lets GL read
		// from the start.
		vertex = ByteBuffer
				.allocateDirect(mVerticesData.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();

		vertex.put(mVerticesData).position(0);

		index = ByteBuffer
				.allocateDirect(mIndicesData.length * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();

		index.put(mIndicesData).position(0);
	}

	/**
	 * @Fun  : glsl
	 */
	private void initShader() {
		// Compiles and links only while program is 0, then caches the attribute and uniform
		// locations.
		if (program == 0) {
			program = loadProgram(
					readTextFileFromRawResource(mContext, R.raw.imm_v_simple),
					readTextFileFromRawResource(mContext, R.raw.imm_f_convert));

			attribPosition = GLES20.glGetAttribLocation(program, "a_position");
			attribTexCoord = GLES20.glGetAttribLocation(program, "a_texCoord");

			uniformTexture = GLES20.glGetUniformLocation(program,
					"u_samplerTexture");
		}

		GLES20.glUseProgram(program);
		// Attributes are enabled on every call because SetOnDraw disables them after drawing;
		// sampler unit 0 matches the GL_TEXTURE0 chosen in loadTexture.
		GLES20.glEnableVertexAttribArray(attribPosition);
		GLES20.glEnableVertexAttribArray(attribTexCoord);

		GLES20.glUniform1i(uniformTexture, 0);
	}

	/**
	 * @Fun  : 加载着色器程序
	 * @param vertexShaderCode
	 * @param fragmentShaderCode
	 * @return
	 */
	public static int loadProgram(String vertexShaderCode,
			String fragmentShaderCode) {
		int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER,
				vertexShaderCode);
		int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER,
				fragmentShaderCode);

		int program = GLES20.glCreateProgram();
		if (program == 0) {
			throw new RuntimeException("Error create program.");
		}

		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);

		int[] status = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		// On failure the info log is read before the program is deleted, and a RuntimeException
		// carries it to the caller.
		if (status[0] == 0) {
			String log = GLES20.glGetProgramInfoLog(program);
			GLES20.glDeleteProgram(program);
			throw new RuntimeException("Error linking program: "
					+ log);
		}

		// Deleting after a successful link only marks the shaders for deletion; the linked program
		// keeps working.
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);

		return program;
	}

	/**
	 * @Fun  : 加载着色器
	 * @param shaderType
	 * @param source
	 * @return
	 */
	public static int loadShader(int shaderType, String source) {
		int shader = GLES20.glCreateShader(shaderType);

		if (shader == 0) {
			throw new RuntimeException("Error create shader.");
		}

		int[] status = new int[1];
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);

		if (status[0] == 0) {
			String log = GLES20.glGetShaderInfoLog(shader);
			GLES20.glDeleteShader(shader);
			throw new RuntimeException("Error compile shader: "
					+ log);
		}
		return shader;
	}

	/**
	 * @Fun  : 读取glsl中的内容
	 * @param context
	 * @param resourceId
	 * @return
	 */
	public static String readTextFileFromRawResource(final Context context,
			final int resourceId) {
		final InputStream inputStream = context.getResources()
				.openRawResource(resourceId);
		final InputStreamReader inputStreamReader = new InputStreamReader(
				inputStream);
		final BufferedReader bufferedReader = new BufferedReader(
				inputStreamReader);

		String nextLine;
		final StringBuilder body = new StringBuilder();

		try {
			while ((nextLine = bufferedReader.readLine()) != null) {
				// readLine strips line ends, so each one is put back; otherwise GLSL directives
				// and // comments would run into the next line. A read error returns null.
				body.append(nextLine);
				body.append('\n');
			}
		} catch (IOException e) {
			return null;
		} finally {
			try {
				bufferedReader.close();
			} catch (IOException e) {
			}
		}
		return body.toString();
	}


	/**
	 * @Fun  : 接收H264视频帧数据, 并向主线程发送消息
	 * @param timestamp
	 * @param frameType
	 * @param levelId
	 * @param layerId
	 * @param encType
	 * @param keyFrame
	 * @param frameData
	 * @param frameLength
	 * @param userContext
	 */
	public void onRcvH264Data(long timestamp, int frameType, int levelId,
			int layerId, int encType, int keyFrame, byte[] frameData,
			int frameLength, int userContext) {
		
		// Posts message code 1040 to the activity's handler with the frame type and the timestamp
		// cast to int, which keeps only its low 32 bits.
		Message m_Message = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1040, (int) timestamp, frameType);
		ActiveMeeting7Activity.mHandler.sendMessage(m_Message);
	}

	/**
	 * @Fun  : 是否使用软解码
	 * @param channel_id
	 * @param type
	 */
	public void setSoftDecode(int channel_id, int type) {
		NativeFuncs.nativeSetSurpportMediaCodecDecoder(0, channel_id, type);
		// After the decoder setting changes for the channel, a key frame is requested, the point
		// from which an H.264 stream can be decoded afresh.
		NativeFuncs.nativeRequestKeyFrame(channel_id, type);
	}
	
	public void SetOnDraw(GL10 gl, int texture_num) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_num);

		// Prepare position.
		vertex.position(0);
		// Both attributes read the same interleaved buffer with a 20-byte stride: position starts
		// at float 0 and texture coordinates at float 3.
		GLES20.glVertexAttribPointer(attribPosition, 3, GLES20.GL_FLOAT, false,
				5 * 4, vertex);

		// Prepare texture coordinate.
		vertex.position(3);
		GLES20.glVertexAttribPointer(attribTexCoord, 2, GLES20.GL_FLOAT, false,
				5 * 4, vertex);

		// Draw.
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6,
				GLES20.GL_UNSIGNED_SHORT, index);

		// Disable vertex array.
		GLES20.glDisableVertexAttribArray(attribPosition);
		GLES20.glDisableVertexAttribArray(attribTexCoord);
	}
}
