/*
 * Shows the stage tabs of a study plan as RecyclerView items, with one checked tab in blue and the
 * rest in dark grey. Tapping a tab records its position as checked and rebinds every tab so the
 * highlight moves. It then tells the optional listener which position was tapped.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.PlanStateResp;

import java.util.List;

/**
 * 学习计划详情：阶段标签
 */
public class PlanDetailsTabAdapter extends RecyclerView.Adapter<PlanDetailsTabAdapter.ViewHolder> {

    private Activity activity;
    private List<PlanStateResp.DataListBean> list;
    private ItemClickListener itemClickListener;
    /**
     * Index of the highlighted tab; it starts at 0 so the first stage is highlighted before any
     * tap.
     */
    private int checkPosition = 0;

    public PlanDetailsTabAdapter(Activity activity, List<PlanStateResp.DataListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_plan_details_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getName());
        // The colour is set on every bind, so a recycled holder never keeps the highlight of the
        // tab it showed before.
        holder.tvName.setTextColor(position == checkPosition ? Color.parseColor("#2282BE") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; notifyDataSetChanged rebinds all
                // holders, which refreshes both the captured positions and the colours.
                checkPosition = position;
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_plan_tab_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
