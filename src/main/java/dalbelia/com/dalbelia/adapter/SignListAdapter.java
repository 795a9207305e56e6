/*
 * Renders a training sign-in sheet, one row per person, with their name, department and sign-in
 * time copied unchanged from the response entry.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.TrianSignListResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 培训签到表：姓名、部门、签到时间
 */
public class SignListAdapter extends CommonAdapter<TrianSignListResp.DataListBean> {

    public SignListAdapter(Activity activity, List<TrianSignListResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sign_list, parent, false);
        }
        // The three views are looked up through the base adapter's findView on every call. Their
        // texts are overwritten below, so a recycled row shows only the current entry.
        TextView tvSignName = findView(convertView, R.id.tv_sign_name);
        TextView tvSignDept = findView(convertView, R.id.tv_sign_dept);
        TextView tvSignTime = findView(convertView, R.id.tv_sign_time);
        tvSignName.setText(getItem(position).getName());
        tvSignDept.setText(getItem(position).getDeptName());
        tvSignTime.setText(getItem(position).getSignTime());
        return convertView;
    }
}
