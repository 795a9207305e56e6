/*
 * Lists training records in the same archive row layout as study records, showing the training
 * name and the training time.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.TrainRecordResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 培训档案
 */
public class TrainRecordAdapter extends CommonAdapter<TrainRecordResp.DataListBean> {

    public TrainRecordAdapter(Activity activity, List<TrainRecordResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This row is shared with the study record list, and its score field is set to an
            // empty string below so a reused row keeps no finished label.
            convertView = getLayoutInflater().inflate(R.layout.item_archives, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_archives_item_name)).setText(getItem(position).getTrainName());
        ((TextView) get(convertView, R.id.tv_archives_item_score)).setText("");
        ((TextView) get(convertView, R.id.tv_archives_item_time)).setText(getItem(position).getTrainTime());
        return convertView;
    }
}
