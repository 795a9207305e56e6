/*
 * Shows the search history, one History name per row, with a delete icon whose tap hands the
 * entry's id and position to a HistoryDeleteInterface.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.dao.History;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 搜索历史，可逐条删除
 */
public class HistoryAdapter extends CommonAdapter<History> {

    private HistoryDeleteInterface historyDeleteInterface;

    public HistoryAdapter(Activity activity, List<History> list) {
        super(activity, list);
    }

    public void setHistoryDeleteInterface(HistoryDeleteInterface historyDeleteInterface) {
        this.historyDeleteInterface = historyDeleteInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_history, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_history_name)).setText(getItem(position).getHistoryName());
        get(convertView, R.id.iv_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by position at tap time, so the id sent is that of the
                // entry at that position then; with no callback set, the tap is ignored.
                if (historyDeleteInterface != null) {
                    historyDeleteInterface.delete(getItem(position).getId(), position);
                }
            }
        });
        return convertView;
    }

    /**
     * Gets both the stored id and the list position, so the caller can remove the stored entry and
     * the matching row.
     */
    public interface HistoryDeleteInterface {
        void delete(long id, int position);
    }
}
