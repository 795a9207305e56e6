/*
 * Shows course sections as expandable groups, with each section's courseware files as child rows
 * that carry a check box, for choosing files. Group rows show the section name and an open or
 * closed arrow that follows the expanded state; child rows show file name, study progress and
 * length in minutes. No per-child check state is kept: each child row is checked or unchecked from
 * the single isAllChoose flag whenever it is drawn. Check changes go out through
 * CheckBoxOnCheckInterface with the row's group and child positions.
 */
package dalbelia.com.dalbelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ChooseFileTreeAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The constructor replaces this initial list with the caller's list itself, so later changes
     * to that list appear after the next refresh; a null list would make getGroupCount throw.
     */
    private List<ClassDetailsResp.CourseBean.SectionListBean> sectionListBeen = new ArrayList<>();

    private CheckBoxOnCheckInterface checkBoxOnCheckInterface;
    private boolean isAllChoose = false;                //是否是全选

    //设置选择回调
    public void setCheckBoxOnCheckInterface(CheckBoxOnCheckInterface checkBoxOnCheckInterface) {
        this.checkBoxOnCheckInterface = checkBoxOnCheckInterface;
    }

    /**
     * Only affects rows drawn afterward, so the caller refreshes the list, for example with
     * notifyDataSetChanged, to apply it to visible rows.
     */
    public void setAllChoose(boolean allChoose) {
        isAllChoose = allChoose;
    }

    public ChooseFileTreeAdapter(List<ClassDetailsResp.CourseBean.SectionListBean> sectionListBeen,
                                Context context) {
        this.sectionListBeen = sectionListBeen;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return sectionListBeen.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Assumes every section has a non-null courseware list.
        return sectionListBeen.get(i).getCourseWareList().size();
    }

    @Override
    public Object getGroup(int i) {
        return sectionListBeen.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sectionListBeen.get(groupPosition).getCourseWareList().get(childPosition);
    }

    /**
     * Ids are just positions, matching hasStableIds returning false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tree_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvGroupTitle.setText(sectionListBeen.get(groupPosition).getSectionName());
        if (isExpanded) {
            holder.ivGroupOpen.setImageResource(R.mipmap.kcxq_btn_open);
        } else {
            holder.ivGroupOpen.setImageResource(R.mipmap.kcxq_btn_close);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_tree_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.tvGroupItemTitle.setText(sectionListBeen.get(groupPosition).getCourseWareList().get(childPosition).getFileName());
        //学习进度
        holder.tvGroupItemProgress.setText(context.getString(R.string.study_present) + sectionListBeen.get(groupPosition).getCourseWareList().get(childPosition).getProgress() + "%");
        // The listener is cleared before setChecked, and setOnCheckedChangeListener runs further
        // down, so this setChecked reports nothing, also on a recycled row.
        holder.cbItemChooseDown.setOnCheckedChangeListener(null);
        if (isAllChoose) {
            holder.cbItemChooseDown.setChecked(true);            //设置成全选
        } else {
            holder.cbItemChooseDown.setChecked(false);           //设置成非全选
        }

        //课件时长为null时
        if (sectionListBeen.get(groupPosition).getCourseWareList().get(childPosition).getTotal() == null) {
            holder.tvGroupItemTime.setText("0" + context.getResources().getString(R.string.exam_min));
        } else {
            //课件时长
            int minutes = Integer.valueOf(sectionListBeen.get(groupPosition).getCourseWareList().get(childPosition).getTotal()) / 60;
            // minutes comes from integer division of the duration by 60, so a total of "150" shows
            // 2 and anything under "60" shows 0; a non-numeric total makes Integer.valueOf throw
            // NumberFormatException.
            holder.tvGroupItemTime.setText(minutes + context.getResources().getString(R.string.exam_min));
        }
        //单选框按钮点击
        holder.cbItemChooseDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reports the positions captured when this row was bound, together with the new
                // state; checkBoxOnCheckInterface must be set before any check change, or this
                // call throws NullPointerException.
                checkBoxOnCheckInterface.checkBoxCheck(groupPosition, childPosition, b);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives the group position, the child position and the new checked state for every check
     * change on a child row.
     */
    public interface CheckBoxOnCheckInterface {
        public void checkBoxCheck(int groupPosition, int childPosition, boolean b);
    }

    /**
     * The fields are package-private and the class is public static so that the generated
     * ViewBinder can assign them.
     */
    public static class GroupViewHolder {
        @BindView(R.id.iv_group_icon)
        ImageView ivGroupIcon;
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.iv_group_open)
        ImageView ivGroupOpen;
        @BindView(R.id.rl_group_btn)
        RelativeLayout rlGroupBtn;

        GroupViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public static class ItemViewHolder {
        @BindView(R.id.tv_group_item_title)
        TextView tvGroupItemTitle;
        @BindView(R.id.tv_group_item_time)
        TextView tvGroupItemTime;
        @BindView(R.id.tv_group_item_progress)
        TextView tvGroupItemProgress;
        @BindView(R.id.rl_tree_item_btn)
        RelativeLayout rlTreeItemBtn;
        @BindView(R.id.cb_item_choose_down)
        CheckBox cbItemChooseDown;

        ItemViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
