/*
 * Lists the regulation files of one category by file name, using the category row layout
 * item_lib_menu.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.RulesListResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 政策法规：某分类下的法规
 */
public class LawChooseAdapter extends CommonAdapter<RulesListResp.DataListBean> {

    public LawChooseAdapter(Activity activity, List<RulesListResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The shared layout carries a next arrow; it is set GONE on every bind, so no row here
        // shows it, new or recycled.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_lib_menu, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_item_menu_name)).setText(getItem(position).getFileName());
        get(convertView, R.id.iv_item_menu_next).setVisibility(View.GONE);
        return convertView;
    }
}
