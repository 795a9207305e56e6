/*
 * Binds collected-course entries into list rows showing the name, formatted creation time, learner
 * and collector counts, star rating, comment count and an asynchronously loaded cover image. Two
 * flags set from outside apply to every row: one decides whether the selection checkbox is shown
 * and the other whether it is checked. The flags are read only in getView, so a change reaches a
 * row only when that row is bound again. Checkbox changes are reported, with the row position, to
 * the CheckChangeInterface passed to the constructor.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class CollectAdapter extends CommonAdapter<HomeClassResp.DataListBean> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * When false, every row's checkbox is GONE.
     */
    private boolean checkBoxShow = false;
    /**
     * A row's checked state is reset from this flag each time the row is bound: true checks it and
     * false unchecks it.
     */
    private boolean checkAll = false;

    public CollectAdapter(Activity context, List<HomeClassResp.DataListBean> data, final CheckChangeInterface checkChangeInterface) {
        super(context, data);
        this.checkChangeInterface = checkChangeInterface;
    }

    public void setCheckBoxShow(boolean str) {
        checkBoxShow = str;
    }

    public void setCheckAll(boolean str) {
        checkAll = str;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_collect, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        holder.tvHomeItemTitle.setText(getItem(position).getCourseName());
        // createTime is turned into a string before AppUtils.stampToDate formats it for display.
        holder.tvHomeItemTime.setText(AppUtils.stampToDate(String.valueOf(getItem(position).getCreateTime())));
        holder.tvHomeItemCount.setText(getItem(position).getLearnUserCount() + "");//学习人数
        holder.tvHomeItemPeopleCollect.setText(getItem(position).getCollectUserCount() + "");//收藏人数
        getItem(position).getCourseCommentScore();
        holder.sbHomeItem.setStarMark((float) getItem(position).getCourseCommentScore());//星星数
        // The comment count is appended to the localized label text.
        holder.tvItemHomeEvaluate.setText(getRes().getString(R.string.home_evaluate) + getItem(position).getCourseCommentUserCount());//评论数量
        // The entry's image path is appended to a fixed host prefix, and ImageLoader fills the
        // view asynchronously.
        imageLoader.displayImage("http://cdn.example" + getItem(position).getFrontImg(), holder.ivHomeItemImg, ImageOptions.getAppMaxIconOptions());
        if (checkBoxShow) holder.cbItemCollect.setVisibility(View.VISIBLE);
        else holder.cbItemCollect.setVisibility(View.GONE);
        holder.cbItemCollect.setOnCheckedChangeListener(null);
        if (checkAll) holder.cbItemCollect.setChecked(true);
        else holder.cbItemCollect.setChecked(false);
        // Each bind replaces the listener, so a callback carries the position this recycled view
        // was last bound to.
        holder.cbItemCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkChangeInterface.check(position, isChecked);
            }
        });
        return convertView;
    }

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
        @BindView(R.id.cb_item_collect)
        CheckBox cbItemCollect;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set only in the constructor and called from the checkbox listener without a null check, so
     * it has to be non-null whenever a checkbox can be toggled.
     */
    private CheckChangeInterface checkChangeInterface;

    /**
     * Receives the row position and the checkbox's new checked state.
     */
    public interface CheckChangeInterface {
        void check(int position, boolean flag);
    }
}
