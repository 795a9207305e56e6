/*
 * Base adapter for lists with a single row layout. It owns a list of items, inflates layoutId for
 * new rows, and calls the subclass's convert with a cached AbsViewHolder, the item and its
 * position. Data changes go through addData and clearData, which replace or extend the internal
 * list and refresh the list view.
 */
package dalbelia.com.dalbelia.widget.tab.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：一种布局，子类在 convert 中填数据
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    /**
     * Internal list: addData copies the items in, so later changes to the caller's list do not
     * show up here.
     */
    private final List<T> data = new ArrayList<>();

    public AbsCommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Fills one row; called for every getView, so it must set every field and not rely on a
     * recycled row's old contents.
     */
    public abstract void convert(AbsViewHolder holder, T t, int pos);

    /**
     * 清空数据
     */
    public void clearData(boolean notify) {
        // With notify false the view is not refreshed until a later notifyDataSetChanged, such as
        // the one addData makes.
        data.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据：isLoadMore 为 false 时先清空（刷新），为 true 时追加（加载更多）
     */
    public void addData(List<T> list, boolean isLoadMore) {
        if (!isLoadMore) {
            data.clear();
        }
        // A null list with isLoadMore false just empties the data; the view is refreshed either
        // way.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder;
        // New rows get a holder that tags itself onto the row; recycled rows fetch it back from
        // the tag, so convertView must be a row made here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new AbsViewHolder(convertView);
        } else {
            holder = (AbsViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
