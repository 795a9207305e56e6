/*
 * Binds education course entries into item_edu_course rows through BaseQuickAdapter, which
 * inflates the layout and calls convert once per item. Each row shows a cover loaded by Glide with
 * a fallback image, the course name, a progress bar, and labelled class-hour and studied-time
 * strings.
 */
package dalbelia.com.dalbelia.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.EduCourseResp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class EduCourseAdapter extends BaseQuickAdapter<EduCourseResp.DataBean, BaseViewHolder> {
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public EduCourseAdapter() {
        super(R.layout.item_edu_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EduCourseResp.DataBean item) {
        // The same default image is shown while the cover loads and if loading fails. The cover
        // path is appended to a fixed host prefix.
        Glide.with(mContext)
                .load("http://cdn.example"+item.getFrontImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_edu_default)
                        .error(R.mipmap.ic_edu_default))
                .into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.tv_name, item.getName());
        // The entry's progress percent becomes the progress bar's value.
        helper.setProgress(R.id.pb, item.getProgressPercent());
        // Both labels come from string resources and are joined to their values with a colon.
        helper.setText(R.id.tv_class_hour,mContext.getResources().getString(R.string.class_hour)+":"+item.getDurationStr());
        helper.setText(R.id.tv_study_hour,mContext.getResources().getString(R.string.studyed)+":"+item.getStudyStr());

    }
}
