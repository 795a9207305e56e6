/*
 * Shows course search results, each row with the course name and a learner count built from a
 * label string followed by the raw learnUserCount.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 课程搜索结果
 */
public class SearchResultAdapter extends CommonAdapter<HomeClassResp.DataListBean> {

    public SearchResultAdapter(Activity activity, List<HomeClassResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when the list has none to recycle; both texts are rewritten
        // each time.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_search_result, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_search_title)).setText(getItem(position).getCourseName());
        ((TextView) get(convertView, R.id.tv_search_count)).setText(getRes().getString(R.string.search_learn_count) + getItem(position).getLearnUserCount());
        return convertView;
    }
}
