/*
 * Shows a menu as a RecyclerView of MenuEntity items, each row an icon resource and a title.
 * onCreateViewHolder inflates item_more_menu into a bound ViewHolder. onBindViewHolder wires the
 * row layout's click to the current MenuItemClickListener and fills the icon and text. A click
 * reports only the position the row was bound with.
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
import dalbelia.com.dalbelia.entity.MenuEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonRecyclerAdapter;

import java.util.List;

public class MoreMenuAdapter extends CommonRecyclerAdapter<MenuEntity, MoreMenuAdapter.ViewHolder> {
    private MenuItemClickListener menuItemClickListener;

    public MoreMenuAdapter(Activity mContext, List<MenuEntity> data) {
        super(mContext, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listener is read when the row is bound, so rows bound before
        // setMenuItemClickListener is called keep the earlier value until they are bound again.
        holder.itemClick(position, menuItemClickListener);
        // getPic supplies a drawable resource id, which is set directly on the ImageView.
        holder.ivMenuIcon.setImageResource(getItem(position).getPic());
        holder.tvMenuName.setText(getItem(position).getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_menu_icon)
        ImageView ivMenuIcon;
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;
        @BindView(R.id.ly_menu)
        LinearLayout lyMenu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each call replaces the layout's previous click listener, so a recycled holder reports
         * only its newest position.
         */
        public void itemClick(final int position, final MenuItemClickListener itemClickListener) {
            lyMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    itemClickListener.onItemClick(position);

                }
            });
        }
    }

    public void setMenuItemClickListener(MenuItemClickListener itemClickListener) {
        this.menuItemClickListener = itemClickListener;
    }

    public interface MenuItemClickListener {
        void onItemClick(int position);
    }
}
