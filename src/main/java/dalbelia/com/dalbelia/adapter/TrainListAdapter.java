/*
 * Lists the user's training batches, each row showing the batch name and its end time after the
 * end-time label.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.TrainBatchListResp;
import dalbelia.com.dalbelia.utils.AppUtils;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 我的培训批次：名称和结束时间
 */
public class TrainListAdapter extends CommonAdapter<TrainBatchListResp.DataListBean> {

    public TrainListAdapter(Activity activity, List<TrainBatchListResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_train_list, parent, false);
        }
        // Views are looked up again on each call, and both texts are replaced, so reused rows show
        // only the current batch.
        TextView tvTrainName = findView(convertView, R.id.tv_train_name);
        TextView tvTrainEndTime = findView(convertView, R.id.tv_train_end_time);
        tvTrainName.setText(getItem(position).getName());
        // The end time passes through AppUtils.getTimeJustData before it is appended to the label
        // string fetched from the activity.
        tvTrainEndTime.setText(getActivity().getString(R.string.exam_end_time) + AppUtils.getTimeJustData(getItem(position).getEndTime()));
        return convertView;
    }
}
