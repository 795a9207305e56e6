/*
 * Lists the courses of one study plan stage, each row showing the course name and its study
 * percentage after a label string.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.PlanStageCoursesResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 学习计划详情：阶段的课程
 */
public class PlanDetatilAdapter extends CommonAdapter<PlanStageCoursesResp.DataListBean> {

    public PlanDetatilAdapter(Activity activity, List<PlanStageCoursesResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their layout; both text fields are rewritten on each call.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_plan_details, parent, false);
        }
        TextView tvName = get(convertView, R.id.tv_item_plan_course_name);
        TextView tvPercent = get(convertView, R.id.tv_item_plan_course_percent);
        tvName.setText(getItem(position).getName());
        // The text is the label, then the raw study percent, then a percent sign; a percent of 40
        // makes the row end in 40%.
        tvPercent.setText(getRes().getString(R.string.study_plan_present) + getItem(position).getStudyPercent() + "%");
        return convertView;
    }
}
