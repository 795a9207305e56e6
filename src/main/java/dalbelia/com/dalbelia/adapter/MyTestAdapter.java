/*
 * Feeds an ExpandableListView with the question bank categories as groups and their sub-categories
 * as children, both drawn with item_lib_menu through the activity's inflater. Group rows show an
 * arrow when isHaveChild is 1; child rows never show one and are indented.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MyTestResp;

import java.util.List;

/**
 * 我的测试：题库分类（一级）与子分类（二级）
 */
public class MyTestAdapter extends BaseExpandableListAdapter {

    private List<MyTestResp.CategoryListBean> list;
    private Activity activity;

    public MyTestAdapter(List<MyTestResp.CategoryListBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null sub-category list counts as no children, so such a group expands to nothing
        // instead of failing.
        List<MyTestResp.SubCategoryBean> sub = list.get(groupPosition).getSubCategory();
        return sub == null ? 0 : sub.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSubCategory().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so two groups share ids; hasStableIds
        // returns false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_lib_menu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_menu_name)).setText(list.get(groupPosition).getCategoryName());
        // The arrow follows the isHaveChild flag, not the size of the sub-category list.
        convertView.findViewById(R.id.iv_item_menu_next).setVisibility(list.get(groupPosition).getIsHaveChild() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_lib_menu, parent, false);
            // Done only on first inflation, so recycled child rows keep the indent: left padding
            // is tripled, e.g. 16 px becomes 48 px, and right padding is set to 0.
            convertView.setPadding(convertView.getPaddingLeft() * 3, convertView.getPaddingTop(), 0, convertView.getPaddingBottom());
        }
        ((TextView) convertView.findViewById(R.id.tv_item_menu_name)).setText(list.get(groupPosition).getSubCategory().get(childPosition).getName());
        // Children are the last level, so the arrow is hidden on every bind.
        convertView.findViewById(R.id.iv_item_menu_next).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be tapped, so a child click listener on the list receives all
        // sub-categories.
        return true;
    }
}
