/*
 * Feeds a RecyclerView of live sessions from TrainLiveResp.RowsBean items. onCreateViewHolder
 * inflates item_live_list into a ButterKnife-bound ViewHolder. onBindViewHolder fills the image,
 * name and time range, picks the status badge, then installs the click handler. The listener from
 * setOnItemListener is handed to each holder at bind time, so a row keeps the listener that was
 * current when it was last bound.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.TrainLiveResp;
import dalbelia.com.dalbelia.utils.BaseToast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonRecyclerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LiveListAdapter extends CommonRecyclerAdapter<TrainLiveResp.RowsBean, LiveListAdapter.ViewHolder> {
    private ImageLoader imageLoader;
    /**
     * Kept from the constructor's Activity so the click handler can show a toast with it.
     */
    private Context mContext;
    private ItemClickListener itemClickListener;

    public LiveListAdapter(Activity mContext, List<TrainLiveResp.RowsBean> list) {
        super(mContext, list);
        this.mContext = mContext;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because the
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        imageLoader.displayImage("http://media.example" + getItem(position).getLiveImg(), holder.ivLivePic);
        holder.tvLiveName.setText(getItem(position).getLiveName());
        // Start and end times are joined with a tilde as the item returns them, with no
        // formatting.
        holder.tvLiveTime.setText(getItem(position).getStartTime() + "~" + getItem(position).getEndTime());

        // Status 1 means live now, 2 not started, and 3 ended. Statuses 2 and 3 share the
        // not-started background and differ only in their text.
        if (getItem(position).getStatus() == 1) {
            holder.lyState.setBackgroundResource(R.mipmap.icon_liveing);
            holder.tvState.setText("直播中");
        } else if (getItem(position).getStatus() == 2) {
            holder.lyState.setBackgroundResource(R.mipmap.icon_liveing_not_start);
            holder.tvState.setText("未开始");
        } else if (getItem(position).getStatus() == 3) {
            holder.lyState.setBackgroundResource(R.mipmap.icon_liveing_not_start);
            holder.tvState.setText("已结束");
        }
        // The position and status are fixed into the click handler when the row is bound.
        holder.itemClick(position, mContext, getItem(position).getStatus(), itemClickListener);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_live_pic)
        ImageView ivLivePic;
        @BindView(R.id.tv_live_name)
        TextView tvLiveName;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;
        @BindView(R.id.ly_state)
        LinearLayout lyState;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Replaces any earlier listener on lyItem, so a recycled holder follows only its latest
         * binding. Status 1 forwards the position to the listener, status 2 shows a not-started
         * toast, and other statuses ignore the click.
         */
        public void itemClick(final int position, final Context context, final int status, final ItemClickListener itemClickListener) {
            lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status == 1) {
                        itemClickListener.onItemClick(position);
                    } else if (status == 2) {
                        BaseToast.showToast(context, "直播未开始！");
                    }

                }
            });
        }
    }

    public void setOnItemListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
