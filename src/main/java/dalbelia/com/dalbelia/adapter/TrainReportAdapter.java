/*
 * Lists training batches from TrainBatchResp.DataBean items. Each row shows a 1-based number,
 * batch name, date span, total period, company, total duration, actual participant count, creator
 * and start status. getView inflates item_train_report only when no recycled row is offered and
 * keeps a Butter Knife-bound ViewHolder in the row tag. Each call then rewrites the row's texts
 * and background from the item at that position.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.TrainBatchResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class TrainReportAdapter extends CommonAdapter<TrainBatchResp.DataBean> {
    /**
     * Holds only the number of the row drawn most recently. getView sets it before every use, so
     * the initial 1 is never displayed.
     */
    private int number = 1;

    public TrainReportAdapter(Activity context, List<TrainBatchResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_train_report, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row numbers are 1-based: position 0 shows 1 and position 7 shows 8.
        number = position + 1;
        // Even positions, 0 included, get #dbe9e3 and odd positions get #f6faf8, so rows alternate
        // and recycled rows are always recolored.
        if (position == 0) {
            holder.lyBg.setBackgroundColor(Color.parseColor("#dbe9e3"));
        } else if (position % 2 == 1) {
            holder.lyBg.setBackgroundColor(Color.parseColor("#f6faf8"));
        } else {
            holder.lyBg.setBackgroundColor(Color.parseColor("#dbe9e3"));
        }

        holder.tvNumber.setText(number + "");
        holder.tvName.setText(getItem(position).getBatchName());
        // Begin and end times are joined with the character 至, so a begin value A and end value B
        // display as A至B.
        holder.tvTime.setText(getItem(position).getBeginTime() + "至" + getItem(position).getEndTime());
        // The empty-string appends here and below pass the numbers as text, so setText uses its
        // CharSequence overload.
        holder.tvStudyTime.setText(getItem(position).getTotalPeriod() + "");
        holder.tvCompany.setText(getItem(position).getCompanyName());
        holder.tvClassTime.setText(getItem(position).getTotalDuration() + "");
        holder.tvPeopleCount.setText(getItem(position).getRealJoinNum() + "");
        holder.tvCreatePeople.setText(getItem(position).getCreateUserName());
        // Start status codes 1, 2 and 3 map to the not-started, in-progress and ended texts. Any
        // other value sets no text, so a recycled row would keep the status text from the item it
        // showed before.
        if (getItem(position).getStartStatus() == 1) {
            holder.tvStay.setText("未开始");
        } else if(getItem(position).getStartStatus() == 2){
            holder.tvStay.setText("进行中");
        }else if(getItem(position).getStartStatus() == 3){
            holder.tvStay.setText("已结束");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_study_time)
        TextView tvStudyTime;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_class_time)
        TextView tvClassTime;
        @BindView(R.id.tv_people_count)
        TextView tvPeopleCount;
        @BindView(R.id.tv_create_people)
        TextView tvCreatePeople;
        @BindView(R.id.tv_stay)
        TextView tvStay;
        @BindView(R.id.ly_bg)
        LinearLayout lyBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
