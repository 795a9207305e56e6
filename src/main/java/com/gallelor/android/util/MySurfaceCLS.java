package com.gallelor.android.util;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.GLRenderer;
import com.gallelor.android.ActiveMeeting7.VidDecWindow;
import com.gallelor.android.ActiveMeeting7.VideoRender;

/**
 * 视频窗口: one video slot of the meeting screen (index 0 is the own camera, the others received
 * videos): its surface and renderer or decoder, its name bitmap and info label, the user (source
 * id) and channel it shows, and whether it is open.
 */
public class MySurfaceCLS {
	public SurfaceView m_mySurface;
	public GLRenderer m_GLRenderer;
	public VideoRender m_videoRender;
	public VidDecWindow m_VidDecWindow;
	public ActiveMeeting7Activity.videoData m_videoData;
	public TextView m_ShowVideoInfo;
	public ImageView myVideoBmp;
	public String m_h265 = "H.264 ";
	public boolean m_allClose = false;
	public int m_nSrcID = -1;
	public int m_nChannel = -1;
	private boolean open = false;

	public boolean isOpen() { return open; }
	public void setOpen(boolean open) { this.open = open; }
	public int getM_nSrcID() { return m_nSrcID; }
	public void setM_nSrcID(int nSrcID) { m_nSrcID = nSrcID; }
	public int getnChannel() { return m_nChannel; }
	public void setnChannel(int nChannel) { m_nChannel = nChannel; }
	public void setnIndex(int nIndex) { }
	public void setM_mySurfaceRect(int rect) { }
	public GLRenderer getM_GLRenderer() { return m_GLRenderer; }
	public TextView getM_ShowVideoInfo() { return m_ShowVideoInfo; }
	public VidDecWindow getM_VidDecWindow() { return m_VidDecWindow; }
	public VideoRender getM_videoRender() { return m_videoRender; }
}
