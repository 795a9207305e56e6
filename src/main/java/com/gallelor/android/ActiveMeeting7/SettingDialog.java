/*
 * Shows and edits the meeting's video and network settings in a dialog. The dialog loads a
 * ConfigEntity through ConfigService, fills its option lists from resources, and narrows those
 * lists using the camera's preview sizes and the activity's bandwidth cap. Taps on the rows cycle
 * or pick values, which are stored in configEntity or in index fields. Every click ends by
 * persisting the entity, and each dismiss posts message 1066 with the entity to
 * ActiveMeeting7Activity.mHandler. The dialog relies on the activity's static state (mHandler,
 * m_MaxBandWidth, m_MySurfaceList) and on its instance flags for H.265.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.android.Natives.AppMessage;

import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener serves every clickable row, and onClick tells them apart by view id.
 */
public class SettingDialog extends Dialog implements View.OnClickListener{

	public int m_ncompact_array = 0;
	public int m_nVideoFps = 0; //fps
	
	public int m_nlistSize = 0 ;   //图像分辨率
	public int m_nlistQuality = 0; //视频质量
	
	public int m_nlistFlow = 0 ; //流量(kbps)
	
	public int m_expedite_array = 0 ; //硬件加速
	private String[] listFlow; // 流量

	private String[] listSizeView; // 分辨率的显示名称
	private String[] listTcpUdp_Arrayrcv ; //接收协议选项
	private TextView m_tvlistSize;  //分辨率
	private TextView m_tvlistFlow;  //流量
	private String[] listVideoFps;  //帧率
	private String[] listhardware_expedite_array;  //硬件加速
	/**
	 * Index into listhardware_expedite_array for hardware acceleration. It is seeded from
	 * configEntity.open_hard_solution and cycled in onClick.
	 */
	private int m_openhardsolution = 1;
	/**
	 * Index into the same two-state array, copied to configEntity.open_gl on every toggle.
	 */
	public int m_opengl = 0; //opengl
	/**
	 * Stays -1 until setData shows the H.265 row and sets it to 0 or 1. dismiss writes H.265 only
	 * when the value is exactly 1.
	 */
	public int m_h265 = -1 ;
	private TextView m_tvVideoFps; //帧率
	private String[] listSize; // 分辨率的选项(W*H)
	private TextView tv_tcpudp ; //发送传输协议
	private String[] listTcpUdp_Array ;
	private TextView tv_tcpudprcv ; //接收传输协议
	
	
	ActiveMeeting7Activity m_context;
	private String[] listShowVideoInfo;
	private TextView m_tv_showvedioinfo;
	public SharedPreferences sp;

	/**
	 * Static copy of the activity's H.265 flag, taken in the constructor and rewritten by dismiss
	 * when the device can encode H.265.
	 */
	public static boolean m_setisUseEncodeH265 = false;
	
	/**
	 * 1 or 0 index into listhardware_expedite_array. saveConfig turns it into
	 * configEntity.isupnet; downnet works the same way for isdownnet.
	 */
	public int upnet = 1;
	public int downnet = 1;
	private TextView m_imm_tv_upnettv = null;
	private TextView  m_imm_tv_downnettv = null;
	
	public LinearLayout m_linear2 = null;// 帧频
	public LinearLayout m_linear3 = null;//分辨率
	public LinearLayout m_linear5 = null;//流量
	public LinearLayout linearLayoutsettcpudp = null ;
	public LinearLayout linearLayoutsettcpudprcv = null ;
	
	public Button m_linear9 = null ;
	
	public Button m_setOK = null;//确定设置
	public Button m_setCancel = null ;//取消设置
	
	public LinearLayout linearLayoutsethard_solution = null ;//硬件加速下拉
	public  TextView tv_setting_hard_solution = null ;//硬件加速
	
	public TextView imm_tv_setting_opengl = null ;//opengl
	
	LinearLayout imm_setting_context_layout = null;
	LinearLayout imm_linearLayoutsetdownnet = null;
	LinearLayout imm_linearLayoutsetupnet = null;
	LinearLayout imm_linearLayoutopengl = null;
	LinearLayout imm_linearLayoutencodeh265 = null;
	public TextView imm_tv_setting_encodeh265 = null;
	public LinearLayout m_linearshowvideo = null;
	
	/**
	 * Loaded once in the constructor. Clicks change it in place and saveConfig writes it back, so
	 * the message handler receives this same object.
	 */
	private ConfigEntity configEntity;
	
	

	/**
	 * The context must be an ActiveMeeting7Activity, otherwise the cast fails. The layout must be
	 * set before InitViewPager looks up views, and the views must exist before setData writes the
	 * current values into them.
	 */
	public SettingDialog(Context context, int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		m_setisUseEncodeH265 = ActiveMeeting7Activity.m_isUseEncodeH265;
		setContentView(R.layout.imm_setting_dialog_main);
		this.configEntity = ConfigService.LoadConfig(context);
		InitTextView();
		InitViewPager();
		setData();
		
	}

	/**
	 * Formats each camera size as width*height, so 640 by 480 becomes "640*480" and matches the
	 * strings in the resource array.
	 */
	private static List<String> sizeListToStringList(List<Camera.Size> sizes) {
		ArrayList<String> result = new ArrayList<String>();

		for (Camera.Size size : sizes) {
			result.add(String.format("%d*%d", Integer.valueOf(size.width), Integer.valueOf(size.height)));
		}

		return result;
	}
	
	/**
	 * Keeps only the entries of listSize that appear in fzs, in resource order. If both "320*240"
	 * and "352*288" survive, "320*240" is dropped. Example: listSize
	 * {"320*240","352*288","640*480"} with all three supported gives fValue=0 and f2Value=1, and
	 * the result is {"352*288","640*480"}. A null or empty fzs leaves listSize unchanged. A list
	 * with no matches empties it.
	 */
	public void filterUnsupported(List<String> fzs) {
        if (fzs != null && fzs.size() > 0) {
            ArrayList list = new ArrayList();
            int fValue = -1;
            int f2Value = -1;
            for (int i = 0, count = this.listSize.length; i < count; i++) {
                if (fzs.indexOf(this.listSize[i]) >= 0) {
                    list.add(this.listSize[i]);
                    
                    if (list.get(list.size() - 1).equals("320*240")) {
                    	fValue =  list.size() - 1;
                    }
                    if (list.get(list.size() - 1).equals("352*288")) {
                    	f2Value =  list.size() - 1;
                    }
                    
                }
            }
            
            if (fValue >= 0 && f2Value >= 0) {
            	// fValue is an int, so this removes by index rather than by value.
            	list.remove(fValue);//去除320*240
            }
                       
            this.listSize = (String[]) list.toArray(new String[list.size()]);
        }
    }

	// 初始化加载项
	public void setData() {
		
		listTcpUdp_Array = new String[]{"TCP", "UDP" };
		listTcpUdp_Arrayrcv = new String[]{"TCP", "UDP",
				m_context.getResources().getString(R.string.imm_protocol_multicast) };
		
		listSize = m_context.getResources().getStringArray(
				R.array.imm_sdk_camara_setting_size_array);
		
		// Filtering happens only when the encoder window has camera parameters, otherwise the full
		// resource list is kept.
		if (VidEncWindow.mParameters != null) {
			 List sizes = VidEncWindow.mParameters
				        .getSupportedPreviewSizes();
			 filterUnsupported(sizeListToStringList(sizes));
		}

		listFlow = m_context.getResources().getStringArray(
				R.array.imm_sdk_camara_setting_flow_array);
		
		{
			//筛选符合的流量
			List list = new ArrayList();
			
			// Each entry is parsed as the number before its first space, so "512 kbps" gives 512,
			// and every entry must contain a space. Entries are kept up to the first one above
			// m_MaxBandWidth. That first larger entry is kept only when nothing has been kept yet.
			// Example: {256,512,1024} with a cap of 600 gives {256,512}, and a cap of 100 gives
			// {256}.
			for(int j = 0;j<listFlow.length;j++)
		    {
		        //得到空格的位置
		        int  n1 = listFlow[j].indexOf(' ');
		        //截取值
	            int cutValue = Integer .parseInt(listFlow[j].substring(0,n1));
	            
	            if (cutValue > ActiveMeeting7Activity.m_MaxBandWidth && ActiveMeeting7Activity.m_MaxBandWidth != 0)//为0表示不限制
	            {
	            	if (list.size() == 0)
					{
	            		list.add(listFlow[j]);
					}
	            	break;//超过最大流量后不再比较下一个
	            }
	            list.add(listFlow[j]);
		    }
			this.listFlow = new String[list.size()];
		    for(int k=0;k<list.size();k++)
		    {
		    	this.listFlow[k] = list.get(k).toString();
		    }
		    
		    //保证当前的流量不大于最大流量
			if (configEntity.flow > Integer.parseInt(listFlow[listFlow.length-1].substring(0,listFlow[listFlow.length-1].indexOf(' '))))
			{
				configEntity.flow = Integer.parseInt(listFlow[listFlow.length-1].substring(0,listFlow[listFlow.length-1].indexOf(' ')));
			}
		}
		
		// Builds one display name per remaining size through getViewBySize, index-aligned with
		// listSize.
		listSizeView = new String[listSize.length];
		for (int i = 0; i < listSize.length; i++) {
			String size = listSize[i];
			listSizeView[i] = getViewBySize(size);
		}
		
		listVideoFps = m_context.getResources().getStringArray(R.array.imm_setting_video_fps_array);
		
		listhardware_expedite_array = m_context.getResources().getStringArray(
				R.array.imm_setting_video_hardware_expedite_array);
		
		// Shows the saved values as they are, even if they are absent from the filtered lists.
		m_tvVideoFps.setText(""+this.configEntity.frameRate);
		m_tvlistSize.setText(this.configEntity.previewSize);
		m_tvlistFlow.setText((this.configEntity.flow) +" kbps");
		
		// Receive protocol 0, 1 and 2 map to TCP, UDP and multicast. Any other value leaves the
		// text as set in the layout.
		if (this.configEntity.protocol == 0) {
			tv_tcpudprcv.setText("TCP");
		}
		else if (this.configEntity.protocol == 1) {
			tv_tcpudprcv.setText("UDP");
		}
		else if (this.configEntity.protocol == 2) {
			tv_tcpudprcv.setText(m_context.getResources().getString(R.string.imm_protocol_multicast));
		}
		
		// Any nonzero send protocol is shown as UDP.
		if (this.configEntity.protocolsend == 0) {
			tv_tcpudp.setText("TCP");
		}
		else {
			tv_tcpudp.setText("UDP");
		}
		
		listShowVideoInfo = m_context.getResources().getStringArray(
				R.array.imm_setting_show_video);
		m_openhardsolution = configEntity.open_hard_solution;
		// open_hard_solution and open_gl are used directly as array indexes, so saved values must
		// be in range.
		tv_setting_hard_solution.setText(listhardware_expedite_array[m_openhardsolution]);
		
		if (configEntity.isShowVideoInfo)
		{
			m_tv_showvedioinfo.setText(listShowVideoInfo[0]);
		}
		else {
			m_tv_showvedioinfo.setText(listShowVideoInfo[1]);
		}
		
		m_opengl  = configEntity.open_gl;
		imm_tv_setting_opengl.setText(""+listhardware_expedite_array[m_opengl]);
		
	    // The H.265 row shows only for room type 1, a server without mbServerUtf8, and a device
	    // that can encode H.265. Only in that case is m_h265 set, to 1 or 0 from the activity's
	    // current choice.
	    if (m_context.m_roomtype == 1 && !m_context.mbServerUtf8)
		{
	    	if (m_context.m_isCanEncodeH265) {
	    		imm_linearLayoutencodeh265.setVisibility(View.VISIBLE);
	    		
	    		if (m_context.m_isUseEncodeH265)
				{
					m_h265 = 1;
				}
				else {
					 m_h265 = 0;
				}
				imm_tv_setting_encodeh265.setText(""+listhardware_expedite_array[m_h265]);
			}
	    	else {
				imm_linearLayoutencodeh265.setVisibility(View.GONE);
			}
			
		}
	    else
		{
	    	imm_linearLayoutencodeh265.setVisibility(View.GONE);
		}
	    
	    // Booleans become indexes 1 and 0 so the same two-state array labels them and onClick can
	    // cycle them.
	    upnet = this.configEntity.isupnet ? 1 : 0 ;
	    downnet = this.configEntity.isdownnet ? 1 : 0;
	    
	    m_imm_tv_upnettv.setText( ""+listhardware_expedite_array[upnet]);
	    m_imm_tv_downnettv.setText(""+listhardware_expedite_array[downnet]);
		
	}

	/**
	 * Maps a size string to its quality label. "352*288" and "320*240" share the standard label,
	 * and any other unlisted size, such as "1920*1080", gets the highest label.
	 */
	public String getViewBySize(String size) {
		String mSize = "";
		if (size.equals("352*288") || size.equals("320*240")) {
			mSize = m_context.getResources().getString(
					R.string.imm_set_dlg_standard_definition);
		} else if (size.equals("640*480")) {
			mSize = m_context.getResources().getString(
					R.string.imm_set_dlg_high_definition);
		} 
		else if (size.equals("1280*720"))
		{
			mSize = m_context.getResources().getString(
					R.string.imm_set_dlg_super_clear);
		}else {
			mSize =m_context.getResources().getString(
					R.string.imm_set_dlg_super_high_vision);
		}
		return mSize;
	}

	/**
	 * Reverses getViewBySize for the four labels. The standard label always returns "352*288", and
	 * an unknown label falls back to "640*480".
	 */
	public String getSzieByView(String view) {
		String mSize;
		if (view
				.equals(m_context.getResources().getString(R.string.imm_set_dlg_standard_definition))) {
			mSize = "352*288";
		} else if (view
				.equals(m_context.getResources().getString(R.string.imm_set_dlg_high_definition))) {
			mSize = "640*480";
		} else if (view
				.equals(m_context.getResources().getString(R.string.imm_set_dlg_super_clear))) {
			mSize = "1280*720";
		} else if (view
				.equals(m_context.getResources().getString(R.string.imm_set_dlg_super_high_vision))) {
			mSize = "1920*1080";
		} else {
			mSize = "640*480";
		}

		return mSize;
	}

	/**
	 * The toggle rows advance their index modulo the array length, so with two entries 0 goes to 1
	 * and back to 0. Whatever branch runs, control reaches the saveConfig call at the end.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imm_linearLayoutsethard_solution) {
			m_openhardsolution = (++m_openhardsolution) % listhardware_expedite_array.length;
			tv_setting_hard_solution.setText(""
					+ listhardware_expedite_array[m_openhardsolution]);
			
			// Written at once, unlike upnet, downnet and m_h265, which reach storage only through
			// saveConfig or dismiss.
			configEntity.open_hard_solution = m_openhardsolution;
		}
		else if (v.getId() == R.id.imm_linearLayoutsetupnet) {
			upnet = (++upnet) % listhardware_expedite_array.length;
			m_imm_tv_upnettv.setText("" + listhardware_expedite_array[upnet]);
		}
		else if (v.getId() == R.id.imm_linearLayoutsetdownnet) {
			downnet = (++downnet) % listhardware_expedite_array.length;
			m_imm_tv_downnettv.setText("" + listhardware_expedite_array[downnet]);
		}
		else if (v.getId() == R.id.imm_linearLayoutsetshowvideo) {
			// The label index is the inverse of the new flag: true shows entry 0 and false shows
			// entry 1.
			int show = 1 ;
			if (configEntity.isShowVideoInfo) {
				configEntity.isShowVideoInfo = false;
				show = 1;
			}
			else{
				configEntity.isShowVideoInfo = true;
				show = 0;
			}
			m_tv_showvedioinfo.setText(listShowVideoInfo[show]);
		}
		else if (v.getId() == R.id.imm_linearLayoutopengl) {
			m_opengl = (++m_opengl) % listhardware_expedite_array.length;
			imm_tv_setting_opengl.setText("" + listhardware_expedite_array[m_opengl]);
			
			configEntity.open_gl = m_opengl;
		}
		else if (v.getId() == R.id.imm_linearLayoutencodeh265)
		{
			m_h265 = (++m_h265) % listhardware_expedite_array.length;
			imm_tv_setting_encodeh265.setText("" + listhardware_expedite_array[m_h265]);
		}
		else if (v.getId() == R.id.imm_linearLayoutsettcpudp)
		{
			if (this.configEntity.protocolsend == 0) {
				this.configEntity.protocolsend  = 1;
			}
			else {
				this.configEntity.protocolsend = 0;
			}
			tv_tcpudp.setText(listTcpUdp_Array[this.configEntity.protocolsend]);
		}
		else if (v.getId() == R.id.imm_linearLayoutsettcpudprcv)
		{
			// Cycles 0 to 1 to 2 and back to 0. A value outside 0..2 stays unchanged and is then
			// used as an index.
			if (this.configEntity.protocol == 0) {
				this.configEntity.protocol = 1;
			}
			else if (this.configEntity.protocol == 1) {
				this.configEntity.protocol = 2;
			}
			else if (this.configEntity.protocol == 2) {
				this.configEntity.protocol = 0;
			}
			
			tv_tcpudprcv.setText(listTcpUdp_Arrayrcv[this.configEntity.protocol]);
		}
		else if (v.getId() == R.id.imm_linearLayoutset2) {
			//设置帧率
			String frame = ""+this.configEntity.frameRate+"";
			
			int position = 0;
			for (int i = 0, m = listVideoFps.length; i < m; i++) {
				if (frame.equals(listVideoFps[i])) {
					position = i;
					break;
				}
			}
			// Finds the current rate and moves to the next entry, wrapping to the first. After a
			// match, i points at the new value, and the loop's own increment steps past it, so the
			// new rate is not matched again in the same pass. Example: {"10","15","20"} at 20
			// gives i=3, which wraps to 0, so the rate becomes 10. If the current rate is not
			// listed, nothing changes.
			for (int i = 0; i < listVideoFps.length; i++) {
				if (this.configEntity.frameRate == Integer.parseInt(listVideoFps[i])) {
					i++;
					if (i == listVideoFps.length) {
						i = 0;
					}
					this.configEntity.frameRate = Integer.parseInt(listVideoFps[i]);
					m_tvVideoFps.setText("" + this.configEntity.frameRate);
				}
			}
			
		}
		else if (v.getId() == R.id.imm_linearLayoutset3)
		{
			//设置分辨率
			int position = 0;
			// Preselects the current preview size in the chooser, or the first item if the size is
			// not in the filtered list.
			int size_len = listSize.length;
			
			for (int i = 0, m = size_len; i < m; i++) {
				if (configEntity.previewSize.equals(listSize[i])) {
					position = i;
					break;
				}
			}
			new AlertDialog.Builder(m_context)
			.setTitle("请选择")
			.setSingleChoiceItems(listSize, position,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// The chosen size goes straight into configEntity. It is persisted by
							// the next click's saveConfig or the OK path.
							configEntity.previewSize = listSize[which];
							m_tvlistSize.setText(configEntity.previewSize);
							dialog.dismiss();
						}

					}
					).show();
			
		}
		else if (v.getId() == R.id.imm_linearLayoutset5)
		{
			//设置流量
			int flowPosition =0;
			
		    
			// Advances the flow to the next listed value and wraps to the first after the last.
			// Example: with {256,512}, 512 becomes 256. A flow not in the list is left unchanged.
			for(int j = 0;j<listFlow.length;j++)
		    {
		        //得到空格的位置
		        int  n1 = listFlow[j].indexOf(' ');
		        //截取 
	            int cutValue = Integer .parseInt(listFlow[j].substring(0,n1));
	            
	            if (cutValue == this.configEntity.flow)
	            {
	            	if ((j+1)==listFlow.length)
					{
	            		flowPosition = 0;
					}
	            	else {
	            		flowPosition = ++j;
					}     
	            	
	            	this.configEntity.flow = Integer .parseInt(listFlow[flowPosition].substring(0,listFlow[flowPosition].indexOf(' ')));
			    		
		    		m_tvlistFlow.setText((this.configEntity.flow) +" kbps");
		    			            
	            	break;//相等后不再比较下一个
	            }
	       
		    }
		}
		else if (v.getId() == R.id.imm_set_layout1_ok)
		{
			// Persists the settings, then dismisses. dismiss itself also posts message 1066 with
			// the entity, and another 1066 follows here.
			saveConfig();
			
			dismiss();	
			
			Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1066,this.configEntity);
			ActiveMeeting7Activity.mHandler.sendMessage(msg);
		}
		else if (v.getId() == R.id.imm_set_layout1_cancel)
		{
			// Cancel only closes the dialog, but the saveConfig after the branch chain still
			// stores whatever configEntity holds.
			dismiss();
		}

		// Runs after every branch, so each toggle is persisted immediately and not only on OK.
		saveConfig();
	}

	
	//保存设置并通知界面刷新
	public void saveConfig1()
	{
		saveConfig();
		
		dismiss();
		
		Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1066,this.configEntity);
		ActiveMeeting7Activity.mHandler.sendMessage(msg);
	}
	
	
	/**
	 * Looks up the views in the dialog layout and registers this dialog as the click listener for
	 * each setting row. The ids here are the ones onClick compares against.
	 */
	private void InitViewPager()
	{
		imm_linearLayoutsetupnet = (LinearLayout) this.findViewById(R.id.imm_linearLayoutsetupnet);
		imm_linearLayoutsetdownnet = (LinearLayout) this.findViewById(R.id.imm_linearLayoutsetdownnet);
		imm_setting_context_layout = (LinearLayout) this
				.findViewById(R.id.imm_setting_context_layout);
		imm_linearLayoutopengl = (LinearLayout) this
				.findViewById(R.id.imm_linearLayoutopengl);
		imm_linearLayoutencodeh265 = (LinearLayout) this
				.findViewById(R.id.imm_linearLayoutencodeh265);
		m_tvVideoFps = (TextView) this
				.findViewById(R.id.imm_tv_camara_fps);
		m_tvlistSize = (TextView) this
				.findViewById(R.id.imm_setting_camara_size);
		m_tvlistFlow = (TextView) this
				.findViewById(R.id.imm_setting_camara_flow);
		
		this.imm_tv_setting_opengl = (TextView) this
				.findViewById(R.id.imm_tv_setting_opengl);
		
		this.imm_tv_setting_encodeh265 = (TextView)this.findViewById(R.id.imm_tv_setting_encodeh265);
		
		this.m_linear2 = (LinearLayout) this.findViewById(R.id.imm_linearLayoutset2);
		this.m_linear3 = (LinearLayout) this.findViewById(R.id.imm_linearLayoutset3);
		this.m_linear5 = (LinearLayout) this.findViewById(R.id.imm_linearLayoutset5);
		this.m_linearshowvideo = (LinearLayout) this.findViewById(R.id.imm_linearLayoutsetshowvideo);
		this.tv_tcpudp = (TextView) this.findViewById(R.id.imm_tv_tcpudp);
		this.tv_tcpudprcv = (TextView) this.findViewById(R.id.imm_tv_tcpudprcv);
		this.tv_setting_hard_solution = (TextView) this.findViewById(R.id.imm_tv_setting_hard_solution);
		this.m_tv_showvedioinfo = (TextView) this.findViewById(R.id.imm_tv_showvedioinfo);
		this.linearLayoutsethard_solution = (LinearLayout) this.findViewById(R.id.imm_linearLayoutsethard_solution);
		this.linearLayoutsettcpudp = (LinearLayout) this.findViewById(R.id.imm_linearLayoutsettcpudp);
		this.linearLayoutsettcpudprcv = (LinearLayout) this.findViewById(R.id.imm_linearLayoutsettcpudprcv);
		this.m_imm_tv_upnettv = (TextView) this.findViewById(R.id.imm_tv_upnettv);
		this.m_imm_tv_downnettv = (TextView) this.findViewById(R.id.imm_tv_downnettv);

		linearLayoutsethard_solution.setOnClickListener(this);
		imm_linearLayoutsetupnet.setOnClickListener(this);
		imm_linearLayoutsetdownnet.setOnClickListener(this);
		m_linear2.setOnClickListener(this);
		m_linear3.setOnClickListener(this);
		m_linear5.setOnClickListener(this);
		linearLayoutsettcpudp.setOnClickListener(this);
		m_linearshowvideo.setOnClickListener(this);
		imm_linearLayoutopengl.setOnClickListener(this);
		linearLayoutsettcpudprcv.setOnClickListener(this);
		imm_linearLayoutencodeh265.setOnClickListener(this);
	}

	private void saveConfig() {
		// Only an index of exactly 1 counts as on, so 0 saves false.
		this.configEntity.isupnet = (upnet == 1);
		this.configEntity.isdownnet = (downnet == 1);
		ConfigService.SaveConfig(m_context, configEntity);
		
	}

	/**
	 * Every dismiss, including cancel, posts message 1066 so the activity refreshes with the
	 * entity. When the device can encode H.265, the choice is written as encodeCodeType 10 for
	 * H.265 or 3 otherwise, and the first surface is labelled to match. m_MySurfaceList must not
	 * be empty in that case. A hidden H.265 row keeps m_h265 at -1 or 0, which selects the H.264
	 * path.
	 */
	@Override
	public void dismiss() {
		super.dismiss();

		if (m_context.m_isCanEncodeH265)
		{
			sp = m_context.getSharedPreferences("loginInfo",
					ActiveMeeting7Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			if (m_h265 == 1) {
				ActiveMeeting7Activity.m_MySurfaceList.get(0).m_h265 = "H.265 ";
				m_setisUseEncodeH265 = true;
				
				editor.putInt("encodeCodeType", 10);
				editor.commit();
			}
			else {
				ActiveMeeting7Activity.m_MySurfaceList.get(0).m_h265 = "H.264 ";
				m_setisUseEncodeH265 = false;
				
				//保存设置
				editor.putInt("encodeCodeType", 3);
				editor.commit();
			}
		}
		
		//更新设置界面
		Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1066,this.configEntity);
		ActiveMeeting7Activity.mHandler.sendMessage(msg);
	}

	private void InitTextView(){
		}

	public void SetStream(int stream)
	{
	}

}
