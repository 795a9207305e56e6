/*
 * Holder stored as its row view's tag that caches child views by id, so findViewById runs once per
 * id for each row.
 */
package dalbelia.com.dalbelia.widget.tab.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 通用 ViewHolder：按 id 缓存子控件
 */
public class AbsViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public AbsViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how AbsCommonAdapter finds this holder again for a recycled row.
        convertView.setTag(this);
    }

    /**
     * The generic return saves the caller a cast, and a wrong type fails at the call site with
     * ClassCastException. An id that is not found caches null and is looked up again next time.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
