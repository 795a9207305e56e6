/*
 * Fills list rows for new courses from HomeClassResp.DataListBean items. getView inflates item_pl
 * only when the list offers no recycled row, and it keeps the ButterKnife-bound ViewHolder in the
 * row's tag. On every call it rewrites the title, date, learner and collector counts, star rating,
 * evaluation count and cover image from the item at that position. Covers go through the
 * ImageLoader instance held by the adapter.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.widget.ShapedImageView;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页新课Adapter
 */

public class HomeNewClassAdapter extends CommonAdapter<HomeClassResp.DataListBean> {

    /**
     * Taken once in the constructor from ImageLoader.getInstance, the library's shared loader, and
     * reused for every row.
     */
    private ImageLoader imageLoader;

    public HomeNewClassAdapter(Activity mContext, List<HomeClassResp.DataListBean> list) {
        super(mContext, list);
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no row can be reused. The row is inflated with attachToRoot
        // false so the list attaches it itself, and it is tagged with its holder so later reuse
        // skips the id lookups.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_pl, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Appending "" turns the name and the counts into strings. A null name shows as the text
        // null.
        holder.tvHomeItemTitle.setText(getItem(i).getCourseName() + "");
        // The creation time becomes a string through String.valueOf, then AppUtils formats it as a
        // date, behind the class_up_time resource text.
        holder.tvHomeItemTime.setText(getRes().getString(R.string.class_up_time) + AppUtils.stampToDateNoTime(String.valueOf(getItem(i).getCreateTime())));
        holder.tvHomeItemCount.setText(getItem(i).getLearnUserCount() + "");
        holder.tvHomeItemPeopleCollect.setText(getItem(i).getCollectUserCount() + "");
        getItem(i).getCourseCommentScore();
        // The comment score is cast to float because StarBar takes a float mark.
        holder.sbHomeItem.setStarMark((float) getItem(i).getCourseCommentScore());
        holder.tvItemHomeEvaluate.setText(getRes().getString(R.string.home_evaluate) + getItem(i).getCourseCommentUserCount());
        // The front image path is appended to a fixed media host prefix and loaded into the shaped
        // image with the home icon display options.
        imageLoader.displayImage("http://media.example" + getItem(i).getFrontImg(), holder.ivHomeItemImg, ImageOptions.getHomeIconOptions());
        return convertView;
    }

    /**
     * The fields are package-private so the binder class in this package can assign them. The
     * constructor fills all of them from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_home_item_title)
        TextView tvHomeItemTitle;
        @BindView(R.id.iv_home_item_new)
        ImageView ivHomeItemNew;
        @BindView(R.id.tv_home_item_time)
        TextView tvHomeItemTime;
        @BindView(R.id.tv_home_item_count)
        TextView tvHomeItemCount;
        @BindView(R.id.tv_home_item_people_collect)
        TextView tvHomeItemPeopleCollect;
        @BindView(R.id.sb_home_item)
        StarBar sbHomeItem;
        @BindView(R.id.iv_home_item_img)
        ShapedImageView ivHomeItemImg;
        @BindView(R.id.tv_item_home_evaluate)
        TextView tvItemHomeEvaluate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
