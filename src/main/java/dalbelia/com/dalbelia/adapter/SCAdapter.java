/*
 * Shows each SCResp.DataBean as an item_sc row with its name and the begin and end times of its
 * exam. A row view is inflated only when the list passes in no old view to reuse, and its
 * ViewHolder is kept in the view's tag so later binds skip the id lookups.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.SCResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class SCAdapter extends CommonAdapter<SCResp.DataBean> {


    public SCAdapter(Activity activity, List<SCResp.DataBean> list) {
        super(activity, list);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sc,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitleName.setText(getItem(position).getName());
        // The two times are joined by "--" as returned, with no formatting: a begin of 09:00 and
        // an end of 10:00 show as 09:00--10:00.
        holder.tvTime.setText(getItem(position).getExamVo().getBeginTime() + "--" + getItem(position).getExamVo().getEndTime());
        return convertView;
    }


    /**
     * Holds the two TextViews found once by ButterKnife.bind, so each rebind of a recycled row
     * only sets text.
     */
    class ViewHolder {

        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
