/*
 * Lists match courses as item_sc_kc rows showing the course name, progress as both percent text
 * and a bar, and the creation time. A tap on the start-study text calls the StartStudyInterface
 * with the row's course id, front image and position. The interface must be set through
 * setStartStudyInterface before any tap, because the click handler calls it without a null check.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MatchCourseInfoResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class ScKcAdapter extends CommonAdapter<MatchCourseInfoResp.AppMatchCourseListBean> {


    /**
     * Null until setStartStudyInterface is called.
     */
    public StartStudyInterface startStudyInterface;

    public void setStartStudyInterface(StartStudyInterface startStudyInterface) {
        this.startStudyInterface = startStudyInterface;
    }

    public ScKcAdapter(Activity activity, List<MatchCourseInfoResp.AppMatchCourseListBean> list) {
        super(activity, list);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sc_kc,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvKcTitle.setText(getItem(position).getCourseName());
        // One getProcess value feeds both views: 40 shows "40%" as text and sets the bar progress
        // to 40.
        holder.tvProgress.setText(getItem(position).getProcess() + "%");
        holder.progressBar.setProgress(getItem(position).getProcess());
        // createTime is shown as returned, with no formatting.
        holder.tvStartTime.setText(getItem(position).getCreateTime());
        //去学习
        holder.tvStartStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at tap time, so the id and image come from whatever is at
                // this position in the list when the tap happens.
                startStudyInterface.start(getItem(position).getCourseId(), getItem(position).getFrontImage(),position);
            }
        });
        return convertView;
    }

    /**
     * Receives the tapped course's id, its front image and its row position.
     */
    public interface StartStudyInterface {
        void start(int courseId, String frontImage,int position);
    }


    /**
     * Holds the row views found once by ButterKnife.bind so a recycled row is rebound without new
     * lookups.
     */
    static class ViewHolder {

        @BindView(R.id.tv_kc_title)
        TextView tvKcTitle;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_start_study)
        TextView tvStartStudy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
