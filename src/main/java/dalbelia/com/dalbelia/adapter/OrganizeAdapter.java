/*
 * Backs a plain list of department entries, showing only each entry's name in a single text row.
 * Count and items are read from the caller's list by reference on every call, so changes to that
 * list appear on the next refresh.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.UserDeptResp;

import java.util.List;

/**
 * 一级部门列表
 */
public class OrganizeAdapter extends BaseAdapter {

    private Activity activity;
    private List<UserDeptResp.DataBean> list;

    public OrganizeAdapter(Activity activity, List<UserDeptResp.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserDeptResp.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot false so the list attaches the row itself; recycled rows are
        // only retitled.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_name_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(getItem(position).getName());
        return convertView;
    }
}
