/*
 * Lists the trainees of a training from TrainStuResp.DataBean items, one row per person. Each row
 * has a 1-based row number, account and personal details, sign time, pass status and score.
 * getView inflates item_train_stu only when no recycled row is offered and keeps a Butter
 * Knife-bound ViewHolder in the row tag. Every call rewrites all fields and the row background.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.TrainStuResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class TrainDetailsAdapter extends CommonAdapter<TrainStuResp.DataBean> {
    /**
     * Holds only the number of the row drawn most recently. getView overwrites it before each use,
     * so its starting value of 1 is never displayed.
     */
    private int number = 1;

    public TrainDetailsAdapter(Activity context, List<TrainStuResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_train_stu, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row numbers are 1-based: position 4 is shown as 5.
        number = position + 1;
        // Even positions, 0 included, get #dbe9e3 and odd ones get #f6faf8, giving alternating
        // stripes that are reset on every recycle.
        if (position == 0) {
            holder.lyBg.setBackgroundColor(Color.parseColor("#dbe9e3"));
        } else if (position % 2 == 1) {
            holder.lyBg.setBackgroundColor(Color.parseColor("#f6faf8"));
        } else {
            holder.lyBg.setBackgroundColor(Color.parseColor("#dbe9e3"));
        }

        holder.tvNumber.setText(number + "");
        holder.tvUserName.setText(getItem(position).getUserName());
        holder.tvName.setText(getItem(position).getName());
        holder.tvDept.setText(getItem(position).getDeptName());
        holder.tvPost.setText(getItem(position).getPostName());
        holder.tvIdCard.setText(getItem(position).getIdcard());
        holder.tvSignTime.setText(getItem(position).getSignTime());
        // Pass status comes from a string flag: only "1" shows the passed text, and null or any
        // other value shows the not-passed text. The null check has to come first because equals
        // is called on the flag itself.
        if (getItem(position).getIsPass() != null) {
            if (getItem(position).getIsPass().equals("1")) {
                holder.tvPass.setText("已通过");
            } else {
                holder.tvPass.setText("未通过");
            }
        } else {
            holder.tvPass.setText("未通过");
        }
        // Appending an empty string hands the score to setText as text, so the CharSequence
        // overload is used rather than a numeric one.
        holder.tvCount.setText(getItem(position).getScore() + "");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.tv_pass)
        TextView tvPass;
        @BindView(R.id.tv_code)
        TextView tvCount;
        @BindView(R.id.ly_bg)
        LinearLayout lyBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
