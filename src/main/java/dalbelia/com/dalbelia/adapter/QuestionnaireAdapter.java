/*
 * Shows questionnaires as item_question_list rows, each with the title and the time span taken
 * from a QuestionListResp.DataBean.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.QuestionListResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class QuestionnaireAdapter extends CommonAdapter<QuestionListResp.DataBean> {

    public QuestionnaireAdapter(Activity context, List<QuestionListResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // New rows get a holder stored in their tag and recycled rows reuse it, so the views are
        // looked up once per row.
        ViewHolder holder;
        if (itemView == null) {
            itemView = getLayoutInflater().inflate(R.layout.item_question_list, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        holder.itemQuestionTitle.setText(getItem(position).getTitle());
        // The span is shown as the begin value, then two dashes, then the end value, each exactly
        // as the entry returns it.
        holder.tvQuestionTime.setText(getItem(position).getBeginTime() + "--" + getItem(position).getEndTime());

        return itemView;
    }


    static class ViewHolder {
        @BindView(R.id.item_question_title)
        TextView itemQuestionTitle;
        @BindView(R.id.tv_question_time)
        TextView tvQuestionTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
