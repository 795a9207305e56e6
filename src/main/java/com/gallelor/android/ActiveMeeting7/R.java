package com.gallelor.android.ActiveMeeting7;

public final class R {

	private R() {
	}

	/**
	 * xml
	 * 
	 */
	public static final class xml {

		private xml() {

		}

		/** 用于过滤显示的USB设备信息 **/
		public static final int device_filter = 2131820544;
	}

	/**
	 * style
	 * 
	 */
	public static final class style {

		private style() {

		}

		/** base app theme **/
		public static final int imm_AppBaseTheme = 2131689903;

		/** application theme (dark) **/
		public static final int imm_AppTheme = 2131689904;

		/** button样式,一个按钮样式 **/
		public static final int imm_ButtonStyle = 2131689905;

		public static final int imm_FullHeightDialog1 //
		= 2131689906;

		public static final int imm_FullHeightDialogCenter //
		= 2131689907;

		/** checkbox style **/
		public static final int imm_MyCheckBox = 2131689908;

		/** the textviewstyle for listview **/
		public static final int imm_TextViewStyle = 2131689909;

		/** Default app theme (light) **/
		public static final int imm_Theme_ActiveMeeting7 //
		= 2131689910;

		/** Translucent background for the loading screen **/
		public static final int imm_Theme_Dialog_Loading //
		= 2131689911;

		public static final int imm_customDialog = 2131689912;

		public static final int imm_dialog = 2131689913;

		public static final int imm_mSlide_meet_dlg = 2131689914;

		/** 登录页的输入框样式 **/
		public static final int imm_main_edit = 2131689915;

		/** 登录页的textview样式 **/
		public static final int imm_main_text = 2131689916;

		/** mueu icon layout style **/
		public static final int imm_mueu_icon_style = 2131689917;

		/** panel按钮样式 **/
		public static final int imm_panel_btn_style = 2131689918;

		/** panel的文本样式 **/
		public static final int imm_panel_style = 2131689919;

		/** panel的文本样式2 **/
		public static final int imm_panel_style2 = 2131689920;

		/** panel按钮的文本样式 **/
		public static final int imm_panel_text_style = 2131689921;

		/** panel按钮的文本样式7 **/
		public static final int imm_panel_text_style7 = 2131689922;

		/** panel按钮的文本样式8 **/
		public static final int imm_panel_text_style8 = 2131689923;

		/** room list imageview style **/
		public static final int imm_room_list_item_icon = 2131689924;

		/** listview的灰色文件 **/
		public static final int imm_room_list_item_tv_gray = 2131689925;

		/** 设置界面的文本样式1 **/
		public static final int imm_setting_text = 2131689926;

		/** 设置界面的提示文本样式1 **/
		public static final int imm_setting_text_tip = 2131689927;
	}

	/**
	 * string
	 * 
	 */
	public static final class string {

		private string() {

		}

		/** 协议类型:组播 **/
		public static final int imm_MultiCast = 2131624198;

		/** TAG_Position **/
		public static final int imm_TAG_Position //
		= 2131624199;

		/** TAG_Status **/
		public static final int imm_TAG_Status //
		= 2131624200;

		/** The_assistant_back **/
		public static final int imm_The_assistant_back = 2131624201;

		/** The_teacher_back **/
		public static final int imm_The_teacher_back = 2131624202;

		/** 生成时间 **/
		public static final int imm_about_version_generatedtime //
		= 2131624203;

		/** 需要管理员批准才能发言主讲人 **/
		public static final int imm_admin_allow_speak_wait //
		= 2131624204;

		/** 菜单的与会者 **/
		public static final int imm_all_menu_attendees_text //
		= 2131624205;

		/** 菜单的文档 **/
		public static final int imm_all_menu_doc_text = 2131624206;

		/** 菜单的分屏 **/
		public static final int imm_all_menu_fenping_text = 2131624207;

		/** 菜单的按钮房间控制 **/
		public static final int imm_all_menu_room_control_text //
		= 2131624208;

		/** 菜单的按钮设置 **/
		public static final int imm_all_menu_setting_text //
		= 2131624209;

		/** 申请发言 **/
		public static final int imm_all_menu_voicetospeak_close //
		= 2131624210;

		/** 取消申请 **/
		public static final int imm_all_menu_voicetospeak_open //
		= 2131624211;

		/** all_video **/
		public static final int imm_all_video = 2131624212;

		/** method_contacts_get **/
		public static final int imm_api_method_contacts_get //
		= 2131624213;

		/** method_invite **/
		public static final int imm_api_method_invite = 2131624214;

		/** request_password **/
		public static final int imm_api_request_pass = 2131624215;

		/** request_userid **/
		public static final int imm_api_request_uid = 2131624216;

		/** push请求地址 **/
		public static final int imm_app_host = 2131624217;

		/** app_host1 **/
		public static final int imm_app_host1 = 2131624218;

		/** app_key **/
		public static final int imm_app_key = 2131624219;

		/** 应用程序名称 **/
		public static final int imm_app_name = 2131624220;

		/** 应用类型名称 **/
		public static final int imm_app_type //
		= 2131624221;

		/** 应用类型名称 **/
		public static final int imm_application_type //
		= 2131624222;

		/** 与会者模式下设置成员 **/
		public static final int imm_att_adminmode_setspeaker //
		= 2131624223;

		/** 管理员批准您开麦，是否打开？ **/
		public static final int imm_att_isadmin_open_voice //
		= 2131624224;

		/** 管理员批准您成为主讲人，是否确定？ **/
		public static final int imm_att_isadmin_setspeaker //
		= 2131624225;

		/** 您已经成为主讲人 **/
		public static final int imm_att_setspeaker_success = 2131624226;

		/** 与会者，设置语音主讲人 **/
		public static final int imm_att_setvoice_main = 2131624227;

		/** 已关闭摄像头 **/
		public static final int imm_att_video_close //
		= 2131624228;

		/** 管理员要求您关闭摄像头，是否关闭？ **/
		public static final int imm_att_video_closecast //
		= 2131624229;

		/** 已打开摄像头 **/
		public static final int imm_att_video_open //
		= 2131624230;

		/** 管理员要求您打开摄像头，是否打开？ **/
		public static final int imm_att_video_opencast //
		= 2131624231;

		/** 已关闭语音 **/
		public static final int imm_att_voice_close //
		= 2131624232;

		/** 您可以打开语音了 **/
		public static final int imm_att_voice_open //
		= 2131624233;

		/** 拨打通信录第三方联系人回调接口类名称 **/
		public static final int imm_call_contact_third_party //
		= 2131624234;

		/** 摄像头 **/
		public static final int imm_camera = 2131624235;

		/** 当前您没有权限设置会商控制 **/
		public static final int imm_can_not_set_meet_control //
		= 2131624236;

		/** 取消 **/
		public static final int imm_cancel1 = 2131624237;

		/** 选择房间类型提示信息 **/
		public static final int imm_chioce_room = 2131624238;

		/** 确定 **/
		public static final int imm_comm_dialog_positive //
		= 2131624239;

		/** 提示 **/
		public static final int imm_comm_dialog_title //
		= 2131624240;

		/** 请重复输入手机号码 **/
		public static final int imm_comm_input_phoneagain //
		= 2131624241;

		/** 请输入手机号码 **/
		public static final int imm_comm_input_phonenum //
		= 2131624242;

		/** 版权申明 **/
		public static final int imm_company_copyright = 2131624243;

		/** 公司信息 **/
		public static final int imm_company_server_line //
		= 2131624244;

		/** 联系电话 **/
		public static final int imm_company_server_tel //
		= 2131624245;

		/** 在线 **/
		public static final int imm_count_online = 2131624246;

		/** 删除缓存 **/
		public static final int imm_delete_cache = 2131624247;

		/** 情况记事本名称 **/
		public static final int imm_dlg_note_title //
		= 2131624248;

		/** 搜索文档 **/
		public static final int imm_doc_search_add = 2131624249;

		/** 搜索文档 **/
		public static final int imm_doc_search_title //
		= 2131624250;

		/** 没有网络 **/
		public static final int imm_doc_server_change_fail //
		= 2131624251;

		/** 立即切换 **/
		public static final int imm_doc_server_change_now //
		= 2131624252;

		/** 您当前正在使用中心点上传的文档，点击立即切换文档服务器 **/
		public static final int imm_doc_server_upload_now //
		= 2131624253;

		/** 企业名称 **/
		public static final int imm_enterpris_name //
		= 2131624254;

		/** 退出 **/
		public static final int imm_exit = 2131624255;

		/** 您还有文件（或情况记录）未保存，是否保存？ **/
		public static final int imm_exit_not1 //
		= 2131624256;

		/** 文件名 **/
		public static final int imm_filename = 2131624257;

		/** 文件保存路径 **/
		public static final int imm_filesavepath //
		= 2131624258;

		/** 文档大小 **/
		public static final int imm_filesize = 2131624259;

		/** 前往 **/
		public static final int imm_finish = 2131624260;

		/** 请单击屏幕进入 **/
		public static final int imm_first_open_app //
		= 2131624261;

		/** 获取数据失败 **/
		public static final int imm_get_data_from_fail //
		= 2131624262;

		/** 高清 **/
		public static final int imm_high_definition //
		= 2131624263;

		/** iativemeeting_login_roomlist_third_party **/
		public static final int imm_iativemeeting_login_roomlist_third_party //
		= 2131624264;

		/** 隐藏会商名称列表界面的房间搜索 **/
		public static final int imm_is_hide_room_invite //
		= 2131624265;

		/** 是否隐藏应用程序设置 **/
		public static final int imm_is_hide_setting //
		= 2131624266;

		/** 房间号 **/
		public static final int imm_join_room_code //
		= 2131624267;

		/** join_room_id_value **/
		public static final int imm_join_room_id_value //
		= 2131624268;

		/** 会议室节点IP为空 **/
		public static final int imm_join_room_mcuip_isnull //
		= 2131624269;

		/** join_room_name_value **/
		public static final int imm_join_room_name_value //
		= 2131624270;

		/** join_room_time_title **/
		public static final int imm_join_room_time_title //
		= 2131624271;

		/** join_room_time_value **/
		public static final int imm_join_room_time_value //
		= 2131624272;

		/** join_room_title **/
		public static final int imm_join_room_title //
		= 2131624273;

		/** 匿名用户登录 **/
		public static final int imm_login_anonymous //
		= 2131624274;

		/** 自动登陆 **/
		public static final int imm_login_autologin //
		= 2131624275;

		/** 远程接入数到达上限 **/
		public static final int imm_login_error_countlimit //
		= 2131624276;

		/** 无法联通服务器 **/
		public static final int imm_login_error_internet //
		= 2131624277;

		/** 非管理员用户,禁止登陆 **/
		public static final int imm_login_error_nopower //
		= 2131624278;

		/** 非从节点不能登陆 **/
		public static final int imm_login_error_noslaver //
		= 2131624279;

		/** 用户已登陆 **/
		public static final int imm_login_error_userlogined //
		= 2131624280;

		/** login_error_userlogined_forceKickout **/
		public static final int imm_login_error_userlogined_forceKickout //
		= 2131624281;

		/** 用户登录账号、密码不能为空 **/
		public static final int imm_login_error_userwrong //
		= 2131624282;

		/** 请输入会议号 **/
		public static final int imm_login_hint_RoomID //
		= 2131624283;

		/** 请输入企业代码 **/
		public static final int imm_login_hint_enterprise_name //
		= 2131624284;

		/** 请输入密码 **/
		public static final int imm_login_hint_password //
		= 2131624285;

		/** 请输入服务器IP或域名 **/
		public static final int imm_login_hint_server_name //
		= 2131624286;

		/** 请输入用户名 **/
		public static final int imm_login_hint_username //
		= 2131624287;

		/** meeting_realtime **/
		public static final int imm_login_huikongnew_meeting //
		= 2131624288;

		/** liveUC **/
		public static final int imm_login_liveUC //
		= 2131624289;

		/** meeting_bg_third_party **/
		public static final int imm_login_meeting_bg_third_party //
		= 2131624290;

		/** 立即开始 **/
		public static final int imm_login_new_meeting //
		= 2131624291;

		/** 感谢您的使用，请退出应用程序 **/
		public static final int imm_login_please_out //
		= 2131624292;

		/** 保存密码 **/
		public static final int imm_login_save_password //
		= 2131624293;

		/** 服务器名称 **/
		public static final int imm_login_serverip_default //
		= 2131624294;

		/** 服务器端口 **/
		public static final int imm_login_serverport_default //
		= 2131624295;

		/** 高级设置 **/
		public static final int imm_login_set_advance = 2131624296;

		/** 登录 **/
		public static final int imm_login_text_LoginButton //
		= 2131624297;

		/** 选择协议 **/
		public static final int imm_login_text_Protocol //
		= 2131624298;

		/** 会议号 **/
		public static final int imm_login_text_RoomID //
		= 2131624299;

		/** 企业代码 **/
		public static final int imm_login_text_enterprise_name //
		= 2131624300;

		/** 密码 **/
		public static final int imm_login_text_password //
		= 2131624301;

		/** 会议密码 **/
		public static final int imm_login_text_password_meeting //
		= 2131624302;

		/** 服务器名称 **/
		public static final int imm_login_text_server_name //
		= 2131624303;

		/** 服务器端口 **/
		public static final int imm_login_text_serverport //
		= 2131624304;

		/** 账号 **/
		public static final int imm_login_text_username //
		= 2131624305;

		/** 用户名 **/
		public static final int imm_login_text_username2 //
		= 2131624306;

		/** 欢迎登录 **/
		public static final int imm_login_title = 2131624307;

		/** 在线 **/
		public static final int imm_m_host_online = 2131624308;

		/** 离线 **/
		public static final int imm_m_host_outline = 2131624309;

		/** 设置主讲人模式要求最少有一个主讲人(麦克风打开） **/
		public static final int imm_master_model_only_set_speaker //
		= 2131624310;

		/** 会议已开始 **/
		public static final int imm_meeting_is_starting //
		= 2131624311;

		/** 请输入会议密码 **/
		public static final int imm_meeting_password_title //
		= 2131624312;

		/** meeting_sign_ack **/
		public static final int imm_meeting_sign_ack //
		= 2131624313;

		/** 其他与会者暂时不允许看到我的视频 **/
		public static final int imm_menu_show_video //
		= 2131624314;

		/** 打开自己的摄像头并让所有与关闭 **/
		public static final int imm_menu_show_video_all //
		= 2131624315;

		/** 翻转 **/
		public static final int imm_mueu_camara_change_text //
		= 2131624316;

		/** 挂断 **/
		public static final int imm_mueu_hangup = 2131624317;

		/** 正在关 **/
		public static final int imm_mueu_video_controll_close_text //
		= 2131624318;

		/** 正在开 **/
		public static final int imm_mueu_video_controll_open_text //
		= 2131624319;

		/** 流畅 **/
		public static final int imm_mueu_video_model_change_hd //
		= 2131624320;

		/** 高清 **/
		public static final int imm_mueu_video_model_change_sd //
		= 2131624321;

		/** 我 **/
		public static final int imm_my = 2131624322;

		/** 网络错误 **/
		public static final int imm_net_error = 2131624323;

		/** 网络信号不好，请切换视频分辨率模式 **/
		public static final int imm_network_nogood_change_video //
		= 2131624324;

		/** 没有找到可用摄像头 **/
		public static final int imm_no_device = 2131624325;

		/** no_heping_change **/
		public static final int imm_no_heping_change //
		= 2131624326;

		/** 你还没有与会的房间 **/
		public static final int imm_no_login_room = 2131624327;

		/** 立即开始 **/
		public static final int imm_nologin_new_meeting //
		= 2131624328;

		/** 当前房间没有主讲人,请先设置主讲人 **/
		public static final int imm_noset_speaker_teacher //
		= 2131624329;

		/** 设置或取消您为主讲人 **/
		public static final int imm_noset_speaker_teacher2 //
		= 2131624330;

		/** 您可以看看有没有主讲人再发言 **/
		public static final int imm_noset_speaker_teacher3 //
		= 2131624331;

		/** 情况记事本的内容为空 **/
		public static final int imm_note_empty = 2131624332;

		/** 退出情况记录 **/
		public static final int imm_note_exit = 2131624333;

		/** 加载情况记录 **/
		public static final int imm_note_load = 2131624334;

		/** 当前路径下没有找到情况记录 **/
		public static final int imm_note_not_fond //
		= 2131624335;

		/** 情况记录默认文件名称 **/
		public static final int imm_note_path_default //
		= 2131624336;

		/** 情况记录保存 **/
		public static final int imm_note_save = 2131624337;

		/** 保存成功 **/
		public static final int imm_note_save_success //
		= 2131624338;

		/** 您的应用程序版本高于服务器，点立即升级更新 **/
		public static final int imm_notification_content //
		= 2131624339;

		/** 用户没有登录 **/
		public static final int imm_notification_nologin //
		= 2131624340;

		/** 您已经不是主讲人状态 **/
		public static final int imm_off_set_speaker_success1 //
		= 2131624341;

		/** 关闭主讲人成功 **/
		public static final int imm_off_set_speaker_success2 //
		= 2131624342;

		/** off_set_speaker_success3 **/
		public static final int imm_off_set_speaker_success3 //
		= 2131624343;

		/** off_set_speaker_success4 **/
		public static final int imm_off_set_speaker_success4 //
		= 2131624344;

		/** 确定 **/
		public static final int imm_ok = 2131624345;

		/** onload_please_wait **/
		public static final int imm_onload_please_wait //
		= 2131624346;

		/** 只有主持人可以打开或关闭视频 **/
		public static final int imm_only_compere_open_or_close_video //
		= 2131624347;

		/** 只有主持人可以打开或关闭语音 **/
		public static final int imm_only_compere_open_or_close_voice //
		= 2131624348;

		/** 只有主持人可以设置主讲人 **/
		public static final int imm_only_compere_set_speaker //
		= 2131624349;

		/** 只有主持人可以设置主讲人(在主屏) **/
		public static final int imm_only_compere_set_speakeronchange //
		= 2131624350;

		/** 取消 **/
		public static final int imm_opt_no1 = 2131624351;

		/** 取消 **/
		public static final int imm_opt_no2 = 2131624352;

		/** 确定 **/
		public static final int imm_opt_ok = 2131624353;

		/** 确定 **/
		public static final int imm_opt_ok1 = 2131624354;

		/** 用户密码不能为空 **/
		public static final int imm_password_no_null //
		= 2131624355;

		/** 录音 **/
		public static final int imm_permission_audio //
		= 2131624356;

		/** 录音权限 **/
		public static final int imm_permission_audio_recording_request //
		= 2131624357;

		/** 相机权限 **/
		public static final int imm_permission_camera_request //
		= 2131624358;

		/** 存储 **/
		public static final int imm_permission_ext_storage //
		= 2131624359;

		/** 存储权限 **/
		public static final int imm_permission_ext_storage_request //
		= 2131624360;

		/** 网络 **/
		public static final int imm_permission_network //
		= 2131624361;

		/** 网络权限 **/
		public static final int imm_permission_network_request //
		= 2131624362;

		/** 权限需求 **/
		public static final int imm_permission_title //
		= 2131624363;

		/** 选择颜色 **/
		public static final int imm_pickcolor = 2131624364;

		/** 请至主屏设置主讲人开麦 **/
		public static final int imm_please_at_main_checked_btn_speaker //
		= 2131624365;

		/** 请插入耳机要不然会有回音 **/
		public static final int imm_please_insert_the_headset //
		= 2131624366;

		/** 感谢您的使用，请退出应用程序 **/
		public static final int imm_please_quit = 2131624367;

		/** 是否退出应用程序 **/
		public static final int imm_please_quit1 = 2131624368;

		/** 提示 **/
		public static final int imm_prompt = 2131624369;

		/** 选择算法 **/
		public static final int imm_prompt_select_algorithm //
		= 2131624370;

		/** 选择码流分布 **/
		public static final int imm_prompt_select_flow //
		= 2131624371;

		/** 请选择帧率 **/
		public static final int imm_prompt_select_fps //
		= 2131624372;

		/** 选择硬件加速 **/
		public static final int imm_prompt_select_hardware_expedite //
		= 2131624373;

		/** 选择清晰度 **/
		public static final int imm_prompt_select_quality //
		= 2131624374;

		/** 选择格式 **/
		public static final int imm_prompt_select_size //
		= 2131624375;

		/** 请选择视频压缩比 **/
		public static final int imm_prompt_select_video_compact //
		= 2131624376;

		/** 协议类型：组播 **/
		public static final int imm_protocol_multicast //
		= 2131624377;

		/** 刷新 **/
		public static final int imm_refresh = 2131624379;

		/** 接收 **/
		public static final int imm_receive = 2131624378;

		/** 拒绝 **/
		public static final int imm_refuse = 2131624380;

		/** 返回 **/
		public static final int imm_return_text = 2131624381;

		/** 邀请您加入会河空间 **/
		public static final int imm_room_invent = 2131624382;

		/** 关闭主持人模式 **/
		public static final int imm_room_mode_close_master //
		= 2131624383;

		/** 会议控制: 主讲人发言模式 **/
		public static final int imm_room_mode_free //
		= 2131624384;

		/** 自由发言模式 **/
		public static final int imm_room_mode_free_no //
		= 2131624385;

		/** 主持人允许发言模式 **/
		public static final int imm_room_mode_master //
		= 2131624386;

		/** 您需要打开主持人模式再进行自由发言模式设置 **/
		public static final int imm_room_mode_master_free //
		= 2131624387;

		/** 打开主持人模式 **/
		public static final int imm_room_mode_open_master //
		= 2131624388;

		/** 该房间禁止使用! **/
		public static final int imm_room_no_use = 2131624389;

		/** 会议不存在，请重新创建 **/
		public static final int imm_room_notexist = 2131624390;

		/** 会议密码错误 **/
		public static final int imm_room_password_error //
		= 2131624391;

		/** 房间成员数过多,请重书设置房间,让成员数小于100人 **/
		public static final int imm_room_user_max = 2131624392;

		/** roomscope1 **/
		public static final int imm_roomscope1 = 2131624393;

		/** roomscope2 **/
		public static final int imm_roomscope2 = 2131624394;

		/** roomtype1 **/
		public static final int imm_roomtype1 = 2131624395;

		/** roomtype2 **/
		public static final int imm_roomtype2 = 2131624396;

		/** sdk_api_method_room_info_third_party **/
		public static final int imm_sdk_api_method_room_info_third_party //
		= 2131624397;

		/** 第三方用户登录 **/
		public static final int imm_sdk_api_method_user_login_third_party //
		= 2131624398;

		/** 第三方通信录联系人接口 **/
		public static final int imm_sdk_call_constact_interface_clsname //
		= 2131624399;

		/** 第三方通信录组织结构接口 **/
		public static final int imm_sdk_call_org_constact_interface_clsname //
		= 2131624400;

		/** 调用上层接口类名称 **/
		public static final int imm_sdk_call_upper_interface_clsname //
		= 2131624401;

		/** 选择 **/
		public static final int imm_select = 2131624402;

		/** 发送 **/
		public static final int imm_send = 2131624403;

		/** 发送者 **/
		public static final int imm_sender = 2131624404;

		/** 传输文档 **/
		public static final int imm_sendfile_title = 2131624405;

		/** 会议室节点上报IP为空 **/
		public static final int imm_server_report_error //
		= 2131624406;

		/** 是否需要升级版本 **/
		public static final int imm_server_update = 2131624407;

		/** 设置对话框高清 **/
		public static final int imm_set_dlg_high_definition //
		= 2131624408;

		/** 设置对话框标准 **/
		public static final int imm_set_dlg_standard_definition //
		= 2131624409;

		/** 设置对话框超清 **/
		public static final int imm_set_dlg_super_clear //
		= 2131624410;

		/** 设置对话框超高清 **/
		public static final int imm_set_dlg_super_high_vision //
		= 2131624411;

		/** 您已经成为主讲人了，请使用话筒记着要开哦! **/
		public static final int imm_set_speaker_success1 //
		= 2131624412;

		/** 成为主讲人成功 **/
		public static final int imm_set_speaker_success2 //
		= 2131624413;

		/** 回声消除 **/
		public static final int imm_setting_audio_aec //
		= 2131624414;

		/** 回声消除延迟值 **/
		public static final int imm_setting_audio_aecvalue //
		= 2131624415;

		/** 音频算法 **/
		public static final int imm_setting_audio_algorithm //
		= 2131624416;

		/** 语音设置 **/
		public static final int imm_setting_audio_title //
		= 2131624417;

		/** 取消 **/
		public static final int imm_setting_camara_cancel //
		= 2131624418;

		/** 恢复默认 **/
		public static final int imm_setting_camara_defult //
		= 2131624419;

		/** 码流分布 **/
		public static final int imm_setting_camara_flow //
		= 2131624420;

		/** 帧率 **/
		public static final int imm_setting_camara_fps //
		= 2131624421;

		/** 硬件加速 **/
		public static final int imm_setting_camara_hardware_expedite //
		= 2131624422;

		/** 确定 **/
		public static final int imm_setting_camara_ok //
		= 2131624423;

		/** 清晰度 **/
		public static final int imm_setting_camara_quality //
		= 2131624424;

		/** 格式 **/
		public static final int imm_setting_camara_size //
		= 2131624425;

		/** 摄像头设置 **/
		public static final int imm_setting_camara_title //
		= 2131624426;

		/** 接收硬件解码方案 **/
		public static final int imm_setting_hard_solution //
		= 2131624427;

		/** OpenGL接收解码 **/
		public static final int imm_setting_opengl //
		= 2131624428;

		/** 视频压缩比 **/
		public static final int imm_setting_video_compact //
		= 2131624429;

		/** h265编码 **/
		public static final int imm_settingencodeh265 //
		= 2131624430;

		/** 标准 **/
		public static final int imm_standard_definition //
		= 2131624431;

		/** 拨号后点手机喇叭键进入会商 **/
		public static final int imm_start_android_head //
		= 2131624432;

		/** 超清 **/
		public static final int imm_super_clear //
		= 2131624433;

		/** surface_ewb_line_width_set **/
		public static final int imm_surface_ewb_line_width_set //
		= 2131624434;

		/** tcp **/
		public static final int imm_tcp = 2131624435;

		/** 请输入号码 **/
		public static final int imm_tip_inputRoomID //
		= 2131624436;

		/** 密码错误! **/
		public static final int imm_tip_password_error //
		= 2131624437;

		/** 选择视频 **/
		public static final int imm_title_video_select //
		= 2131624438;

		/** 取消 **/
		public static final int imm_tv_cancel //
		= 2131624439;

		/** 点击图标切换回主界面？ **/
		public static final int imm_tv_cancel_close //
		= 2131624440;

		/** 电子举手 **/
		public static final int imm_tv_electronic_hands //
		= 2131624441;

		/** 取消举手 **/
		public static final int imm_tv_electronic_hands_cancle //
		= 2131624442;

		/** 请求取消举手 **/
		public static final int imm_tv_electronic_hands_cancle_request //
		= 2131624443;

		/** 退出应用程序之前请先退出房间 **/
		public static final int imm_tv_main_quit = 2131624444;

		/** 确定 **/
		public static final int imm_tv_ok //
		= 2131624445;

		/** 等待管理员批准 **/
		public static final int imm_tv_wait_admin_agreewith_speak //
		= 2131624446;

		/** 教育版 **/
		public static final int imm_type_education //
		= 2131624447;

		/** 会议版 **/
		public static final int imm_type_meeting //
		= 2131624448;

		/** 通信版 **/
		public static final int imm_type_uc //
		= 2131624449;

		/** udp **/
		public static final int imm_udp = 2131624450;

		/** 您当前的不是最新版本,请立即前往下载进行更新 **/
		public static final int imm_update_info_tip //
		= 2131624451;

		/** usbname **/
		public static final int imm_usbname = 2131624452;

		/** 请输入密码 **/
		public static final int imm_user_check_password //
		= 2131624453;

		/** 输入的密码错误 **/
		public static final int imm_user_check_password_error //
		= 2131624454;

		/** 获取密码 **/
		public static final int imm_user_get_password //
		= 2131624455;

		/** 您可以通过手机短信获取密码，密码将以短信的形式发送到注册的手机上，并且在连续登陆时有效。 **/
		public static final int imm_user_get_password_memo //
		= 2131624456;

		/** 秒后 可 点击获取密码，密码将以短信的形式发送到注册的手机上，并且在连续登陆时有效。 **/
		public static final int imm_user_get_password_secs //
		= 2131624457;

		/** 视频 **/
		public static final int imm_video = 2131624458;

		/** video_bg_third_party **/
		public static final int imm_video_bg_third_party //
		= 2131624459;

		/** 请选择接收视频质量 **/
		public static final int imm_video_rcv_quality_choose //
		= 2131624460;

		/** 语音 **/
		public static final int imm_voice_open_third_party //
		= 2131624461;
	}

	/**
	 * raw
	 * 
	 */
	public static final class raw {

		private raw() {

		}

		/** f_convert **/
		public static final int imm_f_convert = 2131558403;

		/** v_simple **/
		public static final int imm_v_simple = 2131558404;
	}

	/**
	 * layout
	 * 
	 */
	public static final class layout {

		private layout() {

		}

		/** activity_phone_list **/
		public static final int imm_activity_phone_list //
		= 2131427509;

		/** call_phone_meeting **/
		public static final int imm_call_phone_meeting = 2131427510;

		/** dialog_camera **/
		public static final int imm_dialog_camera = 2131427511;

		/** dialog_customstyle **/
		public static final int imm_dialog_customstyle //
		= 2131427512;

		/** dialog_large_customstyle **/
		public static final int imm_dialog_large_customstyle //
		= 2131427513;

		/** dialog_meeting_exit **/
		public static final int imm_dialog_meeting_exit //
		= 2131427514;

		/** fenpingdlg **/
		public static final int imm_fenpingdlg //
		= 2131427515;

		/** group_list_item **/
		public static final int imm_group_list_item //
		= 2131427516;

		/** group_list_item_tag **/
		public static final int imm_group_list_item_tag //
		= 2131427517;

		/** join_list_item **/
		public static final int imm_join_list_item = 2131427518;

		/** layout_advance **/
		public static final int imm_layout_advance //
		= 2131427519;

		/** layout_all_mueu **/
		public static final int imm_layout_all_mueu //
		= 2131427520;

		/** layout_document_search **/
		public static final int imm_layout_document_search //
		= 2131427521;

		/** layout_document_search_adapter **/
		public static final int imm_layout_document_search_adapter //
		= 2131427522;

		/** layout_document_server_adapter **/
		public static final int imm_layout_document_server_adapter //
		= 2131427523;

		/** layout_document_server_list **/
		public static final int imm_layout_document_server_list //
		= 2131427524;

		/** layout_main **/
		public static final int imm_layout_main = 2131427525;

		/** layout_meetinglist **/
		public static final int imm_layout_meetinglist //
		= 2131427526;

		/** layout_meetlist_gridview **/
		public static final int imm_layout_meetlist_gridview //
		= 2131427527;

		/** layout_setting_audio */
		public static final int imm_layout_setting_audio //
		= 2131427528;

		/** list_meeting_item **/
		public static final int imm_list_meeting_item = 2131427529;

		/** list_user_item **/
		public static final int imm_list_user_item //
		= 2131427530;

		/** list_video_info_item **/
		public static final int imm_list_video_info_item //
		= 2131427531;

		/** list_video_select **/
		public static final int imm_list_video_select //
		= 2131427532;

		/** listitem_device **/
		public static final int imm_listitem_device //
		= 2131427533;

		/** loading_dialog **/
		public static final int imm_loading_dialog //
		= 2131427534;

		/** login */
		public static final int imm_login = 2131427535;

		/** newmeeting */
		public static final int imm_newmeeting //
		= 2131427536;

		/** 自定义通知栏 **/
		public static final int imm_notification = 2131427537;

		/** pleasequit */
		public static final int imm_pleasequit //
		= 2131427538;

		/** sendfile */
		public static final int imm_sendfile //
		= 2131427539;

		/** setting_dialog_audio */
		public static final int imm_setting_dialog_audio //
		= 2131427540;

		/** setting_dialog_main */
		public static final int imm_setting_dialog_main //
		= 2131427541;

		/** setting_dialog_others */
		public static final int imm_setting_dialog_others //
		= 2131427542;

		/** setting_dialog_video */
		public static final int imm_setting_dialog_video //
		= 2131427543;

		/** setting_lay1 */
		public static final int imm_setting_lay1 = 2131427544;

		/** stream_item */
		public static final int imm_stream_item = 2131427545;

		/** streamset */
		public static final int imm_streamset = 2131427546;

		/** tel_phone_item */
		public static final int imm_tel_phone_item //
		= 2131427547;

		/** textinput */
		public static final int imm_textinput = 2131427548;

		/** textview_info */
		public static final int imm_textview_info //
		= 2131427549;

		/** toast_layout */
		public static final int imm_toast_layout //
		= 2131427550;

		/** view_bottom */
		public static final int imm_view_bottom = 2131427551;

		/** view_camara_setting */
		public static final int imm_view_camara_setting //
		= 2131427552;

		/** view_chat_text */
		public static final int imm_view_chat_text //
		= 2131427553;

		/** view_notepad */
		public static final int imm_view_notepad //
		= 2131427554;

		/** view_snapshot */
		public static final int imm_view_snapshot //
		= 2131427555;

		/** view_toolbar */
		public static final int imm_view_toolbar //
		= 2131427556;

		/** waiting */
		public static final int imm_waiting = 2131427557;

		/** waiting1 */
		public static final int imm_waiting1 //
		= 2131427558;
	}

	/**
	 * id
	 * 
	 */
	public static final class id {

		private id() {

		}

		/** LinearLayout1 **/
		public static final int LinearLayout1 = 2131296263;

		/** add_file_layout **/
		public static final int add_file_layout //
		= 2131296299;

		/** custom_negativeButton **/
		public static final int custom_negativeButton //
		= 2131296375;

		/** document_search_list **/
		public static final int document_search_list //
		= 2131296406;

		/** document_server_list **/
		public static final int document_server_list //
		= 2131296407;

		/** downpagebtn **/
		public static final int downpagebtn = 2131296408;

		/** exitcancel **/
		public static final int exitcancel = 2131296445;

		/** exitok **/
		public static final int exitok = 2131296446;

		/** fl_dialog_exit_close **/
		public static final int fl_dialog_exit_close //
		= 2131296454;

		/** TableLayout01 **/
		public static final int imm_TableLayout01 = 2131296506;

		/** TableRow1 **/
		public static final int imm_TableRow1 = 2131296507;

		/** TableRow2 **/
		public static final int imm_TableRow2 = 2131296508;

		/** add_phone_id */
		public static final int imm_add_phone_id //
		= 2131296509;

		/** adduser */
		public static final int imm_adduser //
		= 2131296510;

		/** adduserphone */
		public static final int imm_adduserphone = 2131296511;

		/** adduserweixin */
		public static final int imm_adduserweixin //
		= 2131296512;

		/** admin_textview **/
		public static final int imm_admin_textview //
		= 2131296513;

		/** all_menu_attendees */
		public static final int imm_all_menu_attendees //
		= 2131296514;

		/** all_menu_attendees_layout **/
		public static final int imm_all_menu_attendees_layout //
		= 2131296515;

		/** all_menu_attendees_text **/
		public static final int imm_all_menu_attendees_text //
		= 2131296516;

		/** all_menu_camara_change **/
		public static final int imm_all_menu_camara_change //
		= 2131296517;

		/** all_menu_camara_change_layout **/
		public static final int imm_all_menu_camara_change_layout //
		= 2131296518;

		/** all_menu_camara_change_text **/
		public static final int imm_all_menu_camara_change_text //
		= 2131296519;

		/** 文档 layout */
		public static final int imm_all_menu_document_layout //
		= 2131296520;

		/** 电子举手 */
		public static final int imm_all_menu_electronic_hands //
		= 2131296521;

		/** 电子画板 */
		public static final int imm_all_menu_electronic_whiteboard //
		= 2131296522;

		/** all_menu_electronic_whiteboard_layout **/
		public static final int imm_all_menu_electronic_whiteboard_layout //
		= 2131296523;

		/** all_menu_fenping */
		public static final int imm_all_menu_fenping //
		= 2131296524;

		/** all_menu_fenping_layout **/
		public static final int imm_all_menu_fenping_layout //
		= 2131296525;

		/** all_menu_fenping_text **/
		public static final int imm_all_menu_fenping_text //
		= 2131296526;

		/** all_menu_hangup */
		public static final int imm_all_menu_hangup = 2131296527;

		/** all_menu_hangup_layout **/
		public static final int imm_all_menu_hangup_layout //
		= 2131296528;

		/** all_menu_hangup_text **/
		public static final int imm_all_menu_hangup_text //
		= 2131296529;

		/** 控制 */
		public static final int imm_all_menu_setting = 2131296530;

		/** all_menu_setting_layout **/
		public static final int imm_all_menu_setting_layout //
		= 2131296531;

		/** all_menu_setting_text **/
		public static final int imm_all_menu_setting_text //
		= 2131296532;

		/** all_menu_video_controll */
		public static final int imm_all_menu_video_controll //
		= 2131296533;

		/** all_menu_video_controll_layout **/
		public static final int imm_all_menu_video_controll_layout //
		= 2131296534;

		/** all_menu_video_controll_text */
		public static final int imm_all_menu_video_controll_text //
		= 2131296535;

		/** 高清 */
		public static final int imm_all_menu_video_model //
		= 2131296536;

		/** all_menu_video_model_layout **/
		public static final int imm_all_menu_video_model_layout //
		= 2131296537;

		/** all_menu_video_model_text */
		public static final int imm_all_menu_video_model_text //
		= 2131296538;

		/** 申请举手 */
		public static final int imm_all_menu_voicetospeak //
		= 2131296539;

		/** all_menu_voicetospeak_layout **/
		public static final int imm_all_menu_voicetospeak_layout //
		= 2131296540;

		/** 申请发言 */
		public static final int imm_all_menu_voicetospeak_text //
		= 2131296541;

		/** all_menu_written_communication **/
		public static final int imm_all_menu_written_communication //
		= 2131296542;

		/** back */
		public static final int imm_back = 2131296543;

		/** bottom_btnLayout **/
		public static final int imm_bottom_btnLayout //
		= 2131296544;

		/** bottom_line */
		public static final int imm_bottom_line //
		= 2131296545;

		/** btn_audio_apply **/
		public static final int imm_btn_audio_apply //
		= 2131296546;

		/** btn_audio_cancel **/
		public static final int imm_btn_audio_cancel //
		= 2131296547;

		/** btn_close **/
		public static final int imm_btn_close = 2131296548;

		/** btn_load */
		public static final int imm_btn_load = 2131296549;

		/** btn_return **/
		public static final int imm_btn_return = 2131296550;

		/** btn_save */
		public static final int imm_btn_save = 2131296551;

		/** btn_send */
		public static final int imm_btn_send = 2131296552;

		/** but_createroom2 **/
		public static final int imm_but_createroom2 //
		= 2131296553;

		/** but_join_cancel */
		public static final int imm_but_join_cancel //
		= 2131296554;

		/** but_join_cancel_input **/
		public static final int imm_but_join_cancel_input //
		= 2131296555;

		/** but_join_join_input **/
		public static final int imm_but_join_join_input //
		= 2131296556;

		/** but_join_ok */
		public static final int imm_but_join_ok = 2131296557;

		/** button_cancel */
		public static final int imm_button_cancel //
		= 2131296558;

		/** button_chat */
		public static final int imm_button_chat = 2131296559;

		/** button_defult */
		public static final int imm_button_defult //
		= 2131296560;

		/** button_exit */
		public static final int imm_button_exit = 2131296561;

		/** button_handup */
		public static final int imm_button_handup //
		= 2131296562;

		/** button_layout */
		public static final int imm_button_layout //
		= 2131296563;

		/** button_notepad */
		public static final int imm_button_notepad //
		= 2131296564;

		/** button_ok */
		public static final int imm_button_ok = 2131296565;

		/** button_receive */
		public static final int imm_button_receive //
		= 2131296566;

		/** button_refuse */
		public static final int imm_button_refuse //
		= 2131296567;

		/** button_setting */
		public static final int imm_button_setting //
		= 2131296568;

		/** button_snapshot */
		public static final int imm_button_snapshot //
		= 2131296569;

		/** button_snapshot_cancel */
		public static final int imm_button_snapshot_cancel //
		= 2131296570;

		/** button_snapshot_ewb */
		public static final int imm_button_snapshot_ewb //
		= 2131296571;

		/** button_snapshot_send */
		public static final int imm_button_snapshot_send //
		= 2131296572;

		/** button_sound */
		public static final int imm_button_sound //
		= 2131296573;

		/** button_userlist */
		public static final int imm_button_userlist //
		= 2131296574;

		/** call_phone_cancel_id */
		public static final int imm_call_phone_cancel_id //
		= 2131296575;

		/** call_phone_editid */
		public static final int imm_call_phone_editid //
		= 2131296576;

		/** call_phone_id */
		public static final int imm_call_phone_id = 2131296577;

		/** cancel */
		public static final int imm_cancel = 2131296578;

		/** canhuirenyuan */
		public static final int imm_canhuirenyuan //
		= 2131296579;

		/** checkHand */
		public static final int imm_checkHand = 2131296580;

		/** checkSpeak */
		public static final int imm_checkSpeak //
		= 2131296581;

		/** checkUserList */
		public static final int imm_checkUserList //
		= 2131296582;

		/** checkVideo */
		public static final int imm_checkVideo = 2131296583;

		/** checkbox_AEC */
		public static final int imm_checkbox_AEC //
		= 2131296584;

		/** checkbox_deletecache */
		public static final int imm_checkbox_deletecache //
		= 2131296585;

		/** customStyleDialog_rLayout **/
		public static final int imm_customStyleDialog_rLayout //
		= 2131296586;

		/** custom_content */
		public static final int imm_custom_content //
		= 2131296587;

		/** custom_message */
		public static final int imm_custom_message //
		= 2131296588;

		/** custom_negativeButton **/
		public static final int imm_custom_negativeButton //
		= 2131296589;

		/** custom_positiveButton */
		public static final int imm_custom_positiveButton //
		= 2131296590;

		/** custom_title */
		public static final int imm_custom_title //
		= 2131296591;

		/** custom_title_layout */
		public static final int imm_custom_title_layout //
		= 2131296592;

		/** doc_btn_layout **/
		public static final int imm_doc_btn_layout //
		= 2131296593;

		/** doc_delete **/
		public static final int imm_doc_delete = 2131296594;

		/** doc_delete_layout **/
		public static final int imm_doc_delete_layout //
		= 2131296595;

		/** doc_share */
		public static final int imm_doc_share = 2131296596;

		/** doc_share_layout **/
		public static final int imm_doc_share_layout //
		= 2131296597;

		/** doc_type */
		public static final int imm_doc_type = 2131296598;

		/** doc_upload */
		public static final int imm_doc_upload = 2131296599;

		/** doc_upload_layout **/
		public static final int imm_doc_upload_layout //
		= 2131296600;

		/** editServerPort **/
		public static final int imm_editServerPort //
		= 2131296601;

		/** edit_input */
		public static final int imm_edit_input //
		= 2131296602;

		/** edit_notepad */
		public static final int imm_edit_notepad //
		= 2131296603;

		/** erfenping */
		public static final int imm_erfenping //
		= 2131296604;

		/** et_echotime */
		public static final int imm_et_echotime //
		= 2131296605;

		/** file_name */
		public static final int imm_file_name = 2131296606;

		/** file_upload_status */
		public static final int imm_file_upload_status //
		= 2131296607;

		/** filename */
		public static final int imm_filename = 2131296608;

		/** filesize */
		public static final int imm_filesize = 2131296609;

		/** finish */
		public static final int imm_finish = 2131296610;

		/** firmName */
		public static final int imm_firmName = 2131296611;

		/** gridview_meetingid */
		public static final int imm_gridview_meetingid //
		= 2131296612;

		/** group_list_item_name */
		public static final int imm_group_list_item_name //
		= 2131296613;

		/** group_list_item_online */
		public static final int imm_group_list_item_online //
		= 2131296614;

		/** group_list_item_phone */
		public static final int imm_group_list_item_phone //
		= 2131296615;

		/** group_list_item_select */
		public static final int imm_group_list_item_select //
		= 2131296616;

		/** group_list_item_text */
		public static final int imm_group_list_item_text //
		= 2131296617;

		/** imageAudio */
		public static final int imm_imageAudio = 2131296618;

		/** imageDesk */
		public static final int imm_imageDesk = 2131296619;

		/** imageHand */
		public static final int imm_imageHand = 2131296620;

		/** imageSnapshot */
		public static final int imm_imageSnapshot = 2131296621;

		/** imageSpeaker */
		public static final int imm_imageSpeaker //
		= 2131296622;

		/** imageVideo */
		public static final int imm_imageVideo = 2131296623;

		/** imageView1 */
		public static final int imm_imageView1 = 2131296624;

		/** imageviewid1 */
		public static final int imm_imageviewid1 //
		= 2131296625;

		/** imageviewid2 */
		public static final int imm_imageviewid2 //
		= 2131296626;

		/** imageviewid3 */
		public static final int imm_imageviewid3 //
		= 2131296627;

		/** invite_user_bottom */
		public static final int imm_invite_user_bottom = 2131296628;

		/** invite_user_title */
		public static final int imm_invite_user_title //
		= 2131296629;

		/** item_checkbox */
		public static final int imm_item_checkbox = 2131296630;

		/** item_name */
		public static final int imm_item_name = 2131296631;

		/** join_item_room_id */
		public static final int imm_join_item_room_id //
		= 2131296632;

		/** join_item_room_name */
		public static final int imm_join_item_room_name //
		= 2131296633;

		/** join_item_room_time */
		public static final int imm_join_item_room_time //
		= 2131296634;

		/** join_list_item_layout **/
		public static final int imm_join_list_item_layout //
		= 2131296635;

		/** layChat */
		public static final int imm_layChat = 2131296636;

		/** lay_buttons */
		public static final int imm_lay_buttons = 2131296637;

		/** lay_other */
		public static final int imm_lay_other = 2131296638;

		/** lay_toolbar */
		public static final int imm_lay_toolbar = 2131296639;

		/** layout_advance */
		public static final int imm_layout_advance //
		= 2131296640;

		/** layout_main */
		public static final int imm_layout_main = 2131296641;

		/** linearLayout0 */
		public static final int imm_linearLayout0 = 2131296642;

		/** linearLayout1 */
		public static final int imm_linearLayout1 //
		= 2131296643;

		/** linearLayout2 */
		public static final int imm_linearLayout2 //
		= 2131296644;

		/** linearLayout3 */
		public static final int imm_linearLayout3 //
		= 2131296645;

		/** linearLayout4 */
		public static final int imm_linearLayout4 //
		= 2131296646;

		/** linearLayout5 */
		public static final int imm_linearLayout5 //
		= 2131296647;

		/** linearLayout6 */
		public static final int imm_linearLayout6 = 2131296648;

		/** linearLayoutCache */
		public static final int imm_linearLayoutCache //
		= 2131296649;

		/** linearLayoutPort */
		public static final int imm_linearLayoutPort //
		= 2131296650;

		/** linearLayoutencodeh265 */
		public static final int imm_linearLayoutencodeh265 //
		= 2131296651;

		/** linearLayoutopengl */
		public static final int imm_linearLayoutopengl //
		= 2131296652;

		/** linearLayoutset1 */
		public static final int imm_linearLayoutset1 //
		= 2131296653;

		/** linearLayoutset2 */
		public static final int imm_linearLayoutset2 = 2131296654;

		/** linearLayoutset2_1 */
		public static final int imm_linearLayoutset2_1 //
		= 2131296655;

		/** linearLayoutset2_2 */
		public static final int imm_linearLayoutset2_2 //
		= 2131296656;

		/** linearLayoutset2_3 */
		public static final int imm_linearLayoutset2_3 //
		= 2131296657;

		/** linearLayoutset3 */
		public static final int imm_linearLayoutset3 = 2131296658;

		/** linearLayoutset4 */
		public static final int imm_linearLayoutset4 = 2131296659;

		/** linearLayoutset5 */
		public static final int imm_linearLayoutset5 = 2131296660;

		/** linearLayoutset6 */
		public static final int imm_linearLayoutset6 = 2131296661;

		/** linearLayoutsetdownnet */
		public static final int imm_linearLayoutsetdownnet //
		= 2131296662;

		/** linearLayoutsethard_solution */
		public static final int imm_linearLayoutsethard_solution //
		= 2131296663;

		/** linearLayoutsetshowvideo */
		public static final int imm_linearLayoutsetshowvideo //
		= 2131296664;

		/** linearLayoutsettcpudp */
		public static final int imm_linearLayoutsettcpudp //
		= 2131296665;

		/** linearLayoutsettcpudprcv */
		public static final int imm_linearLayoutsettcpudprcv //
		= 2131296666;

		/** linearLayoutsettcpudpsend */
		public static final int imm_linearLayoutsettcpudpsend //
		= 2131296667;

		/** linearLayoutsetupnet */
		public static final int imm_linearLayoutsetupnet //
		= 2131296668;

		/** linearlayout_login_join **/
		public static final int imm_linearlayout_login_join //
		= 2131296669;

		/** linearmaxrcvvideo */
		public static final int imm_linearmaxrcvvideo //
		= 2131296670;

		/** linearvideomodelid */
		public static final int imm_linearvideomodelid //
		= 2131296671;

		/** listMeeting */
		public static final int imm_listMeeting = 2131296672;

		/** listview_videoselect */
		public static final int imm_listview_videoselect //
		= 2131296673;

		/** ll_roomlist_main */
		public static final int imm_ll_roomlist_main //
		= 2131296674;

		/** loading */
		public static final int imm_loading = 2131296675;

		/** loading_bar */
		public static final int imm_loading_bar //
		= 2131296676;

		/** login_et_username_input **/
		public static final int imm_login_et_username_input //
		= 2131296677;

		/** login_meeting */
		public static final int imm_login_meeting //
		= 2131296678;

		/** lostpack_id */
		public static final int imm_lostpack_id //
		= 2131296679;

		/** lv_join_roomList */
		public static final int imm_lv_join_roomList //
		= 2131296680;

		/** lv_myroom_myroom */
		public static final int imm_lv_myroom_myroom //
		= 2131296681;

		/** meeting_name */
		public static final int imm_meeting_name = 2131296682;

		/** meeting_status */
		public static final int imm_meeting_status //
		= 2131296683;

		/** menulayoutid */
		public static final int imm_menulayoutid //
		= 2131296684;

		/** notification_image */
		public static final int imm_notification_image //
		= 2131296685;

		/** notification_text_content */
		public static final int imm_notification_text_content //
		= 2131296686;

		/** notification_text_tiele */
		public static final int imm_notification_text_tiele //
		= 2131296687;

		/** online_please_id */
		public static final int imm_online_please_id //
		= 2131296688;

		/** online_please_id_layout */
		public static final int imm_online_please_id_layout //
		= 2131296689;

		/** online_time */
		public static final int imm_online_time = 2131296690;

		/** please_quit_id */
		public static final int imm_please_quit_id //
		= 2131296691;

		/** progressBar1 */
		public static final int imm_progressBar1 = 2131296692;

		/** progressBar_volume_in */
		public static final int imm_progressBar_volume_in //
		= 2131296693;

		/** progressBar_volume_out */
		public static final int imm_progressBar_volume_out //
		= 2131296694;

		/** radioGroupAppleType */
		public static final int imm_radioGroupAppleType //
		= 2131296695;

		/** radioGroupProtocol */
		public static final int imm_radioGroupProtocol //
		= 2131296696;

		/** radioMTP */
		public static final int imm_radioMTP = 2131296697;

		/** radioTCP */
		public static final int imm_radioTCP = 2131296698;

		/** radioUDP */
		public static final int imm_radioUDP = 2131296699;

		/** relativeLayout1 */
		public static final int imm_relativeLayout1 = 2131296700;

		/** room_info */
		public static final int imm_room_info = 2131296701;

		/** room_info_layout */
		public static final int imm_room_info_layout //
		= 2131296702;

		/** room_info_title_icon */
		public static final int imm_room_info_title_icon //
		= 2131296703;

		/** room_info_title_ll */
		public static final int imm_room_info_title_ll //
		= 2131296704;

		/** room_mode */
		public static final int imm_room_mode = 2131296705;

		/** room_mode_icon */
		public static final int imm_room_mode_icon //
		= 2131296706;

		/** room_mode_layout */
		public static final int imm_room_mode_layout //
		= 2131296707;

		/** sanfenping */
		public static final int imm_sanfenping = 2131296708;

		/** scrollView1 */
		public static final int imm_scrollView1 = 2131296709;

		/** sender */
		public static final int imm_sender = 2131296710;

		/** set_layout1_cancel **/
		public static final int imm_set_layout1_cancel //
		= 2131296711;

		/** set_layout1_ok */
		public static final int imm_set_layout1_ok //
		= 2131296712;

		/** setting_camara_flow */
		public static final int imm_setting_camara_flow //
		= 2131296713;

		/** setting_camara_hardware_expedite */
		public static final int imm_setting_camara_hardware_expedite //
		= 2131296714;

		/** setting_camara_quality */
		public static final int imm_setting_camara_quality //
		= 2131296715;

		/** setting_camara_size */
		public static final int imm_setting_camara_size //
		= 2131296716;

		/** setting_context_layout */
		public static final int imm_setting_context_layout //
		= 2131296717;

		/** setting_titile_layout */
		public static final int imm_setting_titile_layout //
		= 2131296718;

		/** speakopen_id */
		public static final int imm_speakopen_id = 2131296719;

		/** spin_audio_algorithm */
		public static final int imm_spin_audio_algorithm //
		= 2131296720;

		/** spin_camara_flow */
		public static final int imm_spin_camara_flow = 2131296721;

		/** spin_camara_fps */
		public static final int imm_spin_camara_fps = 2131296722;

		/** spin_camara_quality */
		public static final int imm_spin_camara_quality = 2131296723;

		/** spin_camara_size */
		public static final int imm_spin_camara_size = 2131296724;

		/** spin_video_compact */
		public static final int imm_spin_video_compact = 2131296725;

		/** tel_phone_item_id */
		public static final int imm_tel_phone_item_id //
		= 2131296726;

		/** textInput */
		public static final int imm_textInput = 2131296727;

		/** textServerPort */
		public static final int imm_textServerPort //
		= 2131296728;

		/** textView1 */
		public static final int imm_textView1 = 2131296729;

		/** textView_electronic_hands */
		public static final int imm_textView_electronic_hands //
		= 2131296730;

		/** textview_info_id */
		public static final int imm_textview_info_id //
		= 2131296731;

		/** tip_message */
		public static final int imm_tip_message = 2131296732;

		/** tip_message_text */
		public static final int imm_tip_message_text //
		= 2131296733;

		/** title */
		public static final int imm_title = 2131296734;

		/** title_bar */
		public static final int imm_title_bar = 2131296735;

		/** title_line */
		public static final int imm_title_line = 2131296736;

		/** title_login */
		public static final int imm_title_login //
		= 2131296737;

		/** title_loginlist */
		public static final int imm_title_loginlist //
		= 2131296738;

		/** title_txt */
		public static final int imm_title_txt = 2131296739;

		/** tvCount */
		public static final int imm_tvCount = 2131296740;

		/** tv_audio_compression_algorithm */
		public static final int imm_tv_audio_compression_algorithm //
		= 2131296741;

		/** tv_audioalgorithm */
		public static final int imm_tv_audioalgorithm //
		= 2131296742;

		/** tv_camara_flow */
		public static final int imm_tv_camara_flow //
		= 2131296743;

		/** tv_camara_fps */
		public static final int imm_tv_camara_fps = 2131296744;

		/** tv_camara_quality */
		public static final int imm_tv_camara_quality //
		= 2131296745;

		/** tv_camara_size */
		public static final int imm_tv_camara_size //
		= 2131296746;

		/** tv_chat */
		public static final int imm_tv_chat = 2131296747;

		/** tv_checkbox_aec */
		public static final int imm_tv_checkbox_aec //
		= 2131296748;

		/** tv_downnet */
		public static final int imm_tv_downnettv = 2131296749;

		/** tv_guid1 */
		public static final int imm_tv_guid1 = 2131296750;

		/** tv_guid2 */
		public static final int imm_tv_guid2 = 2131296751;

		/** tv_guid3 */
		public static final int imm_tv_guid3 = 2131296752;

		/** tv_maxrcvvideo */
		public static final int imm_tv_maxrcvvideo = 2131296753;

		/** tv_rcv_quality_choose */
		public static final int imm_tv_rcv_quality_choose //
		= 2131296754;

		/** tv_setting_encodeh265 */
		public static final int imm_tv_setting_encodeh265 //
		= 2131296755;

		/** tv_setting_hard_solution */
		public static final int imm_tv_setting_hard_solution //
		= 2131296756;

		/** tv_setting_opengl */
		public static final int imm_tv_setting_opengl //
		= 2131296757;

		/** tv_showvedioinfo */
		public static final int imm_tv_showvedioinfo //
		= 2131296758;

		/** tv_tcpudp */
		public static final int imm_tv_tcpudp = 2131296759;

		/** tv_tcpudprcv */
		public static final int imm_tv_tcpudprcv = 2131296760;

		/** tv_tcpudpsend */
		public static final int imm_tv_tcpudpsend = 2131296761;

		/** tv_upnet */
		public static final int imm_tv_upnettv = 2131296762;

		/** tv_video_compact */
		public static final int imm_tv_video_compact //
		= 2131296763;

		/** type_education **/
		public static final int imm_type_education = 2131296764;

		/** type_meeting **/
		public static final int imm_type_meeting = 2131296765;

		/** type_uc **/
		public static final int imm_type_uc = 2131296766;

		/** userIcon */
		public static final int imm_userIcon = 2131296767;

		/** userName */
		public static final int imm_userName = 2131296768;

		/** user_reg_ll */
		public static final int imm_user_reg_ll //
		= 2131296769;

		/** web_chat **/
		public static final int imm_web_chat = 2131296770;

		/** zaixianrenshu */
		public static final int imm_zaixianrenshu //
		= 2131296771;

		/** is_checked */
		public static final int is_checked = 2131296776;

		/** joinnewmeeting */
		public static final int joinnewmeeting //
		= 2131296880;

		/** linearlayout_listview */
		public static final int linearlayout_listview //
		= 2131296890;

		/** lv_stream_listview */
		public static final int lv_stream_listview //
		= 2131296942;

		/** message **/
		public static final int message = 2131297017;

		/** name_text */
		public static final int name_text = 2131297056;

		/** nojoinnewmeeting */
		public static final int nojoinnewmeeting //
		= 2131297061;

		/** paomadeng_id */
		public static final int paomadeng_id //
		= 2131297075;

		/** rb_light */
		public static final int rb_light = 2131297111;

		/** scrollView1 */
		public static final int scrollView1 = 2131297219;

		/** select_point_layout */
		public static final int select_point_layout //
		= 2131297235;

		/** select_size */
		public static final int select_size = 2131297236;

		/** spinner1 */
		public static final int spinner1 = 2131297252;

		/** stream_text_id */
		public static final int stream_text_id //
		= 2131297264;

		/** textView1 */
		public static final int textView1 = 2131297275;

		/** tv_dialog_exit_content */
		public static final int tv_dialog_exit_content //
		= 2131297349;

		/** tv_dialog_exit_title */
		public static final int tv_dialog_exit_title //
		= 2131297350;

		/** upload_layout */
		public static final int upload_layout = 2131297639;

		/** uppagebtn */
		public static final int uppagebtn = 2131297640;
	}

	/**
	 * drawable
	 * 
	 */
	public static final class drawable {

		private drawable() {

		}

		/** activerecorderattach_louder_off **/
		public static final int imm_activerecorderattach_louder_off //
		= 2131230892;

		/** all_video_close_bg */
		public static final int imm_all_video_close_bg //
		= 2131230893;

		/** audio_close */
		public static final int imm_audio_close = 2131230894;

		/** 申请举手 */
		public static final int imm_audio_handup = 2131230895;

		/** 申请举手1 */
		public static final int imm_audio_handup_def //
		= 2131230896;

		/** audio_open */
		public static final int imm_audio_open = 2131230897;

		/** background_video_on */
		public static final int imm_background_video_on //
		= 2131230898;

		/** background_video_on1 **/
		public static final int imm_background_video_on1 //
		= 2131230899;

		/** 背景色 */
		public static final int imm_bg_allmenu_normal //
		= 2131230900;

		/** chat text view background */
		public static final int imm_bg_chattext //
		= 2131230901;

		/** background */
		public static final int imm_bg_custom_dialog //
		= 2131230902;

		/** background */
		public static final int imm_bg_custom_dialog_message //
		= 2131230903;

		/** bg_edittext_nb_normal **/
		public static final int imm_bg_edittext_nb_normal //
		= 2131230904;

		/** bg_notepad */
		public static final int imm_bg_notepad = 2131230905;

		/** bg_roundcorner_blue.xml */
		public static final int imm_bg_roundcorner_blue //
		= 2131230906;

		/** bg_roundcorner_indigo **/
		public static final int imm_bg_roundcorner_indigo //
		= 2131230907;

		/** bg_roundcorner_white */
		public static final int imm_bg_roundcorner_white //
		= 2131230908;

		/** bg_top_roundcorner_grey */
		public static final int imm_bg_top_roundcorner_grey //
		= 2131230909;

		/** 分屏模式选择 */
		public static final int imm_bk_apart //
		= 2131230910;

		/** 对话框背景 */
		public static final int imm_bk_dlg = 2131230911;

		/** bk_dlgarea */
		public static final int imm_bk_dlgarea //
		= 2131230912;

		/** bottom_chat_bg **/
		public static final int imm_bottom_chat_bg //
		= 2131230913;

		/** bottom_mic */
		public static final int imm_bottom_mic = 2131230914;

		/** bottom_msg */
		public static final int imm_bottom_msg = 2131230915;

		/** bottom_progress */
		public static final int imm_bottom_progress //
		= 2131230916;

		/** bottom_progress_hot */
		public static final int imm_bottom_progress_hot //
		= 2131230917;

		/** bottom_volume */
		public static final int imm_bottom_volume //
		= 2131230918;

		/** bt_focus_click */
		public static final int imm_bt_focus_click //
		= 2131230919;

		/** bt_sys_normal */
		public static final int imm_bt_sys_normal //
		= 2131230920;

		/** bt_sys_press */
		public static final int imm_bt_sys_press //
		= 2131230921;

		/** btn_click_menu1 */
		public static final int imm_btn_click_menu1 //
		= 2131230922;

		/** btn_click_menu10 */
		public static final int imm_btn_click_menu10 //
		= 2131230923;

		/** btn_click_menu11 */
		public static final int imm_btn_click_menu11 //
		= 2131230924;

		/** btn_click_menu2 */
		public static final int imm_btn_click_menu2 //
		= 2131230925;

		/** btn_click_menu3 */
		public static final int imm_btn_click_menu3 //
		= 2131230926;

		/** btn_click_menu4 */
		public static final int imm_btn_click_menu4 //
		= 2131230927;

		/** btn_click_menu5 */
		public static final int imm_btn_click_menu5 //
		= 2131230928;

		/** btn_click_menu6 */
		public static final int imm_btn_click_menu6 //
		= 2131230929;

		/** btn_click_menu7 */
		public static final int imm_btn_click_menu7 //
		= 2131230930;

		/** btn_click_menu8 */
		public static final int imm_btn_click_menu8 //
		= 2131230931;

		/** btn_click_menu9 */
		public static final int imm_btn_click_menu9 //
		= 2131230932;

		/** btn_dialog */
		public static final int imm_btn_dialog = 2131230933;

		/** btn_dialog_check */
		public static final int imm_btn_dialog_check //
		= 2131230934;

		/** btn_dialog_confirm */
		public static final int imm_btn_dialog_confirm //
		= 2131230935;

		/** btn_menu_click **/
		public static final int imm_btn_menu_click //
		= 2131230936;

		/** button */
		public static final int imm_button = 2131230937;

		/** button_return_layout_normal.xml **/
		public static final int imm_button_return_layout_normal //
		= 2131230938;

		/** button_return_normal_nor */
		public static final int imm_button_return_normal_nor //
		= 2131230939;

		/** button_return_normal_press.xml */
		public static final int imm_button_return_normal_press //
		= 2131230940;

		/** call_contact */
		public static final int imm_call_contact //
		= 2131230941;

		/** camara */
		public static final int imm_camara_change = 2131230942;

		/** camera_setting_bg */
		public static final int imm_camera_setting_bg //
		= 2131230943;

		/** camera_setting_btn.xml */
		public static final int imm_camera_setting_btn //
		= 2131230944;

		/** camara_setting_btn_nor */
		public static final int imm_camera_setting_btn_nor //
		= 2131230945;

		/** camara_setting_btn_over */
		public static final int imm_camera_setting_btn_over //
		= 2131230946;

		/** camera_setting_line */
		public static final int imm_camera_setting_line //
		= 2131230947;

		/** camera_setting_spin.xml */
		public static final int imm_camera_setting_spin //
		= 2131230948;

		/** camara_setting_spin_nor */
		public static final int imm_camera_setting_spin_nor //
		= 2131230949;

		/** camara_setting_spin_over */
		public static final int imm_camera_setting_spin_over //
		= 2131230950;

		/** chat */
		public static final int imm_chat = 2131230951;

		/** chat_checked */
		public static final int imm_chat_checked //
		= 2131230952;

		/** check_radio */
		public static final int imm_check_radio //
		= 2131230953;

		/** check_radio_off */
		public static final int imm_check_radio_off //
		= 2131230954;

		/** check_radio_on */
		public static final int imm_check_radio_on //
		= 2131230955;

		/** checkbox */
		public static final int imm_checkbox = 2131230956;

		/** checkbox_button.xml */
		public static final int imm_checkbox_button_video //
		= 2131230957;

		/** checkbox_normal */
		public static final int imm_checkbox_normal //
		= 2131230958;

		/** checkbox_null */
		public static final int imm_checkbox_null //
		= 2131230959;

		/** checkbox_video_disable */
		public static final int imm_checkbox_video_disable //
		= 2131230960;

		/** checkbox_video_off */
		public static final int imm_checkbox_video_off //
		= 2131230961;

		/** checkbox_video_on */
		public static final int imm_checkbox_video_on //
		= 2131230962;

		/** check_checked */
		public static final int imm_checked = 2131230963;

		/** circle */
		public static final int imm_circle = 2131230964;

		/** click_but_log.xml */
		public static final int imm_click_but_log = 2131230965;

		/** 灰色 */
		public static final int imm_click_but_log3 //
		= 2131230966;

		/** shape_close_button  */
		public static final int imm_close_button = 2131230967;

		/** close_button_nor */
		public static final int imm_close_button_nor //
		= 2131230968;

		/** close_button_over */
		public static final int imm_close_button_over //
		= 2131230969;

		/** color_btn_nor */
		public static final int imm_color_btn_nor //
		= 2131230970;

		/** color_btn_over */
		public static final int imm_color_btn_over //
		= 2131230971;

		/** come_back_bule */
		public static final int imm_come_back_bule //
		= 2131230972;

		/** dialog_style */
		public static final int imm_dialog_style //
		= 2131230973;

		/** ditu1 */
		public static final int imm_ditu1 = 2131230974;

		/** ditu2 */
		public static final int imm_ditu2 = 2131230975;

		/** doc_delete **/
		public static final int imm_doc_delete = 2131230976;

		/** doc_delete_disable **/
		public static final int imm_doc_delete_disable //
		= 2131230977;

		/** doc_share **/
		public static final int imm_doc_share = 2131230978;

		/** excel **/
		public static final int imm_doc_type_excel //
		= 2131230979;

		/** pdf **/
		public static final int imm_doc_type_pdf = 2131230980;

		/** pic **/
		public static final int imm_doc_type_pic = 2131230981;

		/** ppt **/
		public static final int imm_doc_type_ppt = 2131230982;

		/** word **/
		public static final int imm_doc_type_word //
		= 2131230983;

		/** doc_upload **/
		public static final int imm_doc_upload = 2131230984;

		/** document_add */
		public static final int imm_document_add //
		= 2131230985;

		/** edittext_line.xml */
		public static final int imm_edittext_line //
		= 2131230986;

		/** 电子举手 */
		public static final int imm_electronic_hands //
		= 2131230987;

		/** 电子举手 */
		public static final int imm_electronic_hands_checked //
		= 2131230988;

		/** ewb_back **/
		public static final int imm_ewb_back = 2131230989;

		/** 返回视频 */
		public static final int imm_ewb_back1 //
		= 2131230990;

		/** ewb_btn__color_black **/
		public static final int imm_ewb_btn__color_black //
		= 2131230991;

		/** ewb_btn__color_blue */
		public static final int imm_ewb_btn__color_blue //
		= 2131230992;

		/** ewb_btn__color_bluelight **/
		public static final int imm_ewb_btn__color_bluelight //
		= 2131230993;

		/** ewb_btn__color_disable **/
		public static final int imm_ewb_btn__color_disable //
		= 2131230994;

		/** ewb_btn__color_gray **/
		public static final int imm_ewb_btn__color_gray //
		= 2131230995;

		/** ewb_btn__color_green */
		public static final int imm_ewb_btn__color_green //
		= 2131230996;

		/** ewb_btn__color_orange **/
		public static final int imm_ewb_btn__color_orange //
		= 2131230997;

		/** ewb_btn__color_porple **/
		public static final int imm_ewb_btn__color_porple //
		= 2131230998;

		/** ewb_btn__color_red **/
		public static final int imm_ewb_btn__color_red //
		= 2131230999;

		/** ewb_btn__color_yellow */
		public static final int imm_ewb_btn__color_yellow //
		= 2131231000;

		/** ewb_btn_back **/
		public static final int imm_ewb_btn_back //
		= 2131231001;

		/** ewb_btn_back_disable **/
		public static final int imm_ewb_btn_back_disable //
		= 2131231002;

		/** ewb_btn_change **/
		public static final int imm_ewb_btn_change //
		= 2131231003;

		/** ewb_btn_clear */
		public static final int imm_ewb_btn_clear //
		= 2131231004;

		/** ewb_btn_clear_disable */
		public static final int imm_ewb_btn_clear_disable //
		= 2131231005;

		/** ewb_btn_close */
		public static final int imm_ewb_btn_close //
		= 2131231006;

		/** ewb_btn_close_disable **/
		public static final int imm_ewb_btn_close_disable //
		= 2131231007;

		/** ewb_btn_hide_bg */
		public static final int imm_ewb_btn_hide_bg //
		= 2131231008;

		/** ewb_btn_line_1 */
		public static final int imm_ewb_btn_line_1 //
		= 2131231009;

		/** ewb_btn_line_12 */
		public static final int imm_ewb_btn_line_12 //
		= 2131231010;

		/** ewb_btn_line_16 */
		public static final int imm_ewb_btn_line_16 //
		= 2131231011;

		/** ewb_btn_line_2 */
		public static final int imm_ewb_btn_line_2 //
		= 2131231012;

		/** ewb_btn_line_3 */
		public static final int imm_ewb_btn_line_3 //
		= 2131231013;

		/** ewb_btn_line_5 */
		public static final int imm_ewb_btn_line_5 //
		= 2131231014;

		/** ewb_btn_line_8 */
		public static final int imm_ewb_btn_line_8 //
		= 2131231015;

		/** ewb_btn_line_disable **/
		public static final int imm_ewb_btn_line_disable //
		= 2131231016;

		/** ewb_btn_show_bg */
		public static final int imm_ewb_btn_show_bg //
		= 2131231017;

		/** ewb_control_edit_disable **/
		public static final int imm_ewb_control_edit_disable //
		= 2131231018;

		/** ewb_control_edit_hide */
		public static final int imm_ewb_control_edit_hide //
		= 2131231019;

		/** ewb_control_edit_show **/
		public static final int imm_ewb_control_edit_show //
		= 2131231020;

		/** ewb_toolbar **/
		public static final int imm_ewb_toolbar = 2131231021;

		/** ewb_zoom_in */
		public static final int imm_ewb_zoom_in = 2131231022;

		/** ewb_zoom_out */
		public static final int imm_ewb_zoom_out //
		= 2131231023;

		/** fenpinitemback */
		public static final int imm_fenpinitemback //
		= 2131231024;

		/** focus1 */
		public static final int imm_focus1 = 2131231025;

		/** handupcheck.xml */
		public static final int imm_handup_menu //
		= 2131231026;

		/** hangup */
		public static final int imm_hangup = 2131231027;

		/** hangup_layout_background.xml */
		public static final int imm_hangup_layout_background //
		= 2131231028;

		/** hangupcheck.xml */
		public static final int imm_hangupcheck //
		= 2131231029;

		/** ic_dialog_close.xml ic_dialog_close */
		public static final int imm_ic_dialog_close //
		= 2131231030;

		/** icon1 */
		public static final int imm_icon1 = 2131231031;

		/** icon_title_anyone */
		public static final int imm_join_list_icon_title_anyone //
		= 2131231032;

		/** icon_title_hd */
		public static final int imm_join_list_icon_title_hd //
		= 2131231033;

		/** icon_title_more.xml */
		public static final int imm_join_list_icon_title_more //
		= 2131231034;

		/** icon_title_myroom **/
		public static final int imm_join_list_icon_title_myroom //
		= 2131231035;

		/** icon_title_others.xml icon_title_others */
		public static final int imm_join_list_icon_title_others //
		= 2131231036;

		/** icon_title_sd */
		public static final int imm_join_list_icon_title_sd //
		= 2131231037;

		/** line_biankuang.xml */
		public static final int imm_line_biankuang //
		= 2131231038;

		/** list_user_select */
		public static final int imm_list_user_select //
		= 2131231039;

		/** loading_progressbar */
		public static final int imm_loading_progressbar //
		= 2131231040;

		/** login_acitvemmeeting_bg **/
		public static final int imm_login_acitvemmeeting_bg //
		= 2131231041;

		/** login_back.xml */
		public static final int imm_login_back = 2131231042;

		/**
		 * shape_login_button
		 */
		public static final int imm_login_back2 //
		= 2131231043;

		/** login_btn_selector.xml */
		public static final int imm_login_btn_selector //
		= 2131231044;

		/** shape_button_normal */
		public static final int imm_login_button_normal //
		= 2131231045;

		/** shape_button_pressed */
		public static final int imm_login_button_press //
		= 2131231046;

		/** shape_login_input */
		public static final int imm_login_input_bg //
		= 2131231047;

		/** login_line */
		public static final int imm_login_line //
		= 2131231048;

		/** line */
		public static final int imm_login_line2 //
		= 2131231049;

		/** login_meeting_bg **/
		public static final int imm_login_meeting_bg //
		= 2131231050;

		/** master */
		public static final int imm_master = 2131231051;

		/** master_layout */
		public static final int imm_master_layout //
		= 2131231052;

		/** mastercheck */
		public static final int imm_mastercheck //
		= 2131231053;

		/** mastercheckno */
		public static final int imm_mastercheckno //
		= 2131231054;

		/** masterno */
		public static final int imm_masterno //
		= 2131231055;

		/** masterno_layout */
		public static final int imm_masterno_layout //
		= 2131231056;

		/** meeting_list_bg.xml */
		public static final int imm_meeting_list_bg //
		= 2131231057;

		/** menu all video close **/
		public static final int imm_menu_all_video_close //
		= 2131231058;

		/** menu_all_video_open */
		public static final int imm_menu_all_video_open //
		= 2131231059;

		/** menu_icon_doc */
		public static final int imm_menu_icon_doc //
		= 2131231060;

		/** menuditu **/
		public static final int imm_menuditu = 2131231061;

		/** coverview icon **/
		public static final int imm_mueucamara_change //
		= 2131231062;

		/** online_please_id_icon */
		public static final int imm_online_please_id_icon //
		= 2131231063;

		/** process_line */
		public static final int imm_process_line //
		= 2131231064;

		/** 发言进度条 */
		public static final int imm_process_speak //
		= 2131231065;

		/** progress_1 */
		public static final int imm_progress_1 //
		= 2131231066;

		/** progress_2 */
		public static final int imm_progress_2 //
		= 2131231067;

		/** progress_3 */
		public static final int imm_progress_3 //
		= 2131231068;

		/** progress_4 */
		public static final int imm_progress_4 //
		= 2131231069;

		/** progress_5 */
		public static final int imm_progress_5 //
		= 2131231070;

		/** progress_6 */
		public static final int imm_progress_6 //
		= 2131231071;

		/** progress_7 */
		public static final int imm_progress_7 //
		= 2131231072;

		/** progress_8 */
		public static final int imm_progress_8 //
		= 2131231073;

		/** right_arrow */
		public static final int imm_right_arrow //
		= 2131231074;

		/** room_mode_icon_free */
		public static final int imm_room_mode_icon_free //
		= 2131231075;

		/** room_mode_icon_master **/
		public static final int imm_room_mode_icon_master //
		= 2131231076;

		/** select_textbtn **/
		public static final int imm_select_textbtn //
		= 2131231077;

		/** set_btnitem */
		public static final int imm_set_btnitem //
		= 2131231078;

		/** set_btnitem1.xml */
		public static final int imm_set_btnitem1 //
		= 2131231079;

		/** setting_audio */
		public static final int imm_setting_audio //
		= 2131231080;

		/** setting_audio_checked */
		public static final int imm_setting_audio_checked //
		= 2131231081;

		/** setting_others */
		public static final int imm_setting_others //
		= 2131231082;

		/** setting_others_checked */
		public static final int imm_setting_others_checked //
		= 2131231083;

		/** setting_video */
		public static final int imm_setting_video //
		= 2131231084;

		/** setting_video_checked */
		public static final int imm_setting_video_checked //
		= 2131231085;

		/** speak */
		public static final int imm_speak = 2131231086;

		/** speak1 */
		public static final int imm_speak1 = 2131231087;

		/** speak_checked */
		public static final int imm_speak_checked //
		= 2131231088;

		/** speak_checked1 */
		public static final int imm_speak_checked1 //
		= 2131231089;

		/** speaker_display */
		public static final int imm_speaker_display //
		= 2131231090;

		/** speaker_dshare **/
		public static final int imm_speaker_dshare //
		= 2131231091;

		/** speaker_set.xml */
		public static final int imm_speaker_set //
		= 2131231092;

		/** speakopen */
		public static final int imm_speakopen = 2131231093;

		/** split_screen **/
		public static final int imm_split_screen //
		= 2131231094;

		/** split_screen_change **/
		public static final int imm_split_screen_change //
		= 2131231095;

		/** split_screen_click */
		public static final int imm_split_screen_click //
		= 2131231096;

		/** sysset.xml */
		public static final int imm_sysset //
		= 2131231097;

		/** sysset_checked */
		public static final int imm_sysset_checked //
		= 2131231098;

		/** toobar_chattext_on */
		public static final int imm_toolbar_chattext_on //
		= 2131231099;

		/** top_icon_dialog */
		public static final int imm_top_icon_dialog //
		= 2131231100;

		/** icon.xml */
		public static final int imm_tv_icon = 2131231101;

		/** tv_initiate_meeting **/
		public static final int imm_tv_initiate_meeting //
		= 2131231102;

		/** tvjoinmeeting */
		public static final int imm_tvjoinmeeting //
		= 2131231103;

		/** 选择框 */
		public static final int imm_unchecked = 2131231104;

		/** user_list_bg.xml */
		public static final int imm_user_list_bg //
		= 2131231105;

		/** user_status_desk **/
		public static final int imm_user_status_desk //
		= 2131231106;

		/** user_type_apad **/
		public static final int imm_user_type_apad //
		= 2131231107;

		/** user_type_assistant.xml */
		public static final int imm_user_type_assistant //
		= 2131231108;

		/** user_type_callphone **/
		public static final int imm_user_type_callphone //
		= 2131231109;

		/** user_type_ipad **/
		public static final int imm_user_type_ipad //
		= 2131231110;

		/** user_type_iphone **/
		public static final int imm_user_type_iphone //
		= 2131231111;

		/** user_type_mac **/
		public static final int imm_user_type_mac //
		= 2131231112;

		/** user_type_speaker **/
		public static final int imm_user_type_speaker //
		= 2131231113;

		/** user_type_student.xml */
		public static final int imm_user_type_student //
		= 2131231114;

		/** user_type_teacher **/
		public static final int imm_user_type_teacher //
		= 2131231115;

		/** user_type_tv **/
		public static final int imm_user_type_tv = 2131231116;

		/** user_type_wpad.xml */
		public static final int imm_user_type_wpad = 2131231117;

		/** user_type_wphone **/
		public static final int imm_user_type_wphone //
		= 2131231118;

		/** user_type_zhongduan.xml */
		public static final int imm_user_type_zhongduan //
		= 2131231119;

		/** userlist.xml */
		public static final int imm_userlist = 2131231120;

		/**
		 * userlist1
		 */
		public static final int imm_userlist1 //
		= 2131231121;

		/** userlist_checked.xml */
		public static final int imm_userlist_checked //
		= 2131231122;

		/** userlist_checked1 */
		public static final int imm_userlist_checked1 //
		= 2131231123;

		/** video_close */
		public static final int imm_video_close //
		= 2131231124;

		/** video_mode_hd */
		public static final int imm_video_mode_hd //
		= 2131231125;

		/** video_mode_sd */
		public static final int imm_video_mode_sd //
		= 2131231126;

		/** video_open */
		public static final int imm_video_open = 2131231127;

		/** 视频展示 */
		public static final int imm_video_view //
		= 2131231128;

		/** video_view_checked */
		public static final int imm_video_view_checked //
		= 2131231129;

		/** checked_icon */
		public static final int imm_view_checked = 2131231130;

		/** 电子白板 */
		public static final int imm_wb = 2131231131;

		/** wb_checked **/
		public static final int imm_wb_checked //
		= 2131231132;
	}

	/**
	 * dimen
	 * 
	 */
	public static final class dimen {

		private dimen() {

		}

		/** but_top_size **/
		public static final int imm_but_top_size = 2131165594;

		/** but_top_size1 */
		public static final int imm_but_top_size1 //
		= 2131165595;

		/** but_width */
		public static final int imm_but_width = 2131165596;

		/** buttom_height_20 **/
		public static final int imm_buttom_height_20 //
		= 2131165597;

		/** buttom_height_30 **/
		public static final int imm_buttom_height_30 //
		= 2131165598;

		/** buttom_height_40 **/
		public static final int imm_buttom_height_40 //
		= 2131165599;

		/** buttom_height_50 **/
		public static final int imm_buttom_height_50 //
		= 2131165600;

		/** buttom_height_55 **/
		public static final int imm_buttom_height_55 //
		= 2131165601;

		/** buttom_height_60 **/
		public static final int imm_buttom_height_60 //
		= 2131165602;

		/** buttom_height_65 **/
		public static final int imm_buttom_height_65 //
		= 2131165603;

		/** buttom_height_70 **/
		public static final int imm_buttom_height_70 //
		= 2131165604;

		/** button_size **/
		public static final int imm_button_size //
		= 2131165605;

		/** custom_dialog_bottom_height */
		public static final int imm_custom_dialog_bottom_height //
		= 2131165606;

		/** custom_dialog_btn_width */
		public static final int imm_custom_dialog_btn_width //
		= 2131165607;

		/** custom_dialog_height */
		public static final int imm_custom_dialog_height //
		= 2131165608;

		/** custom_dialog_large_height **/
		public static final int imm_custom_dialog_large_height //
		= 2131165609;

		/** custom_dialog_large_width */
		public static final int imm_custom_dialog_large_width //
		= 2131165610;

		/** custom_dialog_width */
		public static final int imm_custom_dialog_width //
		= 2131165611;

		/** edit_padding */
		public static final int imm_edit_padding //
		= 2131165612;

		/** exit_dlg_body_text_size_13 */
		public static final int imm_exit_dlg_body_text_size_13 //
		= 2131165613;

		/** exit_dlg_body_text_size_9 */
		public static final int imm_exit_dlg_body_text_size_9 //
		= 2131165614;

		/** exit_dlg_height */
		public static final int imm_exit_dlg_height //
		= 2131165615;

		/** exit_dlg_margin_15 */
		public static final int imm_exit_dlg_margin_15 //
		= 2131165616;

		/** exit_dlg_margin_25 */
		public static final int imm_exit_dlg_margin_25 //
		= 2131165617;

		/** exit_dlg_margin_33 */
		public static final int imm_exit_dlg_margin_33 //
		= 2131165618;

		/** exit_dlg_margin_6 */
		public static final int imm_exit_dlg_margin_6 //
		= 2131165619;

		/** exit_dlg_title_height */
		public static final int imm_exit_dlg_title_height //
		= 2131165620;

		/** exit_dlg_title_img_height */
		public static final int imm_exit_dlg_title_img_height //
		= 2131165621;

		/** exit_dlg_title_img_height2 */
		public static final int imm_exit_dlg_title_img_height2 //
		= 2131165622;

		/** exit_dlg_title_img_width */
		public static final int imm_exit_dlg_title_img_width //
		= 2131165623;

		/** exit_dlg_title_img_width2 */
		public static final int imm_exit_dlg_title_img_width2 //
		= 2131165624;

		/** exit_dlg_title_size_13 */
		public static final int imm_exit_dlg_title_size_13 //
		= 2131165625;

		/** exit_dlg_width */
		public static final int imm_exit_dlg_width //
		= 2131165626;

		/** grid_width_column */
		public static final int imm_grid_width_column //
		= 2131165627;

		/** grid_width_column_image */
		public static final int imm_grid_width_column_image //
		= 2131165628;

		/** grid_width_column_image_item */
		public static final int imm_grid_width_column_image_item //
		= 2131165629;

		/** grid_width_column_margin */
		public static final int imm_grid_width_column_margin //
		= 2131165630;

		/** horizontal_margin */
		public static final int imm_horizontal_margin //
		= 2131165631;

		/** join_bottom_size */
		public static final int imm_join_bottom_size //
		= 2131165632;

		/** join_main_height */
		public static final int imm_join_main_height //
		= 2131165633;

		/** join_main_height1 */
		public static final int imm_join_main_height1 //
		= 2131165634;

		/** join_main_height2 */
		public static final int imm_join_main_height2 //
		= 2131165635;

		/** join_main_left **/
		public static final int imm_join_main_left //
		= 2131165636;

		/** join_main_right **/
		public static final int imm_join_main_right //
		= 2131165637;

		/** join_main_right1 **/
		public static final int imm_join_main_right1 //
		= 2131165638;

		/** join_main_width **/
		public static final int imm_join_main_width //
		= 2131165639;

		/** join_main_width1 **/
		public static final int imm_join_main_width1 //
		= 2131165640;

		/** join_main_width2 **/
		public static final int imm_join_main_width2 //
		= 2131165641;

		/** join_people_top_height */
		public static final int imm_join_people_top_height //
		= 2131165642;

		/** join_text_size */
		public static final int imm_join_text_size //
		= 2131165643;

		/** join_tip_height */
		public static final int imm_join_tip_height //
		= 2131165644;

		/** join_tip_text_size */
		public static final int imm_join_tip_text_size //
		= 2131165645;

		/** join_top_height */
		public static final int imm_join_top_height //
		= 2131165646;

		/** join_top_left */
		public static final int imm_join_top_left //
		= 2131165647;

		/** join_top_text */
		public static final int imm_join_top_text //
		= 2131165648;

		/** list_font_size */
		public static final int imm_list_font_size //
		= 2131165649;

		/** list_height_min */
		public static final int imm_list_height_min //
		= 2131165650;

		/** main_ll_left */
		public static final int imm_main_ll_left //
		= 2131165651;

		/** main_ll_rig */
		public static final int imm_main_ll_rig //
		= 2131165652;

		/** main_ll_top **/
		public static final int imm_main_ll_top //
		= 2131165653;

		/** main_logo_height */
		public static final int imm_main_logo_height //
		= 2131165654;

		/** main_logo_margin */
		public static final int imm_main_logo_margin //
		= 2131165655;

		/** main_logo_width */
		public static final int imm_main_logo_width //
		= 2131165656;

		/** main_sv_left */
		public static final int imm_main_sv_left //
		= 2131165657;

		/** menu_height */
		public static final int imm_menu_height //
		= 2131165658;

		/** menu_margin_right_10 */
		public static final int imm_menu_margin_right_10 //
		= 2131165659;

		/** mic_height */
		public static final int imm_mic_height //
		= 2131165660;

		/** mueu_dialog_title_height */
		public static final int imm_mueu_dialog_title_height //
		= 2131165661;

		/** mueu_dialog_title_img */
		public static final int imm_mueu_dialog_title_img //
		= 2131165662;

		/** mueu text **/
		public static final int imm_mueu_text //
		= 2131165663;

		/** panel_editext_top */
		public static final int imm_panel_editext_top //
		= 2131165664;

		/** panle_but_height */
		public static final int imm_panle_but_height //
		= 2131165665;

		/** panle_but_size */
		public static final int imm_panle_but_size //
		= 2131165666;

		/** panle_but_text_size */
		public static final int imm_panle_but_text_size //
		= 2131165667;

		/** panle_but_text_size2 */
		public static final int imm_panle_but_text_size2 //
		= 2131165668;

		/** panle_but_text_size3 */
		public static final int imm_panle_but_text_size3 //
		= 2131165669;

		/** panle_but_text_size4 */
		public static final int imm_panle_but_text_size4 //
		= 2131165670;

		/** panle_but_text_size5 */
		public static final int imm_panle_but_text_size5 //
		= 2131165671;

		/** panle_but_text_size6 */
		public static final int imm_panle_but_text_size6 //
		= 2131165672;

		/** panle_but_width */
		public static final int imm_panle_but_width //
		= 2131165673;

		/** panle_but_width1 */
		public static final int imm_panle_but_width1 //
		= 2131165674;

		/** progressbar_margin_line */
		public static final int imm_progressbar_margin_line //
		= 2131165675;

		/** progressbar_width */
		public static final int imm_progressbar_width //
		= 2131165676;

		/** s0_size_10 */
		public static final int imm_s0_size_10 //
		= 2131165677;

		/** s0_size_11 */
		public static final int imm_s0_size_11 //
		= 2131165678;

		/** s0_size_12 */
		public static final int imm_s0_size_12 //
		= 2131165679;

		/** s0_size_13 */
		public static final int imm_s0_size_13 //
		= 2131165680;

		/** s0_size_14 */
		public static final int imm_s0_size_14 //
		= 2131165681;

		/** s0_size_15 */
		public static final int imm_s0_size_15 //
		= 2131165682;

		/** s0_size_16 */
		public static final int imm_s0_size_16 //
		= 2131165683;

		/** s0_size_18 */
		public static final int imm_s0_size_18 //
		= 2131165684;

		/** s0_size_20 */
		public static final int imm_s0_size_20 //
		= 2131165685;

		/** s0_size_22 */
		public static final int imm_s0_size_22 //
		= 2131165686;

		/** s0_size_23 */
		public static final int imm_s0_size_23 //
		= 2131165687;

		/** s0_size_24 */
		public static final int imm_s0_size_24 //
		= 2131165688;

		/** s0_size_26 */
		public static final int imm_s0_size_26 //
		= 2131165689;

		/** s0_size_30 */
		public static final int imm_s0_size_30 //
		= 2131165690;

		/** s0_size_7 */
		public static final int imm_s0_size_7 //
		= 2131165691;

		/** s0_size_8 */
		public static final int imm_s0_size_8 //
		= 2131165692;

		/** s0_size_9 */
		public static final int imm_s0_size_9 //
		= 2131165693;

		/** setpage_margin */
		public static final int imm_setpage_margin //
		= 2131165694;

		/** setpage_margin1 */
		public static final int imm_setpage_margin1 //
		= 2131165695;

		/** text_size_15 */
		public static final int imm_text_size_15 //
		= 2131165696;

		/** userlist_margin */
		public static final int imm_userlist_margin //
		= 2131165697;

		/** username_text_left */
		public static final int imm_username_text_left //
		= 2131165698;

		/** vertical_margin */
		public static final int imm_vertical_margin //
		= 2131165699;

		/** vhome_text_body_size */
		public static final int imm_vhome_text_body_size //
		= 2131165700;

		/** vhome_text_title_size */
		public static final int imm_vhome_text_title_size //
		= 2131165701;
	}

	/**
	 * color
	 * 
	 */
	public static final class color {

		private color() {

		}

		/** custom dialog背景色 */
		public static final int imm_black = 2131099783;

		/** black_dialog_bg */
		public static final int imm_black_dialog_bg //
		= 2131099784;

		/** blue */
		public static final int imm_blue = 2131099785;

		/** body_bg_color */
		public static final int imm_body_bg_color //
		= 2131099786;

		/** color_dialog_confirm */
		public static final int imm_color_dialog_confirm //
		= 2131099787;

		/** color_ewb_bkg */
		public static final int imm_color_ewb_bkg //
		= 2131099788;

		/** color_list_meeting */
		public static final int imm_color_list_meeting //
		= 2131099789;

		/** color_list_meeting_bkg */
		public static final int imm_color_list_meeting_bkg //
		= 2131099790;

		/** color_list_meeting_lock */
		public static final int imm_color_list_meeting_lock //
		= 2131099791;

		/** color_list_meeting_name */
		public static final int imm_color_list_meeting_name //
		= 2131099792;

		/** color_list_meeting_online */
		public static final int imm_color_list_meeting_online //
		= 2131099793;

		/** color_notepad_bkg */
		public static final int imm_color_notepad_bkg //
		= 2131099794;

		/** color_notepad_text */
		public static final int imm_color_notepad_text //
		= 2131099795;

		/** color_theme_bkg */
		public static final int imm_color_theme_bkg //
		= 2131099796;

		/** devide_line */
		public static final int imm_devide_line //
		= 2131099797;

		/** ewb_color_black */
		public static final int imm_ewb_color_black //
		= 2131099798;

		/** ewb_color_blue */
		public static final int imm_ewb_color_blue //
		= 2131099799;

		/** ewb_color_bulelight */
		public static final int imm_ewb_color_bulelight //
		= 2131099800;

		/** ewb_color_gray */
		public static final int imm_ewb_color_gray //
		= 2131099801;

		/** ewb_color_green */
		public static final int imm_ewb_color_green //
		= 2131099802;

		/** ewb_color_orange */
		public static final int imm_ewb_color_orange //
		= 2131099803;

		/** ewb_color_purple */
		public static final int imm_ewb_color_purple //
		= 2131099804;

		/** ewb_color_red */
		public static final int imm_ewb_color_red //
		= 2131099805;

		/** ewb_color_yellow */
		public static final int imm_ewb_color_yellow //
		= 2131099806;

		/** full_transparent */
		public static final int imm_full_transparent //
		= 2131099807;

		/** gray */
		public static final int imm_gray = 2131099808;

		/** gray_dialog_text */
		public static final int imm_gray_dialog_text //
		= 2131099809;

		/** gray_font */
		public static final int imm_gray_font //
		= 2131099810;

		/** gray_line */
		public static final int imm_gray_line //
		= 2131099811;

		/** grays */
		public static final int imm_grays = 2131099812;

		/** main_video_bkg */
		public static final int imm_main_video_bkg //
		= 2131099813;

		/** setting_item_select */
		public static final int imm_setting_item_select //
		= 2131099814;

		/** time_color */
		public static final int imm_time_color //
		= 2131099815;

		/** user_list_bkg */
		public static final int imm_user_list_bkg //
		= 2131099816;

		/** user_list_header */
		public static final int imm_user_list_header //
		= 2131099817;

		/** white */
		public static final int imm_white = 2131099818;

		/** xiala_color */
		public static final int imm_xiala_color //
		= 2131099819;

		/** xiala_color_click */
		public static final int imm_xiala_color_click //
		= 2131099820;

		/** yellow */
		public static final int imm_yellow = 2131099821;
	}

	/**
	 * bool
	 * 
	 */
	public static final class bool {

		private bool() {

		}

		/** isLiveUC */
		public static final int imm_isLiveUC = 2131034121;
	}

	/**
	 * array
	 * 
	 */
	public static final class array {

		private array() {

		}

		public static final int imm_camara_setting_flow_array = 2130903040;

		/** camara_setting_fps_array */
		public static final int imm_camara_setting_fps_array = 2130903041;

		/** camara_setting_quality_array */
		public static final int imm_camara_setting_quality_array = 2130903042;

		/** camara_setting_quality_array_list */
		public static final int imm_camara_setting_quality_array_list = 2130903043;
		public static final int imm_camara_setting_size_array = 2130903044;

		/** create_room_time_long */
		public static final int imm_create_room_time_long = 2130903045;

		/** 上会人数，用于上会选项框 */
		public static final int imm_create_room_usercount = 2130903046;

		/** android系统的画笔 */
		public static final int imm_ewb_pen_colors //
		= 2130903047;

		/** 房间管理界面 上会的人数 */
		public static final int imm_linenum = 2130903048;

		/** 首页菜单item name */
		public static final int imm_menu_item_name_array //
		= 2130903049;

		/** room scoper */
		public static final int imm_roomscope //
		= 2130903050;

		/** roomstandard */
		public static final int imm_roomstandard //
		= 2130903051;

		/** room type */
		public static final int imm_roomtype //
		= 2130903052;

		/** room use number */
		public static final int imm_roomusernum //
		= 2130903053;

		/** sdk_camara_setting_flow_array */
		public static final int imm_sdk_camara_setting_flow_array //
		= 2130903054;

		/** sdk_camara_setting_size_array */
		public static final int imm_sdk_camara_setting_size_array //
		= 2130903055;

		/** setting_audio_algorithm_array */
		public static final int imm_setting_audio_algorithm_array //
		= 2130903056;

		/** setting_checkbox_AEC */
		public static final int imm_setting_checkbox_AEC //
		= 2130903057;

		/** setting_show_video */
		public static final int imm_setting_show_video //
		= 2130903058;

		/** setting_video_compact_array */
		public static final int imm_setting_video_compact_array //
		= 2130903059;

		/** setting_video_fps_array */
		public static final int imm_setting_video_fps_array //
		= 2130903060;

		/** setting_video_hardware_expedite_array */
		public static final int imm_setting_video_hardware_expedite_array //
		= 2130903061;
	}

	/**
	 * anim
	 * 
	 */
	public static final class anim {

		private anim() {

		}

		/** push_down_in **/
		public static final int imm_push_down_in = 2130771984;

		/** push_down_out **/
		public static final int imm_push_down_out = 2130771985;

		/** slide_meet_dlg_in_right **/
		public static final int imm_slide_meet_dlg_in_right //
		= 2130771986;

		/** slide_meet_dlg_out_right **/
		public static final int imm_slide_meet_dlg_out_right //
		= 2130771987;
	}
}
