/*
 * Supplies the cells of a horizontal list, one per string in its data, each inflated from
 * item_classify_hl. Binding only attaches a click handler to each cell's button area, and that
 * handler reports the cell's position to the listener set through setOnItemGameListener. The image
 * and title views are looked up when a cell is created but are not filled here.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import cn.trinea.android.common.adapter.CommonRecyclerAdapter;

import java.util.List;

public class GalleryAdapter extends CommonRecyclerAdapter<String, GalleryAdapter.ViewHolder> {
    /**
     * Handed to each cell when it is bound, so a listener set later reaches only cells bound after
     * that.
     */
    private ItemClickListener itemClickListener;


    public GalleryAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_hl, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is captured at bind time, and that is the value the click reports.
        holder.itemClick(position, itemClickListener);

    }

    public void setOnItemGameListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivClassifyImg;
        private TextView tvClassifytitle;
        private LinearLayout lyItemBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ivClassifyImg = (ImageView) itemView.findViewById(R.id.iv_classify_img);
            tvClassifytitle = (TextView) itemView.findViewById(R.id.tv_classify_title);
            lyItemBtn = (LinearLayout) itemView.findViewById(R.id.ly_item_btn);
        }

        /**
         * Each call replaces the earlier click handler on the button area, so a recycled cell
         * reports only its newest position.
         */
        public void itemClick(final int position, final ItemClickListener itemClickListener) {

            lyItemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Called with the position the tapped cell was last bound to.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
