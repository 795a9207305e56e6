/*
 * Fills each list row with one student's totals, taken from the StuTotalityResp.DataBean items
 * held by CommonAdapter. getView inflates item_stu_totality only when no recycled row is offered.
 * It then builds a ViewHolder whose views Butter Knife binds, and stores it as the row's tag so
 * later recycles reuse it. Every call then rewrites all six texts and the row background from the
 * item at that position.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.StuTotalityResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class StuTotalityAdapter extends CommonAdapter<StuTotalityResp.DataBean> {

    public StuTotalityAdapter(Activity context, List<StuTotalityResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its ViewHolder in its tag, so inflating and
        // binding happen once per row view, not once per item.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_stu_totality, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvStuName.setText(getItem(position).getName());
        holder.tvStuPro.setText(getItem(position).getDeptName());
        holder.tvStuGW.setText(getItem(position).getPostName());
        // Appending an empty string passes the credit as text, so the CharSequence overload of
        // setText is used rather than any numeric one.
        holder.tvStuGetCore.setText(getItem(position).getGetCredit() + "");
        holder.tvStuFinishTime.setText(getItem(position).getTotalStuTime());
        holder.tvStuFinish.setText(getItem(position).getFinishCourse());

        // Rows alternate colors by position. Position 0 and every even position get #dbe9e3, and
        // odd positions get #f6faf8, so positions 0, 1, 2 show #dbe9e3, #f6faf8, #dbe9e3. The
        // color is set on every call, so a recycled row never keeps its old background.
        if (position == 0) {
            holder.lyBkg.setBackgroundColor(Color.parseColor("#dbe9e3"));
        } else if (position % 2 == 1) {
            holder.lyBkg.setBackgroundColor(Color.parseColor("#f6faf8"));
        } else {
            holder.lyBkg.setBackgroundColor(Color.parseColor("#dbe9e3"));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_stu_name)
        TextView tvStuName;
        @BindView(R.id.tv_stu_pro)
        TextView tvStuPro;
        @BindView(R.id.tv_stu_g_w)
        TextView tvStuGW;
        @BindView(R.id.tv_stu_get_core)
        TextView tvStuGetCore;
        @BindView(R.id.tv_stu_finish_time)
        TextView tvStuFinishTime;
        @BindView(R.id.tv_stu_finish)
        TextView tvStuFinish;
        @BindView(R.id.ly_bkg)
        LinearLayout lyBkg;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
