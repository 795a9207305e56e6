/*
 * Shows meeting participants as list rows, each with a name, a role or device icon and audio,
 * video and speaker status icons. The icons are drawn from each user's status bits and the static
 * flags on UserStatus and ActiveMeeting7Activity. Clicks on the audio, video and speaker icons are
 * routed by a status tag to setAudio, SetAdminMode or setSpeaker. Those methods read the same bits
 * and decide which NativeFuncs calls to send. Short tips go to a TextView in the dialog and are
 * cleared three seconds later: a Timer posts a message to timerHandler on the thread that built
 * the adapter.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Meeting_GridView_Dlg;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Rows are bound from userList. The single shared listener finds a row's user again from the
 * position tag written on each bind.
 */
public class UserListAdapter extends BaseAdapter {
	private static final String TAG = "userlistAdapter";
	LayoutInflater mLayoutInflater;
	private Meeting_GridView_Dlg meeting_GridView_Dlg;
	private ActiveMeeting7Activity mContext;
	public List<UserList.UserInfo> userList;
	/**
	 * Set to zero in the constructor, and no method shown here reads it.
	 */
	private int clickTemp = 0;
	/**
	 * Holds the Timer for the tip that is pending. setTipText replaces it, and timerHandler
	 * cancels and nulls it once the text is cleared.
	 */
	Timer timer = null;
	private TextView tip_message_text;
	/**
	 * These values are stored on the icon views under the R.string.imm_TAG_Status key. The click
	 * listener compares against them to pick the action.
	 */
	private static final String TAG_DESK = "tag_desk";
	private static final String TAG_HANDUP = "tag_hand";
	private static final String TAG_AUDIO = "tag_sound";
	private static final String TAG_VIDEO = "tag_video";
	private static final String TAG_SPEAKER = "tag_speaker";
	private static final String TAG_AUDIO_OUT = "tag_sound_out";

	/**
	 * The context is cast to ActiveMeeting7Activity, so any other Context type throws
	 * ClassCastException here. The tip view is looked up in the dialog, so the dialog's content
	 * must already hold imm_tip_message_text.
	 */
	public UserListAdapter(Context context, List<UserList.UserInfo> usernames,
			Meeting_GridView_Dlg meeting_gridView_Dlg) {
		this.meeting_GridView_Dlg = meeting_gridView_Dlg;
		this.tip_message_text = (TextView) meeting_gridView_Dlg
				.findViewById(R.id.imm_tip_message_text);
		mContext = (ActiveMeeting7Activity) context;
		// The caller's list is kept by reference, not copied. Changes made to it through the
		// caller show in the rows after notifyDataSetChanged.
		userList = usernames;
		clickTemp = 0;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the row position, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		// A fresh holder is only used when a new row is inflated. For a recycled row it is
		// replaced by the holder stored in the view's tag.
		UserHolder mHolder = new UserHolder();
		if (contentView == null) {
			contentView = mLayoutInflater.inflate(R.layout.imm_list_user_item,
					null);
			mHolder.imgeIcon = (ImageView) contentView
					.findViewById(R.id.imm_userIcon);
			mHolder.tvName = (TextView) contentView
					.findViewById(R.id.imm_userName);
			mHolder.imgeDesk = (ImageView) contentView
					.findViewById(R.id.imm_imageDesk);
			mHolder.imgeHand = (ImageView) contentView
					.findViewById(R.id.imm_imageHand);
			mHolder.imgeAudio = (ImageView) contentView
					.findViewById(R.id.imm_imageAudio);
			mHolder.imgeVideo = (ImageView) contentView
					.findViewById(R.id.imm_imageVideo);
			mHolder.imageSpeaker = (ImageView) contentView
					.findViewById(R.id.imm_imageSpeaker);
			// Each icon's role is fixed, so its status tag is set once at inflate time. The
			// position tags below are rewritten on every bind because recycled rows move between
			// positions.
			mHolder.imgeDesk.setTag(R.string.imm_TAG_Status, TAG_DESK);
			mHolder.imgeHand.setTag(R.string.imm_TAG_Status, TAG_HANDUP);
			mHolder.imgeAudio.setTag(R.string.imm_TAG_Status, TAG_AUDIO);
			mHolder.imgeVideo.setTag(R.string.imm_TAG_Status, TAG_VIDEO);
			mHolder.imageSpeaker.setTag(R.string.imm_TAG_Status, TAG_SPEAKER);
			contentView.setTag(mHolder);
		} else {
			mHolder = (UserHolder) contentView.getTag();
		}
		// 如果是方便教学模式,隐藏摄像头
		if (ActiveMeeting7Activity.m_roomtype == 1) {
			// Nothing here sets the video icon visible again. Once hidden in this room type, it
			// stays hidden on that inflated row.
			mHolder.imgeVideo.setVisibility(View.GONE);
		}
		final UserList.UserInfo user;
		try {
			// Guards against the list shrinking between the count the ListView read and this call.
			// The row is handed back without being rebound.
			if (position > getCount() - 1) {
				return contentView;
			}
			user = userList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// The local user's own row gets the imm_my string appended to the nickname.
		if (user.userID == UserStatus.mMyUserID) {
			mHolder.tvName.setText(user.nickName
					+ mContext.getString(R.string.imm_my));// 昵称
		} else {
			mHolder.tvName.setText(user.nickName);// 昵称
		}
		mHolder.imgeDesk.setTag(R.string.imm_TAG_Position, "" + position);
		mHolder.imgeHand.setTag(R.string.imm_TAG_Position, "" + position);
		mHolder.imgeAudio.setTag(R.string.imm_TAG_Position, "" + position);
		mHolder.imgeVideo.setTag(R.string.imm_TAG_Position, "" + position);
		mHolder.imageSpeaker.setTag(R.string.imm_TAG_Position, "" + position);
		// 根据人的类型设置不同的头像
		switch (user.type) {
		case 1:// 老师
			mHolder.imgeIcon
					.setBackgroundResource(R.drawable.imm_user_type_teacher);
			break;
		case 3:// 助教
			mHolder.imgeIcon
					.setBackgroundResource(R.drawable.imm_user_type_assistant);
			break;
		}
		// 根据人的设备类型设置不同的头像
		if (user.type != 1 && user.type != 3) {
			// Each listed utpEx code selects its own drawable, and any code not listed falls back
			// to the student avatar.
			switch (user.utpEx) {
			case 55:// 智能终端
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_zhongduan);
				break;
			case 51:// iPhone
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_iphone);
				break;
			case 52:// ipad
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_ipad);
				break;
			case 53:// 安卓pad
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_apad);
				break;
			case 54:// 安卓手机
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_wphone);
				break;
			case 58:// 电脑
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_mac);
				break;
			case 59:// TV
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_tv);
				break;
			default:// 学生
				mHolder.imgeIcon.setBackgroundResource(R.drawable.imm_user_type_student);
				break;
			}
			// A utpEx of 0 first takes the default student icon in the switch and is then
			// overridden here with the imm_user_type_wphone drawable.
			if (user.utpEx == 0)
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_wphone);
		}
		// 设置audio的声音开启、关闭或举手显示
		if ((user.status & UserStatus.ST_HANDUP) == UserStatus.ST_HANDUP
				&& (user.status & UserStatus.ST_VOICECAST) != UserStatus.ST_VOICECAST) {
			mHolder.imgeAudio
					.setImageResource(R.drawable.imm_audio_handup);
		} else if ((user.status & UserStatus.ST_VOICECAST) == UserStatus.ST_VOICECAST) {
			mHolder.imgeAudio
					.setImageResource(R.drawable.imm_audio_open);
		} else if (!(UserStatus.bSpeakFreeMode) // 未开启自由发言
				&& (user.userID == UserStatus.mMyUserID)
				&& !UserStatus.isAdminControl()
				&& (user.status & UserStatus.ST_SPEAKER) != UserStatus.ST_SPEAKER) {
			mHolder.imgeAudio
					.setImageResource(R.drawable.imm_audio_handup_def);
		} else {
			mHolder.imgeAudio
					.setImageResource(R.drawable.imm_audio_close);
		}
		// Resets to the display icon on every bind, so a recycled row never keeps a "set" icon
		// left by a previous speaker row.
		mHolder.imageSpeaker
				.setImageResource(R.drawable.imm_speaker_display);
		// 设置speaker按钮的设置按钮或显示按钮
		if ((user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) {
			// 助教、老师只有在限制助教可讲者状态下显示讲者
			if (user.type == 3 || user.type == 1) {
				// A teacher or assistant with the SPEAKER bit gets the set icon only while
				// ASSIS_RUN_COURSE is also set. Other speakers also have their avatar swapped to
				// the speaker drawable.
				if ((user.status & UserStatus.ST_ASSIS_RUN_COURSE) == UserStatus.ST_ASSIS_RUN_COURSE) {
					mHolder.imageSpeaker
							.setImageResource(R.drawable.imm_speaker_set);
				}
			} else {
				mHolder.imgeIcon
						.setBackgroundResource(R.drawable.imm_user_type_speaker);
				mHolder.imageSpeaker
						.setImageResource(R.drawable.imm_speaker_set);
			}

		}

		// In admin mode the icon reflects broadcast state. A broadcast user shows open or closed
		// from isShowing, and a user who is not broadcast always starts as closed.
		if ((UserStatus.bAdminMode)) {// 管理员模式下
			if ((user.status & UserStatus.ST_VIDEOCAST) == UserStatus.ST_VIDEOCAST) // 视频已广播
			{
				if (user.isShowing) {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_open); // 视频开启
				} else {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_close);// 视频未开启
				}
				mHolder.imgeVideo.setOnClickListener(listener);
			} else {
				mHolder.imgeVideo
						.setImageResource(R.drawable.imm_video_close); // 视频未开启
				mHolder.imgeVideo.setOnClickListener(listener);
			}
			// With more than one capture, any capture from index 1 up that is showing forces the
			// open icon; index 0 is not checked. Exceptions from the capture list are printed and
			// the icon chosen above is kept.
			try {//设置多通道视频预览显示
				if (user.getCapArray() != null
						&& user.getCapArray().size() > 1) {
					for (int i = 1; i < user.getCapArray().size(); i++) {
						if (user.getCapArray().get(i).isShowing()) {//某个通道在显示
							mHolder.imgeVideo
									.setImageResource(R.drawable.imm_video_open); // 视频开启
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Outside admin mode the icon shows viewing state, checked only when the user has a
			// camera and is showing.
			if ((user.status & UserStatus.ST_HAVE_CAMERA) == UserStatus.ST_HAVE_CAMERA) {
				if (user.isShowing) {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_view_checked);
				} else {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_view);
				}
				mHolder.imgeVideo.setOnClickListener(listener);
			} else {
				mHolder.imgeVideo
						.setImageResource(R.drawable.imm_video_view);
				mHolder.imgeVideo.setOnClickListener(listener);
			}
		}
		// For the own row, this overrides whatever the steps above chose. The icon depends only on
		// the mode and m_ShowMyVideoCloseBtn.
		if (user.userID == UserStatus.mMyUserID) {// 本人的设置
			if (UserStatus.bAdminMode) {// 是管理员模式
										// 是否允许本人关闭自己的摄像头
				if (ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_open);
				} else {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_close);
				}
			} else {
				if (ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_view_checked);
				} else {
					mHolder.imgeVideo
							.setImageResource(R.drawable.imm_video_view);
				}
			}
		}
		int iType = user.type;
		// Only the speaker, audio and video icons get the listener. The desk and hand icons carry
		// tags but no click handler is set here.
		mHolder.imageSpeaker.setOnClickListener(listener);
		mHolder.imgeAudio.setOnClickListener(listener);
		mHolder.imgeVideo.setOnClickListener(listener);

		return contentView;
	}

	/**
	 * Caches the row's child views in the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	public static final class UserHolder {
		ImageView imgeIcon, imgeDesk, imgeHand, imgeAudio, imgeVideo,
				imageSpeaker;
		TextView tvName;
	}

	/**
	 * 点击监听
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The position comes from the last bind of this row. The user is then fetched from the
			// current list at click time.
			int iPosition = Integer.valueOf((String) v
					.getTag(R.string.imm_TAG_Position));
			String TAG_Status = (String) v.getTag(R.string.imm_TAG_Status);
			UserList.UserInfo user = userList.get(iPosition);
			// Video clicks are ignored in room type 1 and for type 9. Type 15 only gets a tip
			// saying it cannot be controlled.
			if (TAG_Status.equals(TAG_VIDEO)) // 视频设置（通道)
			{
				if (ActiveMeeting7Activity.m_roomtype == 1) {
					return;// 易教环境中不设置视频
				}else if (user.type == 15) {
					setTipText(mContext
							.getString(R.string.imm_can_not_set_meet_control));
					return;
				} else if(user.type == 9)
				{
					return;
				}

				if (user.userID != UserStatus.mMyUserID) {// 非本人
					// Because && binds tighter than ||, the second test reads as (admin mode and
					// the user is broadcasting video) or (not admin mode and the user has a
					// camera). Admin control in admin mode always proceeds.
					if (UserStatus.isAdminControl()
							&& UserStatus.bAdminMode)// 如果是老师
					{
						SetAdminMode(user, iPosition);
					} else if (UserStatus.bAdminMode
							&& ((user.status & UserStatus.ST_VIDEOCAST) != 0)
							|| (!UserStatus.bAdminMode && (user.status & UserStatus.ST_HAVE_CAMERA) != 0))
					{
						SetAdminMode(user, iPosition);
					} else {
						return;
					}
				} else { // 如果是本人
					// The own video can only be toggled with admin control, in admin mode, and
					// when m_ShowMyVideoCloseBtn allows it. The VIDEOCAST bit then picks close or
					// open on the main capture channel.
					if (!UserStatus.isAdminControl()) {
						return;
					}
					if (UserStatus.bAdminMode
							&& ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) // 是管理员模式且本人可编辑
					{
						if ((user.status & UserStatus.ST_VIDEOCAST) != 0) // 当前本人的视频是开启的
						{
							setTipText(user.nickName
									+ mContext
											.getString(R.string.imm_att_video_closecast));
							NativeFuncs.nativeCastUserVideo(user.userID,
									user.getUos().mainVidCap,
									false); // 关闭本人视频

						} else {
							setTipText(user.nickName
									+ mContext
											.getString(R.string.imm_att_video_opencast));
							NativeFuncs.nativeCastUserVideo(user.userID,
									user.getUos().mainVidCap,
									true); // 打开本人视频
						}
					} else {// 非管理员模式或本人不可编辑时不做操作
						return;
					}
				}
			} else if (TAG_Status.equals(TAG_AUDIO)) // 音频设置
			{
				// Audio clicks are ignored for type 9 users. All other decisions are left to
				// setAudio.
				if (user.type == 9) {
					return;
				}
				setAudio(user, iPosition);
			} else if (TAG_Status.equals(TAG_SPEAKER))// 讲者设置
			{
				// Type 15 users only get a tip. For anyone else, setSpeaker runs only when this
				// client has admin control.
				if (user.type == 15) {
					setTipText(mContext
							.getString(R.string.imm_can_not_set_meet_control));
					return;
				} 
				if(UserStatus.isAdminControl())
					setSpeaker(user, iPosition);
			}
		}
	};
	// 定时清除提示文字
	Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message code 1 is handled. It clears the tip and drops the timer, so the next
			// setTipText starts a fresh one.
			if (msg.what == 1) {
				tip_message_text.setText("");
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 设置讲者：分别处理老师、助教和其他用户
	 * 
	 * @param user
	 * @param iPosition
	 **/
	public void setSpeaker(UserList.UserInfo user, int iPosition) {

		// Only the first five rows are scanned when looking for a current speaker or assistant, so
		// a user further down the list is not touched.
		int count = userList.size();
		if (count > 5)// 最多处理前5个
		{
			count = 5;
		} else {
			count = userList.size();
		}
		// Teacher rows are only acted on for the local teacher; another teacher's row only gets a
		// tip, and the method always returns after this branch. If the teacher is a speaker
		// without the ASSIS_RUN_COURSE bit, the first assistant holding that bit among the scanned
		// rows has voice cut (and video in room type 0), and the restricted power is restored. If
		// the teacher is not a speaker, the current non-teacher speaker is recycled and the
		// speaker recalled first.
		if (user.type == 1) {
			if (user.userID == UserStatus.mMyUserID) {
				if ((user.status & UserStatus.ST_SPEAKER) != 0) // 当前为可讲者
				{
					if ((user.status & UserStatus.ST_ASSIS_RUN_COURSE) == 0) // 如果当前是“非限制助教可讲者”
																				// 恢复时应将助教可讲者关闭
					{
						// 先将现有的助教状态去掉
						for (int i = 0; i < count; i++) {
							UserList.UserInfo assis = userList.get(i);
							if (((assis.type == 3))
									&& ((assis.status & UserStatus.ST_ASSIS_RUN_COURSE) != 0)) {
								NativeFuncs.nativeCastUserVoice(assis.userID,
										false);
								if (ActiveMeeting7Activity.m_roomtype == 0) {
									NativeFuncs.nativeCastUserVideo(
											assis.userID, 0, false);
								}
								break;
							}
						}
						// 设置可讲者权限为限制助教可讲者
						NativeFuncs.nativeSetCGlobal_RecallPower(UserStatus.ST_ASSIS_RUN_COURSE);
					}
				} else // 当前为不可讲者
				{
					// 先将现有讲者的音视频去掉
					recycleSpeakerVideoAudio(false);
					NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
					// 恢复当前老师为限制可讲者状态
					NativeFuncs.nativeSetCGlobal_RecallPower(UserStatus.ST_ASSIS_RUN_COURSE);
				}
			} else {
				setTipText(mContext
						.getString(R.string.imm_noset_speaker_teacher3));
			}
			return;
		}
		// 助教
		if (user.type == 3) {
			if (user.userID == UserStatus.mMyUserID) { // 本人是助教
				// 老师处于限制助教可讲者状态时不可操作
				UserList.UserInfo user_zhu = ActiveMeeting7Activity.mUserList.m_usermap
						.get(UserList.m_userTEACHERid);
				if (user_zhu != null) {
					if ((user_zhu.status & UserStatus.ST_ASSIS_RUN_COURSE) != 0) {
						setTipText(mContext
								.getString(R.string.imm_only_compere_set_speakeronchange));
						return;
					}
				}
				// 先将现有讲者的音视频去掉
				recycleSpeakerVideoAudio(false);
				NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
				// 设置助教权限为限制助教可讲者
				NativeFuncs.nativeSetCGlobal_SetAssPower(user.userID,
						UserStatus.ST_ASSIS_RUN_COURSE, true);
				NativeFuncs.nativeUserStatus(user.userID,
						UserStatus.ST_ASSIS_RUN_COURSE, true);
			} else {
				// For another assistant, three cases apply. If they are not a speaker, the current
				// speaker is cleared and they are given the power with voice on. If they are a
				// speaker without the bit, they get the power and voice on. If they already hold
				// the bit, voice is turned off and the power recalled.
				if ((user.status & UserStatus.ST_SPEAKER) == 0) // 如果
																// 当前用户不是可讲者
				{
					// 先将现有讲者的音视频去掉
					recycleSpeakerVideoAudio(false);
					NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
					// 设置助教权限为限制助教可讲者
					NativeFuncs.nativeSetCGlobal_SetAssPower(user.userID,
							UserStatus.ST_ASSIS_RUN_COURSE, true);
					// 打开助教音频
					NativeFuncs.nativeCastUserVoice(user.userID, true);
				} else // 该用户已经是可讲者
				{
					if ((user.status & UserStatus.ST_ASSIS_RUN_COURSE) == 0) // 现在是非限制助教可讲者
					{
						// 设置助教权限为限制助教可讲者
						NativeFuncs.nativeSetCGlobal_SetAssPower(user.userID,
								UserStatus.ST_ASSIS_RUN_COURSE, true);
						// 打开助教音频
						NativeFuncs.nativeCastUserVoice(user.userID, true);
					} else { // 现在是限制助教可讲者
								// 关闭助教音频
						NativeFuncs.nativeCastUserVoice(user.userID, false);
						NativeFuncs.nativeSetCGlobal_RecallPower(UserStatus.ST_ASSIS_RUN_COURSE);
					}
				}
			}
		}
		// 其他用户：需具备老师权限
		else if (UserStatus.isAdminControl()) {
			if (user != null) {
				if ((user.status & UserStatus.ST_SPEAKER) == 0) // 如果
																// 当前用户不是可讲者
				{
					// 先将现有讲者的音视频去掉
					recycleSpeakerVideoAudio(true);
					NativeFuncs.nativeUserStatus(user.userID,
							UserStatus.ST_SPEAKER, true);
					// 打开音频
					NativeFuncs.nativeCastUserVoice(user.userID, true);
					if (ActiveMeeting7Activity.m_roomtype == 0
							&& (UserStatus.bAdminMode)) {
						NativeFuncs.nativeCastUserVideo(user.userID, 0, true);
					}
					setTipText(mContext
							.getString(R.string.imm_set_speaker_success1)
							+ " "
							+ user.nickName
							+ " "
							+ mContext
									.getString(R.string.imm_set_speaker_success2));
				} else // 该用户已经是可讲者
				{
					NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
					NativeFuncs.nativeCastUserVoice(user.userID, false);
					if (ActiveMeeting7Activity.m_roomtype == 0) {
						NativeFuncs.nativeCastUserVideo(user.userID, 0, false);
					}
					setTipText(mContext
							.getString(R.string.imm_off_set_speaker_success1)
							+ user.nickName
							+ mContext
									.getString(R.string.imm_off_set_speaker_success2));
				}
			}
		}
		else {
			setTipText(mContext
					.getString(R.string.imm_only_compere_set_speaker));
		}
	}

	/*********
	 * 音频设置：根据本人权限、讲者状态和自由发言模式打开或关闭音频
	 * 
	 * @param user
	 * @param iPosition
	 * **/
	public void setAudio(final UserList.UserInfo user, int iPosition) {
		// The outer gate passes when this client has admin control, the target is a speaker, or
		// free speaking is on. Inside, the else-if chain runs in order and the first match wins.
		// Own-row cases hand off to the activity's SetVoiceSpeak, and the tip is picked from the
		// VOICECAST bit.
		if (UserStatus.isAdminControl()
				|| ((user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER)
				|| UserStatus.bSpeakFreeMode) {
			// 本人是可讲者
			if ((user.userID == UserStatus.mMyUserID)
					&& (user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) {
				// 音频是否已开启
				if ((user.status & UserStatus.ST_VOICECAST) != 0) {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_close));
				} else {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_open));
				}
				mContext.SetVoiceSpeak();
				return;
			}
			// 本人音频已开启
			if (user.userID == UserStatus.mMyUserID
					&& (user.status & UserStatus.ST_VOICECAST) != 0) {
				setTipText(user.nickName
						+ mContext.getString(R.string.imm_att_voice_close));
				mContext.SetVoiceSpeak();
			} else if (user.userID == UserStatus.mMyUserID
					&& (user.status & UserStatus.ST_VOICECAST) == 0 // 本人音频未开启且有老师权限
					&& UserStatus.isAdminControl()) {
				setTipText(user.nickName
						+ mContext.getString(R.string.imm_att_voice_open));
				mContext.SetVoiceSpeak();
			} else if (user.userID == UserStatus.mMyUserID
					&& (user.status & UserStatus.ST_VOICECAST) == 0
					&& !UserStatus.isAdminControl() && !UserStatus.bSpeakFreeMode) {
				// Neither speaker nor hand raised clears the activity's hand flag before
				// SetVoiceSpeak. With a hand already raised, only the waiting tip is shown.
				if (((user.status & UserStatus.ST_SPEAKER) == 0)
						&& (user.status & UserStatus.ST_HANDUP) == 0) {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_please_at_main_checked_btn_speaker));
					mContext.all_menu_electronic_hands = false;
					mContext.SetVoiceSpeak();
				} else if ((user.status & UserStatus.ST_HANDUP) != 0) {
					setTipText(mContext
							.getString(R.string.imm_tv_wait_admin_agreewith_speak));
				} else {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_open));
					mContext.SetVoiceSpeak();
				}
			} else if ((user.userID == UserStatus.mMyUserID    //自由发言状态下操作
					&& (user.status & UserStatus.ST_VOICECAST) == 0)
					&& !UserStatus.isAdminControl() // 不是老师
					&& UserStatus.bAdminMode 
					&& UserStatus.bSpeakFreeMode) {

				if ((user.status & UserStatus.ST_VOICECAST) == 0) {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_open));
					mContext.SetVoiceSpeak();
				} else {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_open));
					mContext.SetVoiceSpeak();
				}
			} // 自由发言
			else if ((user.userID == UserStatus.mMyUserID)
					&& !UserStatus.isAdminControl() && UserStatus.bSpeakFreeMode) {
				// 如果有开启音频则断开
				if ((user.status & UserStatus.ST_VOICECAST) == 0) {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_open));
					mContext.SetVoiceSpeak();
				} else {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_close));
					mContext.SetVoiceSpeak();
				}
			}
			else if (UserStatus.isAdminControl()) {
				if ((user.status & UserStatus.ST_VOICECAST) != 0) {
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_close));
					NativeFuncs.nativeCastUserVoice(user.userID, false);
				} else {
					// 处于举手状态则去除举手状态
					if ((user.status & UserStatus.ST_HANDUP) != 0) {
						NativeFuncs.nativeUserStatus(user.userID,
								UserStatus.ST_HANDUP, false);

					}
					setTipText(user.nickName
							+ mContext
									.getString(R.string.imm_att_voice_open));
					NativeFuncs.nativeCastUserVoice(user.userID, true);
				}
			} else {
				setTipText(mContext
						.getString(R.string.imm_only_compere_open_or_close_voice));
			}
		} else {
			// Reached when this client has no admin control, the target is not a speaker and free
			// speaking is off. Only the own row reacts: it sets the hand-raise flag to request (no
			// HANDUP yet) or to cancel, then calls SetVoiceSpeak.
			if (user.userID == UserStatus.mMyUserID) { // 本人非讲者
				if ((user.status & UserStatus.ST_HANDUP) != UserStatus.ST_HANDUP) {
					setTipText(mContext
							.getString(R.string.imm_tv_wait_admin_agreewith_speak));
					mContext.all_menu_electronic_hands = true;

				} else {
					setTipText(mContext
							.getString(R.string.imm_tv_electronic_hands_cancle_request));
					mContext.all_menu_electronic_hands = false;
				}
				mContext.SetVoiceSpeak();
			}

		}
	}

	/**
	 * 视频设置： 多通道时第一个位置打开／关闭各通道，其他位置打开／关闭主通道。
	 * 
	 * @param user
	 * @param iPosition
	 */
	public void SetAdminMode(final UserList.UserInfo user, int iPosition) {
		// Every path first offers the toggle to SetCastUserVideo. nativeOpenCloseVideo and the tip
		// run only when it returns false. The tip uses isShowing as it was before the toggle: a
		// showing user gets the close text.
		if (user.getCapCount() > 2) // 如果有两个以上摄像头
		{
			if (iPosition == 0) {// 打开／关闭所有窗口
				// With more than two captures, row position 0 toggles each capture from index 1
				// up. For example, a count of 3 toggles the channels of captures 1 and 2. Other
				// row positions toggle only the main capture channel.
				for (int i = 1; i < user.getCapCount(); i++) {
					if (!(SetCastUserVideo(user, user.userID,
							user.getCapArray().get(i).getChannel(), true))) {
						NativeFuncs.nativeOpenCloseVideo(user.userID,
								user.getCapArray().get(i).getChannel());
						if (user.isShowing) {
							setTipText(user.nickName
									+ mContext
											.getString(R.string.imm_att_video_close));
						} else {
							setTipText(user.nickName
									+ mContext
											.getString(R.string.imm_att_video_open));
						}
					}
				}
			} else {
				if (!(SetCastUserVideo(user, user.userID,
						user.getUos().mainVidCap, true))) {
					int channel = user.getUos().mainVidCap; // 主体通道
					NativeFuncs.nativeOpenCloseVideo(user.userID, channel);
					if (user.isShowing) {
						setTipText(user.nickName
								+ mContext
										.getString(R.string.imm_att_video_close));
					} else {
						setTipText(user.nickName
								+ mContext
										.getString(R.string.imm_att_video_open));
					}
					Log.i("meetinggridview", "user.userID=" + user.userID
							+ "   cannel=" + channel);
				}
				return;

			}
		} else if (user.getCapCount() == 2) {
			// With exactly two captures, only the main capture channel is toggled, whatever the
			// row position.
			int channel = user.getUos().mainVidCap; // 主体通道
			if (!(SetCastUserVideo(user, user.userID, channel, true)))
			{
				NativeFuncs.nativeOpenCloseVideo(user.userID, channel);// 打开/关闭该(主)通道的摄像头，如果已打开就关闭，如果未打开就打开
				if (user.isShowing) {
					setTipText(user.nickName
							+ mContext.getString(R.string.imm_att_video_close));
				} else {
					setTipText(user.nickName
							+ mContext.getString(R.string.imm_att_video_open));
				}
			}
		} else {
			// With fewer than two captures, channel 0 is used and bKeepStatus is false. So in the
			// broadcast path the VIDEOCAST bit, not a capture's showing state, decides the
			// direction.
			if (!(SetCastUserVideo(user, user.userID, 0, false))) {
				NativeFuncs.nativeOpenCloseVideo(user.userID, 0);// 打开/关闭摄像头，如果已打开就关闭，如果未打开就打开
				if (user.isShowing) {
					setTipText(user.nickName
							+ mContext.getString(R.string.imm_att_video_close));
				} else {
					setTipText(user.nickName
							+ mContext.getString(R.string.imm_att_video_open));
				}
			}
		}
	}

	public boolean SetCastUserVideo(UserList.UserInfo user, int userID, int channel,
			boolean bKeepStatus) // 返回true表示已在常规房间由管理员广播处理
	{
		// Acts only in room type 0 with admin mode and admin control. It then returns true even
		// when no capture matched the channel and nothing was sent. In every other case it returns
		// false and sends nothing.
		if ((ActiveMeeting7Activity.m_roomtype == 0)
				&& UserStatus.bAdminMode && UserStatus.isAdminControl()) {
			if (bKeepStatus) // 按通道的显示状态切换
			{
				// Every capture whose channel matches is flipped: a showing capture is sent a
				// close and a hidden one an open. The showing state is read from uos.arrVidCap at
				// the same index as the match.
				for (int i = 0; i < user.getCapArray().size(); i++) {
					if (user.getCapArray().get(i).getChannel() == channel) {
						if (user.uos.arrVidCap.get(i).isShowing()) {// 通道已打开则关闭该通道
							NativeFuncs.nativeCastUserVideo(userID, channel,
									false);
						} else {
							NativeFuncs.nativeCastUserVideo(userID, channel,
									true);
						}
					}
				}
			} else { // 按视频广播状态切换
				if ((user.status & UserStatus.ST_VIDEOCAST) != 0) {
					NativeFuncs.nativeCastUserVideo(userID, channel, false);
				} else {
					NativeFuncs.nativeCastUserVideo(userID, channel, true);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void notifyDataSetChanged() {
		// Any exception raised while notifying observers is printed and swallowed, so the caller
		// continues as if the refresh succeeded.
		try {
			super.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	};

	public void setTipText(String txtString) {
		tip_message_text.setText(txtString);
		// Cancelling the previous timer means only the latest tip's countdown clears the text. An
		// older tip can never blank a newer one early.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				timerHandler.sendMessage(message);
			}
		};
		// After 3000 ms the task runs on the Timer's own thread. It only posts message 1, so the
		// TextView is changed on the handler's thread.
		timer.schedule(task, 3000);
	}
	/**
	 * 回收讲者的音视频窗口
	 * @param isIncludeTeacher 是否包含老师和助教
	 */
	public void recycleSpeakerVideoAudio(boolean isIncludeTeacher) {
		// Scans at most the first five rows. Teachers and assistants are skipped unless
		// isIncludeTeacher is true. Only the first speaker found has voice cut, plus channel 0
		// video in room type 0, and the loop then stops.
		int count = 0;
		count = userList.size();
		if (count > 5) {
			count = 5;
		}
		// 只处理前5个用户
		for (int i = 0; i < count; i++) {
			UserList.UserInfo assis = userList.get(i);
			// 如果非特别指明包括老师、助教则跳过
			if (!isIncludeTeacher && (assis.type == 1 || assis.type == 3)) {
				continue;
			}
			if ((assis.status & UserStatus.ST_SPEAKER) != 0) {
				NativeFuncs.nativeCastUserVoice(assis.userID, false);
				if (ActiveMeeting7Activity.m_roomtype == 0) {
					NativeFuncs.nativeCastUserVideo(assis.userID, 0, false);
				}
				break;
			}
		}
	}
}
