/*
 * Lists the section exams of a course, each row giving the section name and a state label taken
 * from string resources.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.SectionExamResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 课程详情：章节考试列表
 */
public class DetailsTestAdapter extends CommonAdapter<SectionExamResp.DataListBean> {

    public DetailsTestAdapter(Activity activity, List<SectionExamResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The state depends only on courseExamRecordId: a null id picks details_test_start, any
        // other picks details_test_continue, both passed to TextView as resource ids.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_details_test, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_details_test_title)).setText(getItem(position).getSectionName());
        ((TextView) get(convertView, R.id.tv_details_test_state)).setText(getItem(position).getCourseExamRecordId() == null
                ? R.string.details_test_start : R.string.details_test_continue);
        return convertView;
    }
}
