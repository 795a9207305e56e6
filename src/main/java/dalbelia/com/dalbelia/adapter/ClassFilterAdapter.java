/*
 * Lists the subordinate companies for the filter screen, one name per row of item_name_list, over
 * a SubCompanysResp.DataBean list kept by reference.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.SubCompanysResp;

import java.util.List;

/**
 * 筛选-下级公司列表
 */
public class ClassFilterAdapter extends BaseAdapter {

    private Activity activity;
    private List<SubCompanysResp.DataBean> list;

    public ClassFilterAdapter(Activity activity, List<SubCompanysResp.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list size at call time; the list must not be null, and changes to it show only
        // after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public SubCompanysResp.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id is tied to a place in the list, not to a
        // company.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_name_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(getItem(position).getName());
        return convertView;
    }
}
