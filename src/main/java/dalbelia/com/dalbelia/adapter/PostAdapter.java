/*
 * Backs a plain list of job posts, showing each entry's name in the same single-name row layout
 * that the department list uses.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.PostListResp;

import java.util.List;

/**
 * 岗位列表
 */
public class PostAdapter extends BaseAdapter {

    private Activity activity;
    private List<PostListResp> list;

    public PostAdapter(Activity activity, List<PostListResp> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PostListResp getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first use of a row inflates it; recycled rows just get the new name.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_name_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(getItem(position).getName());
        return convertView;
    }
}
