/*
 * Shows the course categories, one name per row, with a next arrow on categories whose hasChild
 * flag is 1.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.CourseDetailResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 课程分类列表
 */
public class ClassMenuAdapter extends CommonAdapter<CourseDetailResp.DataListBean> {

    public ClassMenuAdapter(Activity activity, List<CourseDetailResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For leaf categories the arrow is INVISIBLE, not GONE, so it keeps its space and all rows
        // stay aligned; any hasChild value other than 1 counts as a leaf.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_class_menu, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_class_menu_name)).setText(getItem(position).getName());
        get(convertView, R.id.iv_class_menu_next).setVisibility(getItem(position).getHasChild() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
