/*
 * Shows a right-aligned invite panel where the user picks phone numbers and sends them as a
 * meeting invitation. Numbers come from tapping contacts in a grouped list loaded from the server,
 * or from typing them into the input field. processLogic fetches the groups for the current user
 * and fills the expandable list. Child taps and the add button both put numbers into
 * m_AddPhoneMap, which is the only collection the OK button reads when it sends the invite. The
 * server reply shows a result dialog on the meeting activity and then closes this one.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import cn.com.lanrator.adapter.AddPhone_ListAdapter;
import cn.com.lanrator.adapter.GroupListAdapter;
import cn.com.lanrator.parser.IntegerParser;
import cn.com.lanrator.parser.Phone_Group_Parser;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.TelPhoneGroup;
import cn.com.lanrator.vo.TelPhoneInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class InviteActivityInput extends BaseActivity implements View.OnClickListener {

	public Button m_OK;
	public Button m_cancel;
	public EditText m_phoneEmailEdit;
	public String m_strEditText = "";
	private SharedPreferences sp;
	public List<TelPhoneGroup> m_ArrayListTelPhoneGroup;
	public ExpandableListView m_ExpandableListView;
	public AddPhone_ListAdapter m_AddPhone_ListAdapter;
	public Button m_add_phone_id;
	/**
	 * Static handle to the instance, set in findViewById; it keeps pointing at the most recently
	 * created instance.
	 */
	public static InviteActivityInput m_InviteActivityInput;
	public Context m_context;
	/**
	 * Numbers typed by hand, in entry order; used to reject repeats and handed to
	 * m_AddPhone_ListAdapter for display.
	 */
	ArrayList<String> m_AddPhone = new ArrayList<String>();

	@Override
	protected void findViewById() {
		m_InviteActivityInput = this;
		m_context = this;
		m_ArrayListTelPhoneGroup = new ArrayList<TelPhoneGroup>();
		m_OK = (Button) this.findViewById(R.id.imm_but_join_join_input);
		m_cancel = (Button) this.findViewById(R.id.imm_but_join_cancel_input);
		m_phoneEmailEdit = (EditText) this
				.findViewById(R.id.imm_login_et_username_input);
		m_ExpandableListView = (ExpandableListView) this
				.findViewById(R.id.imm_lv_myroom_myroom);
		m_add_phone_id = (Button) this.findViewById(R.id.imm_add_phone_id);
		m_AddPhone_ListAdapter = new AddPhone_ListAdapter(this, m_AddPhone);
		// Keeps the keyboard hidden on open, then sizes the window to half the display width and
		// full height, pinned right; a 1280-pixel-wide display gives 640. If loadViewLayout's
		// one-third setting also runs, the later setAttributes call decides the size.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 1f;
		lp.width = this.getWindowManager().getDefaultDisplay().getWidth() / 2;
		lp.height = this.getWindowManager().getDefaultDisplay().getHeight();
		lp.gravity = Gravity.RIGHT;// 可以设置显示的位置
		this.getWindow().setAttributes(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any touch that reaches the activity first hides the soft keyboard for the input field.
		imm.hideSoftInputFromWindow(m_phoneEmailEdit.getWindowToken(), 0);
		return super.onTouchEvent(event);
	}

	@Override
	protected void loadViewLayout() {
		this.setContentView(R.layout.imm_activity_phone_list);
		WindowManager.LayoutParams wl = this.getWindow().getAttributes();
		wl.alpha = 1f;
		wl.width = this.getWindowManager().getDefaultDisplay().getWidth() / 3;
		// -1 is MATCH_PARENT, so the panel spans the full height.
		wl.height = -1;
		wl.gravity = Gravity.RIGHT;// 可以设置显示的位置

		this.getWindow().setAttributes(wl);
		this.getWindow().setWindowAnimations(R.style.imm_mSlide_meet_dlg);
		// Touching outside the panel finishes the activity, so it behaves like a side dialog.
		this.setFinishOnTouchOutside(true);
	}

	@Override
	protected void processLogic() {
		Request _request = new Request();
		_request.context = this.context;
		_request.requestUrl = R.string.imm_api_method_contacts_get;
		sp = SpUtil.getSharePerference(m_context);
		sp.getInt("userId", 0);
		TreeMap<String, String> treeMapPara = new TreeMap<String, String>();
		treeMapPara.put("userId", "" + UserStatus.mMyUserID);
		_request.requestDataMap = treeMapPara;
		_request.jsonParser = new Phone_Group_Parser();
		getDataFromServer(_request, new DataCallback<List<TelPhoneGroup>>() {
			@Override
			public void processData(List<TelPhoneGroup> data,
					boolean success) {
				// A null result hides the list; otherwise the returned groups replace
				// m_ArrayListTelPhoneGroup, so child clicks index into the same data the adapter
				// shows.
				if (data != null) {
					m_ArrayListTelPhoneGroup = data;
					final GroupListAdapter listAdapter = new GroupListAdapter(
							m_context);
					listAdapter.addList(data);
					m_ExpandableListView.setAdapter(listAdapter);
					m_ExpandableListView.setCacheColorHint(0);
					m_ExpandableListView.setGroupIndicator(null);
					m_ExpandableListView
							.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

								@Override
								public boolean onChildClick(
										ExpandableListView arg0, View arg1,
										int groupPosition, int childPosition,
										long arg4) {
									String phone = "";
									TelPhoneInfo telPhoneInfo = null;
									try {
										telPhoneInfo = m_ArrayListTelPhoneGroup
												.get(groupPosition).m_ArrayTelPhone
												.get(childPosition);
										if (telPhoneInfo != null) {
											phone = telPhoneInfo.cls_phone;
										}
									} catch (Exception ex) {

									}
									// Selecting a contact adds its number to m_AddPhoneMap, and
									// selecting it again removes it. The flag then flips and the
									// list redraws, so two taps on one contact leave the map as it
									// was.
									if (telPhoneInfo.isSelect) {
										if (m_AddPhoneMap.containsKey(phone)) {
											m_AddPhoneMap.remove(phone);
										}
									} else {
										m_AddPhoneMap.put(phone, phone);
									}
									telPhoneInfo.isSelect = !telPhoneInfo.isSelect;
									listAdapter.notifyDataSetChanged();
									return true;
								}
							});
					// 遍历所有group,将所有项设置成默认展开
					int groupCount = m_ArrayListTelPhoneGroup.size();
					// Every group is expanded once the adapter is set, so all contacts show
					// without extra taps.
					for (int i = 0; i < groupCount; i++) {
						m_ExpandableListView.expandGroup(i);
					}
				} else {
					m_ExpandableListView.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void setListener() {
		m_OK.setOnClickListener(this);
		m_cancel.setOnClickListener(this);
		m_add_phone_id.setOnClickListener(this);
	}

	/**
	 * Numbers chosen for the invite, each keyed by itself, so a number appears once whether it
	 * came from the contact list or the input field.
	 */
	HashMap<String, String> m_AddPhoneMap = new HashMap<String, String>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imm_but_join_join_input:

			// With nothing chosen, a dialog asks for a selection and no request is sent.
			if (m_AddPhoneMap.size() == 0) {
				CommonUtil.showInfoDialog(this, getString(R.string.imm_opt_no2),
						R.string.imm_comm_dialog_title,
						R.string.imm_comm_dialog_positive, null, false);
				return;
			}
			// Disabling OK keeps further taps from sending a second invite while this one is
			// pending.
			m_OK.setClickable(false);
			String phones = "";
			// Puts a comma after each chosen number, so numbers a and b give "a,b,", in the map's
			// iteration order, which is not fixed.
			Iterator<String> iter = m_AddPhoneMap.keySet().iterator();
			while (iter.hasNext()) {
				String phone = m_AddPhoneMap.get(iter.next());
				phones += phone + ",";
			}
			Request _request = new Request();
			IntegerParser integerParser = new IntegerParser();
			_request.jsonParser = integerParser;
			_request.context = this;
			_request.requestUrl = R.string.imm_api_method_invite;
			TreeMap<String, String> treeMapPara = new TreeMap<String, String>();
			_request.requestDataMap = treeMapPara;
			treeMapPara.put("attendees", phones);
			// The room ID is read from a static field of ActiveMeeting7Activity.
			treeMapPara.put("roomId", ActiveMeeting7Activity.m_roomid);
			treeMapPara.put("userId", "" + UserStatus.mMyUserID);
			getDataFromServer(_request, new DataCallback<Integer>() {
				@Override
				public void processData(Integer data,
						boolean success) {
					// Code 200 reports success and 400 reports a missing room; both dialogs go to
					// the meeting activity because this one is about to close. Any other code
					// shows nothing, and the activity finishes in every case.
					switch (data) {
					case 200:
						CommonUtil.showInfoDialog(ActiveMeeting7Activity.m_ActiveMeeting7Activity,
								getString(R.string.imm_opt_ok1));
						break;
					case 400:
						CommonUtil.showInfoDialog(ActiveMeeting7Activity.m_ActiveMeeting7Activity,
								getString(R.string.imm_room_notexist));
						break;
					}
					InviteActivityInput.this.finish();
				}
			});

			break;
		case R.id.imm_but_join_cancel_input:
			finish();
			break;
		case R.id.imm_add_phone_id:
			String phone = m_phoneEmailEdit.getText().toString();
			// Input shorter than 11 characters, such as "12345", is rejected with a dialog; longer
			// input passes with no further format check.
			if (phone.length() < 11) {
				CommonUtil.showInfoDialog(
						this,
						getResources()
								.getString(R.string.imm_comm_input_phonenum),
						R.string.imm_comm_dialog_title,
						R.string.imm_comm_dialog_positive, null, false);
				return;
			}
			// Only hand-typed numbers are checked for repeats. A number already picked from the
			// contact list can still be typed, and it simply rewrites the same map key.
			for (int i = 0; i < m_AddPhone.size(); i++) {
				if (phone.equals(m_AddPhone.get(i))) {
					CommonUtil
							.showInfoDialog(
									this,
									getResources()
											.getString(
													R.string.imm_comm_input_phoneagain),
									R.string.imm_comm_dialog_title,
									R.string.imm_comm_dialog_positive, null,
									false);
					return;
				}
			}
			// The number goes into both the display list and the invite map, then the adapter is
			// handed the list again and refreshed.
			m_AddPhone.add(phone);
			m_AddPhoneMap.put(phone, phone);
			m_AddPhone_ListAdapter.SetaddPhone(m_AddPhone);
			m_AddPhone_ListAdapter.notifyDataSetInvalidated();
			m_AddPhone_ListAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

	}

	/**
	 * Fills data.m_ArrayTelPhone from the device's contacts provider rather than the server, with
	 * one entry per raw contact in the given group. The first query lists the group's member raw
	 * contact IDs. For each ID, two further queries read the display name and the phone number.
	 */
	public void getContactsByGroupId(int groupId, TelPhoneGroup data) {
		ContentResolver cr1 = this.getContentResolver();
		String[] projection1 = { ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID };
		String selection1 = ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID
				+ "=? and "
				+ ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE
				+ "='vnd.android.cursor.item/group_membership'";
		String selectionArgs1[] = { groupId + "" };
		String orderBy1 = ContactsContract.CommonDataKinds.GroupMembership.DATA1
				+ " asc";
		Cursor cur = cr1.query(
				ContactsContract.Data.CONTENT_URI,
				projection1, selection1, selectionArgs1, orderBy1);
		// Any list already on data is replaced, not appended to.
		data.m_ArrayTelPhone = new ArrayList<TelPhoneInfo>();
		while (cur.moveToNext()) {
			// 这个获取的是原始联系人ID
			int id = cur
					.getInt(cur
							.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID));

			ContentResolver cr = this.getContentResolver();
			String[] projection = { ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME };
			String selection = ContactsContract.Data.RAW_CONTACT_ID + "=? and "
					+ ContactsContract.CommonDataKinds.Phone.MIMETYPE
					+ "='vnd.android.cursor.item/name'";
			String selectionArgs[] = { id + "" };
			String orderBy = ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME
					+ " asc";
			Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI,
					projection, selection, selectionArgs, orderBy);

			String name1 = null;
			// When a contact has several name rows, the loop keeps the last one; with none, the
			// name stays null.
			while (cursor.moveToNext()) {
				name1 = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
			}
			cursor.close();
			TelPhoneInfo softUserData = new TelPhoneInfo();
			softUserData.cls_phone_name = name1;
			// 获取这个联系人的电话
			ContentResolver cr2 = this.getContentResolver();
			String[] projection2 = { ContactsContract.CommonDataKinds.Phone.NUMBER };
			String selection2 = ContactsContract.Data.RAW_CONTACT_ID + "=? and "
					+ ContactsContract.CommonDataKinds.Phone.MIMETYPE
					+ "='vnd.android.cursor.item/phone_v2'";
			String selectionArgs2[] = { id + "" };
			String orderBy2 = ContactsContract.CommonDataKinds.Phone.NUMBER
					+ " asc";
			Cursor cursor2 = cr2.query(ContactsContract.Data.CONTENT_URI,
					projection2, selection2, selectionArgs2, orderBy2);

			String number = null;
			// Likewise the last number in ascending order is kept, so a contact with two numbers
			// gets the higher-sorting one; none leaves null.
			while (cursor2.moveToNext()) {
				number = cursor2
						.getString(cursor2
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			cursor2.close();
			softUserData.cls_phone = number;
			data.m_ArrayTelPhone.add(softUserData);
		}
		cur.close();
	}

}
