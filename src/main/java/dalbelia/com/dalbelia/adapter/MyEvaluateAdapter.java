/*
 * Lists the user's own course comments with course name, a star rating, the comment text and its
 * time, plus a check box that the screen can show or hide for all rows at once.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MyEvaluateResp;
import dalbelia.com.dalbelia.widget.StarBar;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 我的评论
 */
public class MyEvaluateAdapter extends CommonAdapter<MyEvaluateResp.DataListBean> {

    /**
     * Read on each bind; setCheckBoxShow only stores the flag, so the caller must refresh the list
     * to see the change.
     */
    private boolean checkBoxShow = false;

    public MyEvaluateAdapter(Activity activity, List<MyEvaluateResp.DataListBean> list) {
        super(activity, list);
    }

    public void setCheckBoxShow(boolean checkBoxShow) {
        this.checkBoxShow = checkBoxShow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_evaluate, parent, false);
        }
        // The star bar gets the comment score and is made read-only on every bind, so a recycled
        // row never keeps a touchable bar.
        MyEvaluateResp.DataListBean item = getItem(position);
        ((CheckBox) get(convertView, R.id.cb_item_evaluate)).setVisibility(checkBoxShow ? View.VISIBLE : View.GONE);
        ((TextView) get(convertView, R.id.tv_item_evaluate_title)).setText(item.getCourseName());
        ((StarBar) get(convertView, R.id.sb_item_evaluate)).setStarMark(item.getCommentScore());
        ((StarBar) get(convertView, R.id.sb_item_evaluate)).setCanTouch(false);
        ((TextView) get(convertView, R.id.tv_item_evaluate_content)).setText(item.getComment());
        ((TextView) get(convertView, R.id.tv_item_evaluate_time)).setText(item.getCommentTime());
        return convertView;
    }
}
