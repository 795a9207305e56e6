/*
 * Lists one person's course records, showing the course name, a finished or not-finished label and
 * the last learn time.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MyStudyResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 学习档案（扫码查询人员）
 */
public class StudyRecordAdapter extends CommonAdapter<MyStudyResp.DataListBean> {

    public StudyRecordAdapter(Activity activity, List<MyStudyResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An isFinished of 1 gives the finished label, and 0 or any other value gives the
        // not-finished one. The label goes into the row's score field, a layout the training
        // record list also uses.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_archives, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_archives_item_name)).setText(getItem(position).getCourseName());
        ((TextView) get(convertView, R.id.tv_archives_item_score)).setText(getItem(position).getIsFinished() == 1
                ? R.string.study_record_finish : R.string.study_record_not_finish);
        ((TextView) get(convertView, R.id.tv_archives_item_time)).setText(getItem(position).getLastLearnTime());
        return convertView;
    }
}
