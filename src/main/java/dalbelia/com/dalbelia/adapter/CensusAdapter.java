/*
 * Backs the statistics menu with a list of CensusInfo held by reference; each row shows an icon
 * and a name, inflated from item_census through the activity's layout inflater.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.entity.CensusInfo;

import java.util.List;

/**
 * 统计菜单列表
 */
public class CensusAdapter extends BaseAdapter {

    private Activity activity;
    private List<CensusInfo> list;

    public CensusAdapter(Activity activity, List<CensusInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is read from the shared list at call time, so after the caller changes that
        // list it has to call notifyDataSetChanged.
        return list.size();
    }

    @Override
    public CensusInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On a recycled row both icon and name are overwritten; the item's id goes to
        // setImageResource, so it must be a drawable resource id.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_census, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_census_icon)).setImageResource(getItem(position).getId());
        ((TextView) convertView.findViewById(R.id.tv_census_name)).setText(getItem(position).getName());
        return convertView;
    }
}
