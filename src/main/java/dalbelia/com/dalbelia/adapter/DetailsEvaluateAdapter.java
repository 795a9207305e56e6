/*
 * Shows the comments on a course, each row giving the commenter's real name, the comment time and
 * the comment text from GetCourseCommentResp.DataListBean.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.GetCourseCommentResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 课程详情：评论列表
 */
public class DetailsEvaluateAdapter extends CommonAdapter<GetCourseCommentResp.DataListBean> {

    public DetailsEvaluateAdapter(Activity activity, List<GetCourseCommentResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_details_evaluate, parent, false);
        }
        // The item is fetched once and used for all three fields, each set on every bind so a
        // recycled row keeps nothing of the comment it showed before.
        GetCourseCommentResp.DataListBean item = getItem(position);
        ((TextView) get(convertView, R.id.tv_evaluate_name)).setText(item.getRealname());
        ((TextView) get(convertView, R.id.tv_evaluate_time)).setText(item.getCommentTime());
        ((TextView) get(convertView, R.id.tv_evaluate_content)).setText(item.getComment());
        return convertView;
    }
}
