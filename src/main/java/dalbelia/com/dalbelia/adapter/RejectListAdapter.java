/*
 * Lists reject records as item_reject_list rows. getView fills the reason, the time, the
 * getAfterDes text and an ordinal reject count. It then shows the entry's after-scene pictures in
 * a three-column grid inside the row through a new ShopRejectPicAdapter.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.HiddDetailResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class RejectListAdapter extends CommonAdapter<HiddDetailResp.DataBean> {


    private GridLayoutManager flzqGridLayoutManager;
    private ShopRejectPicAdapter shopRejectPicAdapter;
    private Context mContext;
    private Activity mActivity;

    public RejectListAdapter(Activity context, List<HiddDetailResp.DataBean> list) {
        super(context, list);
        this.mContext = context;
        this.mActivity = context;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            itemView = getLayoutInflater().inflate(R.layout.item_reject_list, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
//        驳回原因
        holder.tvRejectReason.setText(getItem(position).getRejectNote());
//        驳回时间
        holder.tvRejectTime.setText(getItem(position).getCreateTime());
        // The reject count below comes from the list position, so position 0 reads as the first
        // reject, and the list order must match the reject order.
        holder.tvRejectSm.setText(getItem(position).getAfterDes());
//        驳回次数
        holder.tvRejectTimes.setText("第" + (position + 1) + "次驳回");


        // A fresh three-column GridLayoutManager is made on each bind, because one manager can be
        // attached to only one RecyclerView and every recycled row owns its own grid. The field
        // keeps only the latest manager.
        flzqGridLayoutManager = new GridLayoutManager(mContext, 3);
        //第一个参数为当前Activity,第二个参数为当前列表布局要显示的列数
        holder.rvRejectPic.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own inside the list row.
        holder.rvRejectPic.setNestedScrollingEnabled(false);
        holder.rvRejectPic.setLayoutManager(flzqGridLayoutManager);
        // The picture adapter wraps the current entry's scene list, so a recycled row shows this
        // entry's pictures and not its previous ones.
        shopRejectPicAdapter = new ShopRejectPicAdapter(mActivity,getItem(position).getAfterSceneList());
        holder.rvRejectPic.setLayoutManager(flzqGridLayoutManager);
        holder.rvRejectPic.setAdapter(shopRejectPicAdapter);


        return itemView;
    }


    static class ViewHolder {
        @BindView(R.id.rv_reject_pic)
        RecyclerView rvRejectPic;
        @BindView(R.id.tv_reject_time)
        TextView tvRejectTime;
        @BindView(R.id.tv_reject_reason)
        TextView tvRejectReason;
        @BindView(R.id.tv_reject_sm)
        TextView tvRejectSm;
        @BindView(R.id.tv_reject_times)
        TextView tvRejectTimes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
