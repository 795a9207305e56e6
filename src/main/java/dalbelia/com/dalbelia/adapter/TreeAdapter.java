/*
 * Feeds an expandable list with course sections as groups and each section's course wares as
 * children. Counts and items are read from the section list on every call, so changes to that list
 * show on the next refresh. Group rows show the section name and an open or closed icon that
 * follows the expanded flag. Child rows show the file name and a progress label followed by the
 * progress value and a percent sign.
 */
package dalbelia.com.dalbelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;

import java.util.List;

/**
 * 课程详情：章节（组）与课件（子项）
 */
public class TreeAdapter extends BaseExpandableListAdapter {

    private List<ClassDetailsResp.CourseBean.SectionListBean> sectionList;
    private Context context;

    public TreeAdapter(List<ClassDetailsResp.CourseBean.SectionListBean> sectionList, Context context) {
        this.sectionList = sectionList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return sectionList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each section has to carry a ware list; an empty list gives a group with no children.
        return sectionList.get(groupPosition).getCourseWareList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sectionList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sectionList.get(groupPosition).getCourseWareList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The title and the icon are both set on every call, so a recycled group row never keeps
        // the icon of another section.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tree_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_title)).setText(sectionList.get(groupPosition).getSectionName());
        ((ImageView) convertView.findViewById(R.id.iv_group_open)).setImageResource(isExpanded ? R.mipmap.kcxq_btn_open : R.mipmap.kcxq_btn_close);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tree_item, parent, false);
        }
        // The ware is looked up the same way as in getChild; for a progress of 75 the progress
        // field reads the label followed by 75%.
        ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean ware = sectionList.get(groupPosition).getCourseWareList().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_group_item_title)).setText(ware.getFileName());
        ((TextView) convertView.findViewById(R.id.tv_group_item_progress)).setText(context.getString(R.string.study_present) + ware.getProgress() + "%");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every ware row receive child click events.
        return true;
    }
}
