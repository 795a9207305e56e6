/*
 * Shows the after-scene images of a HiddDetailResp record in a RecyclerView, one item_reject_pic
 * cell per AfterSceneListBean. Each cell's ImageView is filled by the shared ImageLoader from a
 * fixed host prefix joined to the item's path, using the list icon options from ImageOptions.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.HiddDetailResp;
import dalbelia.com.dalbelia.utils.ImageOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonRecyclerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopRejectPicAdapter extends CommonRecyclerAdapter<HiddDetailResp.DataBean.AfterSceneListBean, ShopRejectPicAdapter.ViewHolder> {


    private ImageLoader imageLoader;

    public ShopRejectPicAdapter(Activity activity, List<HiddDetailResp.DataBean.AfterSceneListBean> list) {
        super(activity, list);
        // ImageLoader.getInstance returns the shared loader, which must already be configured
        // through init before the first bind.
        imageLoader = ImageLoader.getInstance();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_reject_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // No separator is inserted between the prefix and the path, so getPath must supply its own
        // leading slash.
        imageLoader.displayImage("http://file.example" + getItem(position).getPath(), holder.iconPic, ImageOptions.getInvListIconOptions());
    }

    /**
     * Holds the single image view found by ButterKnife.bind when the cell is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_pic)
        ImageView iconPic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
