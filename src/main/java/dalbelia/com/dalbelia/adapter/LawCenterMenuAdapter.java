/*
 * Lists the categories of policies and regulations from PoliciesResp.DataListBean, one name per
 * row of item_lib_menu.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.PoliciesResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 政策法规：法规分类
 */
public class LawCenterMenuAdapter extends CommonAdapter<PoliciesResp.DataListBean> {

    public LawCenterMenuAdapter(Activity activity, List<PoliciesResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The next arrow shows only when hasChild is 1; otherwise it is GONE and takes no space,
        // unlike the INVISIBLE arrow of the course category list.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_lib_menu, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_item_menu_name)).setText(getItem(position).getName());
        get(convertView, R.id.iv_item_menu_next).setVisibility(getItem(position).getHasChild() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
