/*
 * Lists the user's exams with title, time span and an info line built from string resources and
 * the exam's duration and scores.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MyExamResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 我的考试列表
 */
public class MyExamAdapter extends CommonAdapter<MyExamResp.DataListBean> {

    public MyExamAdapter(Activity activity, List<MyExamResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_exam, parent, false);
        }
        // The info line is exam_duration, duration, exam_min, then pass_score with
        // passScore/totalScore, and the score part only when goInTestTimes is above 0: duration
        // 60, pass 60, total 100, one attempt and score 80 give the duration text, "60/100" and
        // then the score 80; with no attempts the score part is empty.
        MyExamResp.DataListBean item = getItem(position);
        ((TextView) get(convertView, R.id.tv_item_exam_title)).setText(item.getExamTitle());
        ((TextView) get(convertView, R.id.tv_item_exam_time)).setText(item.getExamBeginTime() + " ~ " + item.getExamEndTime());
        ((TextView) get(convertView, R.id.tv_item_exam_info)).setText(getRes().getString(R.string.exam_duration) + item.getDuration()
                + getRes().getString(R.string.exam_min) + "  " + getRes().getString(R.string.pass_score) + item.getPassScore()
                + "/" + item.getTotalScore() + (item.getGoInTestTimes() > 0 ? "  " + getRes().getString(R.string.score) + item.getScore() : ""));
        return convertView;
    }
}
