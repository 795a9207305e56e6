/*
 * Binds competition entries into list rows, each with a cover image and two title lines. The cover
 * is loaded asynchronously from a fixed host prefix followed by the entry's list-cover path. Views
 * are reused through a ViewHolder that is stored as the row's tag and filled by ButterKnife.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MegaListResp;
import dalbelia.com.dalbelia.utils.ImageOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CompetitionListAdapter extends CommonAdapter<MegaListResp.DataBean> {
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public CompetitionListAdapter(Activity context, List<MegaListResp.DataBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_competition, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // Loading is asynchronous, so the cover can appear after getView has returned.
        imageLoader.displayImage("http://cdn.example"+getItem(position).getCoverImageForList(), holder.icBg, ImageOptions.getBannerDefaultOptions());
        // The suffix name goes to the first title view and the prefix name to the second.
        holder.tvItemTitle.setText(getItem(position).getSuffixName());
        holder.tvItemTitleTwo.setText(getItem(position).getPrefixName());
        return convertView;
    }

    class ViewHolder {
        /**
         * Bound but never set in getView, so it keeps whatever the layout gives it.
         */
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.ic_bg)
        ImageView icBg;
        @BindView(R.id.tv_item_title_two)
        TextView tvItemTitleTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
