/*
 * Backs an expandable contact list: each TelPhoneGroup is a group row showing cls_name, and each
 * TelPhoneInfo in its m_ArrayTelPhone is a child row. A child row shows name, phone, an online or
 * offline label with matching colours, and a selection mark. The adapter starts with an empty list
 * that addList appends to. getList returns that same list, so callers can change entries such as
 * isSelect and then refresh the view.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanrator.vo.TelPhoneGroup;
import cn.com.lanrator.vo.TelPhoneInfo;

import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人适配器
 *
 */
public class GroupListAdapter extends BaseExpandableListAdapter {

	/**
	 * Created empty in the constructor and never replaced; addList only appends, so adding the
	 * same groups twice shows them twice.
	 */
	private List<TelPhoneGroup> list;

	private LayoutInflater inflater;

	Context m_context;

	public GroupListAdapter(Context context) {
		m_context = context;
		inflater = LayoutInflater.from(m_context);
		list = new ArrayList<TelPhoneGroup>();
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must refresh the view after adding.
	 */
	public void addList(List<TelPhoneGroup> List) {
		list.addAll(List);
	}
	public List<TelPhoneGroup> getList()
	{
		return list;
	}
	@Override
	public int getGroupCount() {
		return list.size();
	}

	// 取得指定分组的子元素数
	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose child list is null reports zero children, so the list view asks for no
		// child rows in that group.
		if (list.get(groupPosition).m_ArrayTelPhone != null) {
			return list.get(groupPosition).m_ArrayTelPhone.size();
		}
		return 0;
	}

	// 取得指定的组
	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	// 取得指定组中指定子级的数据
	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return list.get(groupPosition).m_ArrayTelPhone.get(childPosition);
	}

	// 取得指定组的ID，这个组ID必须是唯一的
	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	// 取得指定组中的指定子元素ID
	@Override
	public long getChildId(int groupPosition, int childPosition) {

		// Child ids are positions inside one group, so they repeat across groups; for example, the
		// first child of every group has id 0.
		return childPosition;
	}

	// 分组和子选项是否持有稳定的ID,就是说底层数据的改变会不会影响到它们。
	@Override
	public boolean hasStableIds() {

		// Position-based ids change whenever the list changes, which fits reporting them as not
		// stable.
		return false;
	}

	// 获得用于显示给定分组的视图。这个方法仅返回分组的视图对象
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.imm_group_list_item_tag,
					null);

			// The holder is built once per inflated view, and its lookup runs only then.
			convertView.setTag(new ViewHolder(convertView));
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.GroupTitle.setText(list.get(groupPosition).cls_name);

		// A clickable row view handles touch events itself instead of leaving them to the list's
		// own group-click handling.
		convertView.setClickable(true);
		return convertView;
	}

	// 获取一个视图用来显示给定组中的给定子元素
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.imm_group_list_item, null);
			convertView.setTag(new ChildViewHolder(convertView));
		}

		ChildViewHolder holder = (ChildViewHolder) convertView.getTag();

		TelPhoneInfo ei = list.get(groupPosition).m_ArrayTelPhone
				.get(childPosition);
		holder.tvTitle.setText(ei.cls_phone_name);
		holder.tvTitlephone.setText(ei.cls_phone);
		// Only is_onLine equal to 1 counts as online; any other value shows offline. Both branches
		// recolour all three texts, so a recycled row never keeps the previous contact's colour.
		if (ei.is_onLine == 1) {
			holder.group_list_item_online.setText("在线");
			holder.group_list_item_online.setTextColor(m_context.getResources()
					.getColor(R.color.imm_yellow));
			holder.tvTitle.setTextColor(m_context.getResources().getColor(
					R.color.imm_yellow));
			holder.tvTitlephone.setTextColor(m_context.getResources().getColor(
					R.color.imm_yellow));
		} else {
			holder.group_list_item_online.setText("离线");
			holder.group_list_item_online.setTextColor(m_context.getResources()
					.getColor(R.color.imm_gray_dialog_text));
			holder.tvTitle.setTextColor(m_context.getResources().getColor(
					R.color.imm_gray_dialog_text));
			holder.tvTitlephone.setTextColor(m_context.getResources().getColor(
					R.color.imm_gray_dialog_text));
		}
		// The selection mark follows the contact's isSelect flag on every bind; changing the flag
		// shows only after the list is refreshed.
		if (ei.isSelect) {
			holder.imm_group_list_item_select.setVisibility(View.VISIBLE);
		} else {
			holder.imm_group_list_item_select.setVisibility(View.GONE);
		}
		return convertView;
	}

	// 组内选项是否可选
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Returning true lets clicks on child rows reach the list's child-click listener.
		return true;
	}

	private class ChildViewHolder {
		TextView tvTitle;
		TextView tvTitlephone;
		TextView group_list_item_online;

		ImageView imm_group_list_item_select;

		public ChildViewHolder(View view) {
			tvTitle = (TextView) view
					.findViewById(R.id.imm_group_list_item_name);
			tvTitlephone = (TextView) view
					.findViewById(R.id.imm_group_list_item_phone);
			group_list_item_online = (TextView) view
					.findViewById(R.id.imm_group_list_item_online);

			imm_group_list_item_select = (ImageView) view
					.findViewById(R.id.imm_group_list_item_select);
		}
	}

	private class ViewHolder {
		TextView GroupTitle;

		public ViewHolder(View view) {
			GroupTitle = (TextView) view
					.findViewById(R.id.imm_group_list_item_text);
		}
	}
}
