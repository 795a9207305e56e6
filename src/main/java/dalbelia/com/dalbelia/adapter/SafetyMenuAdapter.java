/*
 * Lists the knowledge categories of the safety library, one name per row. The next arrow is
 * visible only when hasChild equals 1; for any other value it is GONE and takes no space.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.KnowledgeCategoryResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 安全文库：知识分类
 */
public class SafetyMenuAdapter extends CommonAdapter<KnowledgeCategoryResp.DataListBean> {

    public SafetyMenuAdapter(Activity activity, List<KnowledgeCategoryResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the name and the arrow visibility are both set
        // again on every call, so no state leaks between categories.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_lib_menu, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_item_menu_name)).setText(getItem(position).getCategoryName());
        get(convertView, R.id.iv_item_menu_next).setVisibility(getItem(position).getHasChild() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
