/*
 * Builds one list row per award entry. A row view is inflated only when no recycled view is
 * offered, and its ButterKnife-filled ViewHolder rides on the view's tag. Every call rewrites the
 * cover image, title and count, so a recycled row never keeps data from its previous item.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MegaInfoResp;
import dalbelia.com.dalbelia.utils.ImageOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AwardAdapter extends CommonAdapter<MegaInfoResp.DataBean.AwardListBean> {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    public AwardAdapter(Activity context, List<MegaInfoResp.DataBean.AwardListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_award, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cover path is appended to a fixed host prefix and loaded asynchronously by the
        // shared ImageLoader configured in AppApplication.
        imageLoader.displayImage("http://file.example" + getItem(position).getCoverImage(), holder.ivIconBg, ImageOptions.getBannerDefaultOptions());
        // Shows award and prize joined by a full-width colon; for example, award A and prize B
        // give "A：B".
        holder.tvCode.setText(getItem(position).getAwardName() + "：" + getItem(position).getPrizeName());
        holder.tvCount.setText("数量：" + getItem(position).getTotalCount());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon_bg)
        ImageView ivIconBg;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
