/*
 * Shows study plan entries from StudyPlanResp.DataListBean items as rows with a cover image,
 * title, course count, study percent and an action button. getView reuses recycled rows through a
 * ViewHolder kept in the view tag, and loads the cover through the shared ImageLoader. It picks
 * the button label from the tab index given at construction. Button clicks are not handled here;
 * they are passed, with the row position, to the listener registered through
 * setBtnItemClickListener.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.StudyPlanResp;
import dalbelia.com.dalbelia.utils.ImageOptions;

import cn.trinea.android.common.adapter.CommonAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能：        我的学习计划的显示item适配器
 */
public class StudyPlanAdapter extends CommonAdapter<StudyPlanResp.DataListBean> {
    /**
     * Receives button clicks for all rows; only the most recently set listener is kept.
     */
    private BtnItemClickListener btnItemClickListener;
    private ImageLoader imageLoader;
    /**
     * Tab index fixed for the adapter's life: 0 and 1 each select a button label, and other values
     * select none.
     */
    private int tabtag;

    public void setBtnItemClickListener(BtnItemClickListener btnItemClickListener) {
        this.btnItemClickListener = btnItemClickListener;
    }

    public StudyPlanAdapter(Activity context, List<StudyPlanResp.DataListBean> list, int tabtag) {
        super(context, list);
        this.tabtag = tabtag;
        // getInstance returns the process-wide Universal Image Loader, which must already be
        // initialized with a configuration before displayImage is called.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up by id through get once per inflated row and cached in the
            // holder, so recycled rows skip these lookups.
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_study_plan, parent, false);
            holder.ivItemPlanImage = (ImageView) get(convertView, R.id.iv_item_plan_image);
            holder.tvItemPlanTitle = (TextView) get(convertView, R.id.tv_item_plan_title);
            holder.tvItemPlanCount = (TextView) get(convertView, R.id.tv_item_plan_count);
            holder.tvItemPlanPercent = (TextView) get(convertView, R.id.tv_item_plan_percent);
            holder.btnItemPlanGo = (TextView) get(convertView, R.id.btn_item_plan_do);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item's cover path is appended to a fixed host prefix to form the image address.
        // ImageOptions supplies the default display options.
        imageLoader.displayImage("http://file.learning.example" + getItem(position).getCoverImage(), holder.ivItemPlanImage,
                ImageOptions.getDefaultOptions());

        holder.tvItemPlanTitle.setText(getItem(position).getName());
        // Count and percent labels are a string resource prefix followed by the value. For
        // example, a study percent of 40 shows as the percent prefix, then 40%.
        holder.tvItemPlanCount.setText(getRes().getString(R.string.study_plan_count) + getItem(position).getCourseCount());
        holder.tvItemPlanPercent.setText(getRes().getString(R.string.study_plan_present) + getItem(position).getStudyPercent() + "%");

        // With tabtag other than 0 or 1, no case matches. The button then keeps whatever text it
        // already had, which for a recycled row is the last text set on it.
        switch (tabtag) {
            case 0:
                holder.btnItemPlanGo.setText(R.string.study_plan_study_go);
                break;
            case 1:
                holder.btnItemPlanGo.setText(R.string.study_plan_study_again);
                break;
        }
        // A new listener is attached on every call. This makes a recycled button report the
        // current position, captured through the final parameter, instead of the position it was
        // first built for.
        holder.btnItemPlanGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnItemClickListener.item(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView ivItemPlanImage;
        private TextView tvItemPlanTitle;
        private TextView tvItemPlanCount;
        private TextView tvItemPlanPercent;
        private TextView btnItemPlanGo;
    }

    public interface BtnItemClickListener {

        void item(int position);
    }
}
