/*
 * Lets the user edit the meeting's audio, video and network settings, held in a ConfigEntity that
 * the constructor loads through ConfigService. The constructor sets the layout, looks up the views
 * and registers this dialog as their click listener in InitViewPager, then fills every label from
 * the config in setData. The one onClick handler dispatches on view id: some rows toggle a value
 * in place, others open a single-choice AlertDialog whose callback writes into configEntity and
 * updates the label. Three tab buttons switch which rows are visible. OK saves the entity and
 * sends it to the activity's static handler; Cancel only dismisses.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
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
 * One View.OnClickListener serves every row, tab and button, so a new row needs both a listener
 * registration in InitViewPager and an id branch in onClick.
 */
public class SeetingDialog extends Dialog implements View.OnClickListener {
	/**
	 * The constructor casts its Context to this type, so the dialog can only be built from an
	 * ActiveMeeting7Activity; any other context throws ClassCastException.
	 */
	ActiveMeeting7Activity m_context;

	/**
	 * The label arrays are filled in setData. Integer fields of configEntity are used directly as
	 * positions in them, so stored values must stay inside each array's bounds.
	 */
	private String[] listShowVideoInfo;
	private String[] listTcpUdp_Array;
	private String[] listmaxrcvvideo_Array;

	private String[] listvideo_compact_array;
	private String[] listhardware_expedite_array;
	private String[] listaudioAlgorithm;
	private String[] listcheckbox_AEC;
	private String[] listSize;
	private String[] listQuality;
	private String[] listFlow;
	private String[] listVideoFps;
	private String[] listprotocol;

	public int m_ncompact_array = 0;

	public int m_nVideoFps = 0;
	public int m_nlistSize = 0;
	public int m_nlistQuality = 0;
	public int m_nlistFlow = 0;

	public int m_expedite_array = 0;

	/**
	 * Current position in listhardware_expedite_array for the hard-solution row. It starts from
	 * the config in setData, advances on each click and is reset by the defaults button.
	 */
	private int m_openhardsolution = 1;

	private TextView m_tvVideoFps;
	private TextView m_tvvideo_compact_array;
	private TextView m_tvlistSize;
	private TextView m_tvlistQuality;
	private TextView m_tvlistFlow;
	private TextView m_tv_showvedioinfo;
	private TextView m_tvhardware_expedite_array;
	private TextView m_tvcheckbox_AEC;
	private TextView m_tvaudioAlgorithm;
	private TextView tv_tcpudp;
	private TextView tv_tcpudpsend;
	private TextView tv_maxrcvvideo;
	private Button tv_guid1;
	private Button tv_guid2;
	private Button tv_guid3;
	/**
	 * Index of the visible tab (0 to 2), kept in step with the highlighted tab button.
	 */
	private int currIndex = 0;

	/**
	 * The tab button now highlighted, so that setButton can give the previous one back its normal
	 * drawable.
	 */
	private View currentButton;
	public LinearLayout m_linear1 = null;
	public LinearLayout m_linear2 = null;
	public LinearLayout m_linear3 = null;
	public LinearLayout m_linear4 = null;
	public LinearLayout m_linear5 = null;
	public LinearLayout m_linear6 = null;
	public LinearLayout m_linear7 = null;
	public LinearLayout m_linear8 = null;
	public LinearLayout linearmaxrcvvideo = null;
	public LinearLayout linearLayoutsettcpudp = null;
	public LinearLayout linearLayoutsettcpudpsend = null;
	public LinearLayout m_linearshowvideo = null;
	public Button m_linear9 = null;

	public Button m_setOK = null;
	public Button m_setCancel = null;

	public LinearLayout linearLayoutsethard_solution = null;
	public TextView tv_setting_hard_solution = null;

	private LayoutInflater inflater;

	/**
	 * Loaded once in the constructor. Every handler changes this object, and only the OK button
	 * persists it.
	 */
	private ConfigEntity configEntity;

	/**
	 * Order matters: the layout must be set before InitViewPager calls findViewById, and the
	 * config and views must exist before setData reads one and writes into the other.
	 */
	public SeetingDialog(Context context, int theme) {
		super(context, theme);

		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_setting_lay1);

		configEntity = ConfigService.LoadConfig(context);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		InitTextView();
		InitViewPager();
		setData();
	}

	/**
	 * Turns camera sizes into the same "width*height" text used by the size resource array and by
	 * previewSize, e.g. 640 by 480 becomes "640*480", so plain string equality can compare them.
	 */
	private static List<String> sizeListToStringList(final List<Camera.Size> sizeList) {
		List<String> strList = new ArrayList<String>();

		for (Camera.Size size : sizeList) {
			strList.add(String.format("%d*%d", size.width, size.height));
		}
		return strList;
	}

	/**
	 * Keeps only the listSize entries that also appear in the given list, in listSize's own order.
	 * Example: listSize {"320*240","640*480"} and supported {"640*480","1280*720"} leaves
	 * {"640*480"}. A null or empty list leaves listSize untouched; a list with no overlap empties
	 * it.
	 */
	public void filterUnsupported(List<String> list) {
		if(list == null || list.size() < 1) {
			return;
		}
		ArrayList<String> retList = new ArrayList<String>();
		for(String str : listSize) {
			if(list.indexOf(str) >=0) {
				retList.add(str);
			}
		}
		listSize = retList.toArray(new String[retList.size()]);
	}

	/**
	 * Builds every label array and shows the stored config in each text view, then highlights the
	 * first tab. It reads configEntity, so it must run after the config is loaded and the views
	 * are found.
	 */
	private void setData() {

		listTcpUdp_Array = new String[] {"TCP", "UDP" };

		listmaxrcvvideo_Array = new String[] { "4", "6", "9" };

		listSize = m_context.getResources().getStringArray(
				R.array.imm_camara_setting_size_array);
		// The camera parameters are a static field of VidEncWindow; while it is null, the full
		// resource list of sizes is offered.
		if(VidEncWindow.mParameters != null) {
			List<Camera.Size> tmp = VidEncWindow.mParameters.getSupportedPreviewSizes();
			filterUnsupported(sizeListToStringList(tmp));
		}

		listQuality = m_context.getResources().getStringArray(
				R.array.imm_camara_setting_quality_array);
		// Every flow entry must start with an integer followed by a space, such as "384 kbps",
		// because its numeric part is cut at the first space and parsed.
		listFlow = m_context.getResources().getStringArray(
				R.array.imm_camara_setting_flow_array);

		for (int i = 0; i < listFlow.length; i++) {
			String cur = listFlow[i];
			String split = cur.substring(0, cur.indexOf(' '));
			if (Integer.parseInt(split) > ActiveMeeting7Activity.m_MaxBandWidth) {
				break;
			}
		}

		listVideoFps = m_context.getResources().getStringArray(
				R.array.imm_setting_video_fps_array);
		listvideo_compact_array = m_context.getResources().getStringArray(
				R.array.imm_setting_video_compact_array);
		listhardware_expedite_array = m_context.getResources().getStringArray(
				R.array.imm_setting_video_hardware_expedite_array);
		listaudioAlgorithm = m_context.getResources().getStringArray(
				R.array.imm_setting_audio_algorithm_array);
		listcheckbox_AEC = m_context.getResources().getStringArray(
				R.array.imm_setting_checkbox_AEC);
		listShowVideoInfo = m_context.getResources().getStringArray(
				R.array.imm_setting_show_video);

		m_tvvideo_compact_array
				.setText(listvideo_compact_array[configEntity.videoCompact]);
		// The frame rate and preview size are shown as stored and are not checked against the
		// lists here.
		m_tvVideoFps.setText("" + configEntity.frameRate);
		m_tvlistSize.setText(configEntity.previewSize);
		m_tvlistQuality.setText(listQuality[configEntity.quality]);
		m_tvlistFlow.setText(configEntity.flow + " kbps");
		m_tvhardware_expedite_array
				.setText(listhardware_expedite_array[configEntity.hardware_expedite]);
		m_tvcheckbox_AEC.setText(listcheckbox_AEC[configEntity.isAECEnable]);
		// Position 0 of listShowVideoInfo stands for shown and position 1 for hidden; the toggle
		// branch and the defaults use the same mapping.
		if (configEntity.isShowVideoInfo) {
			m_tv_showvedioinfo.setText(listShowVideoInfo[0]);
		} else {
			m_tv_showvedioinfo.setText(listShowVideoInfo[1]);
		}
		m_tvaudioAlgorithm
				.setText(listaudioAlgorithm[configEntity.audioAlgorithm]);
		// Protocol 0 is shown as TCP and any other value as UDP, matching positions 0 and 1 of
		// listTcpUdp_Array.
		if (configEntity.protocol == 0) {
			tv_tcpudp.setText("TCP");
		} else {
			tv_tcpudp.setText("UDP");
		}

		if (configEntity.protocolsend == 0) {
			tv_tcpudpsend.setText("TCP");
		} else {
			tv_tcpudpsend.setText("UDP");
		}
		tv_maxrcvvideo.setText(configEntity.max_rcvvideo + "");

		// The field takes the stored value so that later clicks cycle on from it.
		m_openhardsolution = configEntity.open_hard_solution;
		tv_setting_hard_solution
				.setText(listhardware_expedite_array[m_openhardsolution]);

		// Only the first tab button is highlighted here; row visibility stays as the layout
		// defines it until SetGUIDShow runs.
		currIndex = 0;
		setButton(tv_guid1);
	}

	/**
	 * Each branch handles one view id and returns. Picker branches show the current value as the
	 * checked item, and their item callback stores the chosen position or value, updates the label
	 * and dismisses the picker.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		if (viewId == R.id.imm_linearLayoutsethard_solution) {
			// Cycles through the labels with wraparound; with a two-entry array, position 1
			// becomes (1 + 1) % 2 = 0.
			m_openhardsolution = (++m_openhardsolution)
					% listhardware_expedite_array.length;
			tv_setting_hard_solution.setText(""
					+ listhardware_expedite_array[m_openhardsolution]);
			configEntity.open_hard_solution = m_openhardsolution;
			return;
		}

		if (viewId == R.id.imm_linearLayoutsettcpudp) {
			// Flips the receive protocol between 0 and 1, then shows the matching TCP or UDP
			// label.
			if (configEntity.protocol == 0) {
				configEntity.protocol = 1;
			} else {
				configEntity.protocol = 0;
			}
			tv_tcpudp.setText(listTcpUdp_Array[configEntity.protocol]);
			return;
		}

		if (viewId == R.id.imm_linearmaxrcvvideo) {
			// when nothing matches, the index ends past the list and no item is checked
			int nSnum = 0;
			try {
				for (; nSnum < listmaxrcvvideo_Array.length; nSnum++) {
					String item = listmaxrcvvideo_Array[nSnum];
					if (item.equals("" + configEntity.max_rcvvideo)) {
						break;
					}
				}
			} catch (Exception e) {
			}

			AlertDialog.Builder b = new AlertDialog.Builder(m_context).setTitle("请选择(重启生效)")
					.setSingleChoiceItems(listmaxrcvvideo_Array, nSnum,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The chosen label is parsed back to an int, e.g. choosing "6"
									// stores 6.
									configEntity.max_rcvvideo = Integer
											.parseInt(listmaxrcvvideo_Array[which]);
									tv_maxrcvvideo
											.setText(listmaxrcvvideo_Array[which]);
									dialog.dismiss();
								}
							});
			b.show();
			return;
		}

		if (viewId == R.id.imm_linearLayoutsettcpudpsend) {
			if (configEntity.protocolsend == 0) {
				configEntity.protocolsend = 1;
			} else {
				configEntity.protocolsend = 0;
			}
			tv_tcpudpsend.setText(listTcpUdp_Array[configEntity.protocolsend]);

			return;
		}

		// Stores the chosen position itself as videoCompact, so the list order defines what each
		// stored value means.
		if (viewId == R.id.imm_linearLayoutset1) {
			AlertDialog.Builder b = new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(listvideo_compact_array,
							configEntity.videoCompact,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									configEntity.videoCompact = which;
									m_tvvideo_compact_array
											.setText(listvideo_compact_array[which]);
									dialog.dismiss();
								}
							});
			b.show();
			return;
		}

		if (viewId == R.id.imm_linearLayoutset2) {
			// Looks for the label equal to the frame rate written as text; a rate of 15 matches an
			// entry "15". When nothing matches, -1 is passed, so the picker opens with no item
			// checked.
			int nFps = 0;
			int cfps = listVideoFps.length;

			for (; nFps < cfps; nFps++) {
				String item = listVideoFps[nFps];
				if ((configEntity.frameRate + "").equals(item)) {
					break;
				}
			}
			if (nFps == cfps) {
				nFps = -1;
			}
			if (nFps < cfps) {
				AlertDialog.Builder b = new AlertDialog.Builder(m_context).setTitle("请选择")
						.setSingleChoiceItems(listVideoFps, nFps,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// If the chosen label is not a number, frameRate keeps its
										// old value and the picker still closes.
										try {
											configEntity.frameRate = Integer
													.parseInt(listVideoFps[which]);
											m_tvVideoFps.setText(""
													+ configEntity.frameRate);
										} catch (Exception e) {
										}
										dialog.dismiss();
									}
								});
				b.show();
			}
			return;
		}

		if (viewId == R.id.imm_linearLayoutset3) {
			// Finds the stored size in the filtered list. A size that is no longer offered falls
			// back to the first item, and an empty list leaves position 0.
			int nSnum = 0;
			int cSnum = listSize.length;

			for (int i = 0; i < cSnum; i++) {
				String item = listSize[i];
				if (configEntity.previewSize.equals(item)) {
					nSnum = i;
					break;
				}
				if (i == (cSnum - 1)) {
					nSnum = 0;
					break;
				}
			}

			AlertDialog.Builder b = new AlertDialog.Builder(m_context).setTitle("请选择")
					.setSingleChoiceItems(listSize, nSnum,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The chosen "width*height" string is stored as it is.
									configEntity.previewSize = listSize[which];
									m_tvlistSize
											.setText(configEntity.previewSize);
									dialog.dismiss();
								}
							});
			b.show();
			return;
		}

		if (viewId == R.id.imm_linearLayoutset4) {
			// Quality is stored as the chosen position in listQuality.
			AlertDialog.Builder b = new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(listQuality, configEntity.quality,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									configEntity.quality = which;
									m_tvlistQuality
											.setText(listQuality[configEntity.quality]);
									dialog.dismiss();
								}
							});
			b.show();
			return;
		}

		if (viewId == R.id.imm_linearLayoutset5) {
			// Matches labels against the flow value plus " kbps", so a flow of 512 checks "512
			// kbps"; with no match the first item stays checked.
			int nSnum = 0;
			int cSnum = listFlow.length;

			for (int i = 0; i < cSnum; i++) {
				String item = listFlow[i];
				if (item.equals(configEntity.flow + " kbps")) {
					nSnum = i;
					break;
				}
			}
			if (nSnum == cSnum) {
				nSnum = 0;
			}

			AlertDialog.Builder b = new AlertDialog.Builder(m_context).setTitle("请选择")
					.setSingleChoiceItems(listFlow, nSnum,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									try {
										// Parses the digits before the first space, e.g. "768
										// kbps" gives 768. If that fails, flow is set to 384 and
										// the label shows that value.
										configEntity.flow = Integer
												.parseInt(listFlow[which]
														.substring(
																0,
																listFlow[which]
																		.indexOf(' ')));
									} catch (Exception e) {
										configEntity.flow = 384;
									}
									m_tvlistFlow.setText(configEntity.flow
											+ " kbps");
									dialog.dismiss();
								}
							});

			b.show();

			return;
		}

		if (viewId == R.id.imm_linearLayoutset6) {
			// Hardware expedite only alternates between 0 and 1, unlike the hard-solution row,
			// which cycles through the whole array.
			if (configEntity.hardware_expedite == 0) {
				configEntity.hardware_expedite = 1;
			} else {
				configEntity.hardware_expedite = 0;
			}
			m_tvhardware_expedite_array
					.setText(listhardware_expedite_array[configEntity.hardware_expedite]);

			return;
		}
		// 音频是否使用回音消除的算法
		if (viewId == R.id.imm_linearLayoutset2_1) {
			// The stored AEC value is used as the checked position, and the chosen position is
			// written back as an int.
			AlertDialog.Builder b = new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(listcheckbox_AEC,
							configEntity.isAECEnable,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									configEntity.isAECEnable = which;
									m_tvcheckbox_AEC
											.setText(listcheckbox_AEC[configEntity.isAECEnable]);
									dialog.dismiss();
								}
							});
			b.show();
			return;
		}

		if (viewId == R.id.imm_linearLayoutset2_2) {
			// Audio algorithm is stored as the chosen position in listaudioAlgorithm.
			AlertDialog.Builder b = new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(listaudioAlgorithm,
							configEntity.audioAlgorithm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									configEntity.audioAlgorithm = which;
									m_tvaudioAlgorithm
											.setText(listaudioAlgorithm[configEntity.audioAlgorithm]);
									dialog.dismiss();
								}
							});
			b.show();
			return;
		}

		if (viewId == R.id.imm_linearLayoutsetshowvideo) {
			// flag holds the label position for the new state: 0 after switching on and 1 after
			// switching off.
			int flag = 1;
			if (configEntity.isShowVideoInfo) {
				configEntity.isShowVideoInfo = false;
			} else {
				configEntity.isShowVideoInfo = true;
				flag = 0;
			}
			m_tv_showvedioinfo.setText(listShowVideoInfo[flag]);

			return;
		}

		if (viewId == R.id.imm_linearLayoutset2_3) // 设置默认
		{
			// 华为设备用 0，其他设备用 1
			if(Build.MANUFACTURER.contains("HUAWEI") || Build.MANUFACTURER.contains("huawei")){
				m_openhardsolution = 0;
			}else{
				m_openhardsolution = 1;
			}

			// Both the field and the config get the device-based value, so a later click on the
			// row cycles on from it.
			tv_setting_hard_solution.setText(""
					+ listhardware_expedite_array[m_openhardsolution]);
			configEntity.open_hard_solution = m_openhardsolution;

			// The defaults refer to fixed positions, so listVideoFps needs at least three entries
			// and listFlow at least four, or this branch throws.
			configEntity.videoCompact = 1;
			m_tvvideo_compact_array
					.setText(listvideo_compact_array[configEntity.videoCompact]);

			configEntity.frameRate = Integer.parseInt(listVideoFps[2]);
			m_tvVideoFps.setText("" + configEntity.frameRate);

			// Default transport is UDP for receiving (protocol 1) and TCP for sending
			// (protocolsend 0); the labels are written directly, not looked up in
			// listTcpUdp_Array.
			tv_tcpudpsend.setText("TCP");
			tv_tcpudp.setText("UDP");
			configEntity.protocol = 1;
			configEntity.protocolsend = 0;

			// 640*480 is preferred but is replaced below by the first supported size when the
			// camera list lacks it. If listSize is empty, 640*480 stays.
			configEntity.previewSize = "640*480";

			configEntity.max_rcvvideo = 4;
			tv_maxrcvvideo.setText("" + configEntity.max_rcvvideo);

			int nSnum = 0;
			int cSnum = listSize.length;

			for (int i = 0; i < cSnum; i++) {
				String item = listSize[i];
				if (configEntity.previewSize.equals(item)) {
					nSnum = i;
					break;
				}
				if (i == (cSnum - 1)) {
					nSnum = 0;
					break;
				}
			}
			if (cSnum > 0) {
				configEntity.previewSize = listSize[nSnum];
			}
			m_tvlistSize.setText(configEntity.previewSize);

			configEntity.quality = 1;
			m_tvlistQuality.setText(listQuality[configEntity.quality]);

			// The default flow is the number before the first space of the fourth flow entry.
			configEntity.flow = Integer.parseInt(listFlow[3].substring(0,
					listFlow[3].indexOf(' ')));
			m_tvlistFlow.setText(configEntity.flow + " kbps");

			configEntity.hardware_expedite = 1;
			m_tvhardware_expedite_array
					.setText(listhardware_expedite_array[configEntity.hardware_expedite]);

			configEntity.isAECEnable = 0;
			m_tvcheckbox_AEC.setText(listcheckbox_AEC[configEntity.isAECEnable]);

			configEntity.audioAlgorithm = 1;
			m_tvaudioAlgorithm
					.setText(listaudioAlgorithm[configEntity.audioAlgorithm]);

			// Video info is hidden by default, which matches label position 1.
			configEntity.isShowVideoInfo = false;
			m_tv_showvedioinfo.setText(listShowVideoInfo[1]);

			return;

		}

		if (viewId == R.id.imm_set_layout1_ok) // 确定
		{
			// Saves first, then closes, then passes the same configEntity to the activity's static
			// handler in a message with code 1066.
			saveConfig();
			dismiss();
			Message message = AppMessage.GetMessage(
					ActiveMeeting7Activity.mHandler, 1066,
					configEntity);
			ActiveMeeting7Activity.mHandler.sendMessage(message);
			return;
		}

		if (viewId == R.id.imm_set_layout1_cancel) // 取消
		{
			// Closes without calling saveConfig or sending any message.
			dismiss();
			return;
		}

		// The three tab buttons select tabs 0, 1 and 2 in SetGUIDShow.
		if (viewId == R.id.imm_tv_guid1) {
			SetGUIDShow(0);
			return;
		}

		if (viewId == R.id.imm_tv_guid2) {
			SetGUIDShow(1);
			return;
		}

		if (viewId == R.id.imm_tv_guid3) {
			SetGUIDShow(2);
			return;
		}
	}

	/**
	 * Shows the rows of one tab and hides the rest. Tab 0 shows rows set1 to set5, tab 1 the two
	 * audio rows and tab 2 the remaining rows. The defaults, OK and Cancel buttons are never
	 * hidden. Any other value changes nothing.
	 */
	public void SetGUIDShow(int item) {
		switch (item) {
		case 0: // 音视频
		{
			currIndex = 0;
			m_linear1.setVisibility(View.VISIBLE);
			m_linear2.setVisibility(View.VISIBLE);
			m_linear3.setVisibility(View.VISIBLE);
			m_linear4.setVisibility(View.VISIBLE);
			m_linear5.setVisibility(View.VISIBLE);
			m_linear6.setVisibility(View.GONE);
			m_linear7.setVisibility(View.GONE);
			m_linear8.setVisibility(View.GONE);
			linearmaxrcvvideo.setVisibility(View.GONE);
			m_linearshowvideo.setVisibility(View.GONE);
			linearLayoutsettcpudp.setVisibility(View.GONE);
			linearLayoutsethard_solution.setVisibility(View.GONE);
			linearLayoutsettcpudpsend.setVisibility(View.GONE);

			setButton(tv_guid1);
			break;
		}
		case 1: // 预览音效
		{
			currIndex = 1;
			m_linear1.setVisibility(View.GONE);
			m_linear2.setVisibility(View.GONE);
			m_linear3.setVisibility(View.GONE);
			m_linear4.setVisibility(View.GONE);
			m_linear5.setVisibility(View.GONE);
			m_linear6.setVisibility(View.GONE);
			m_linear7.setVisibility(View.VISIBLE);
			m_linear8.setVisibility(View.VISIBLE);
			linearmaxrcvvideo.setVisibility(View.GONE);
			m_linearshowvideo.setVisibility(View.GONE);
			linearLayoutsettcpudp.setVisibility(View.GONE);
			linearLayoutsethard_solution.setVisibility(View.GONE);
			linearLayoutsettcpudpsend.setVisibility(View.GONE);

			setButton(tv_guid2);
			break;
		}

		case 2: // 其他
		{
			currIndex = 2;
			m_linear1.setVisibility(View.GONE);
			m_linear2.setVisibility(View.GONE);
			m_linear3.setVisibility(View.GONE);
			m_linear4.setVisibility(View.GONE);
			m_linear5.setVisibility(View.GONE);
			m_linear6.setVisibility(View.VISIBLE);
			m_linear7.setVisibility(View.GONE);
			m_linear8.setVisibility(View.GONE);
			linearmaxrcvvideo.setVisibility(View.VISIBLE);
			m_linearshowvideo.setVisibility(View.VISIBLE);
			linearLayoutsettcpudp.setVisibility(View.VISIBLE);
			linearLayoutsethard_solution.setVisibility(View.VISIBLE);
			linearLayoutsettcpudpsend.setVisibility(View.VISIBLE);

			setButton(tv_guid3);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Finds every view in the dialog layout and registers this dialog as its click listener. It
	 * must run after setContentView; a view id missing from the layout gives null and a
	 * NullPointerException here.
	 */
	private void InitViewPager() {
		m_tvvideo_compact_array = (TextView) findViewById(R.id.imm_tv_video_compact);
		m_tvVideoFps = (TextView) findViewById(R.id.imm_tv_camara_fps);
		m_tvlistSize = (TextView) findViewById(R.id.imm_setting_camara_size);
		m_tvlistQuality = (TextView) findViewById(R.id.imm_setting_camara_quality);
		m_tvlistFlow = (TextView) findViewById(R.id.imm_setting_camara_flow);
		m_tvhardware_expedite_array = (TextView) findViewById(R.id.imm_setting_camara_hardware_expedite);
		m_tvcheckbox_AEC = (TextView) findViewById(R.id.imm_tv_checkbox_aec);
		m_tvaudioAlgorithm = (TextView) findViewById(R.id.imm_tv_audioalgorithm);
		m_tv_showvedioinfo = (TextView) findViewById(R.id.imm_tv_showvedioinfo);
		tv_tcpudp = (TextView) findViewById(R.id.imm_tv_tcpudp);
		tv_tcpudpsend = (TextView) findViewById(R.id.imm_tv_tcpudpsend);
		tv_maxrcvvideo = (TextView) findViewById(R.id.imm_tv_maxrcvvideo);
		tv_setting_hard_solution = (TextView) findViewById(R.id.imm_tv_setting_hard_solution);
		linearLayoutsethard_solution = (LinearLayout) findViewById(R.id.imm_linearLayoutsethard_solution);
		linearLayoutsethard_solution.setOnClickListener(this);
		linearLayoutsettcpudp = (LinearLayout) findViewById(R.id.imm_linearLayoutsettcpudp);
		linearLayoutsettcpudpsend = (LinearLayout) findViewById(R.id.imm_linearLayoutsettcpudpsend);

		m_linear1 = (LinearLayout) findViewById(R.id.imm_linearLayoutset1);
		m_linear2 = (LinearLayout) findViewById(R.id.imm_linearLayoutset2);
		m_linear3 = (LinearLayout) findViewById(R.id.imm_linearLayoutset3);
		m_linear4 = (LinearLayout) findViewById(R.id.imm_linearLayoutset4);
		m_linear5 = (LinearLayout) findViewById(R.id.imm_linearLayoutset5);
		m_linear6 = (LinearLayout) findViewById(R.id.imm_linearLayoutset6);
		m_linear7 = (LinearLayout) findViewById(R.id.imm_linearLayoutset2_1);
		m_linear8 = (LinearLayout) findViewById(R.id.imm_linearLayoutset2_2);
		linearmaxrcvvideo = (LinearLayout) findViewById(R.id.imm_linearmaxrcvvideo);

		tv_guid1 = (Button) findViewById(R.id.imm_tv_guid1);
		tv_guid2 = (Button) findViewById(R.id.imm_tv_guid2);
		tv_guid3 = (Button) findViewById(R.id.imm_tv_guid3);

		m_linearshowvideo = (LinearLayout) findViewById(R.id.imm_linearLayoutsetshowvideo);
		// The defaults control is a Button even though it is held in an m_linear field; its id
		// leads to the defaults branch in onClick.
		m_linear9 = (Button) findViewById(R.id.imm_linearLayoutset2_3);

		m_linear1.setOnClickListener(this);
		tv_guid1.setOnClickListener(this);
		tv_guid2.setOnClickListener(this);
		tv_guid3.setOnClickListener(this);
		m_linear2.setOnClickListener(this);
		m_linear3.setOnClickListener(this);
		m_linear4.setOnClickListener(this);
		m_linear5.setOnClickListener(this);
		m_linear6.setOnClickListener(this);
		m_linear7.setOnClickListener(this);
		m_linear8.setOnClickListener(this);
		linearmaxrcvvideo.setOnClickListener(this);
		linearLayoutsettcpudpsend.setOnClickListener(this);
		linearLayoutsettcpudp.setOnClickListener(this);

		m_linearshowvideo.setOnClickListener(this);
		m_linear9.setOnClickListener(this);

		m_setOK = (Button) findViewById(R.id.imm_set_layout1_ok);
		m_setCancel = (Button) findViewById(R.id.imm_set_layout1_cancel);

		m_setOK.setOnClickListener(this);
		m_setCancel.setOnClickListener(this);

	}

	/**
	 * Puts the normal drawable back on the previous tab only when it is a different view, then
	 * colors the new one. Selecting the tab that is already chosen leaves it colored.
	 */
	private void setButton(View button) {
		if ((currentButton != null)
				&& (currentButton.getId() != button.getId())) {
			currentButton.setBackgroundDrawable(m_context.getResources()
					.getDrawable(R.drawable.imm_set_btnitem1));
		}
		button.setBackgroundColor(m_context.getResources().getColor(
				R.color.imm_xiala_color));
		currentButton = button;
	}

	/**
	 * Persists the edited entity through ConfigService under the activity's context.
	 */
	private void saveConfig() {
		ConfigService.SaveConfig(m_context, configEntity);
	}

	private void InitTextView() {
	}
}
