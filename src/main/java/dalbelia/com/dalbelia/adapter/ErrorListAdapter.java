/*
 * Lists the questions of the wrong-answer book as numbered titles, each row with a remove button
 * and a view button whose taps go to an OnErrorListInterface with the row's position.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.ErrorListResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 错题本：每行可移除、查看
 */
public class ErrorListAdapter extends CommonAdapter<ErrorListResp.DataBean> {

    /**
     * Set through setOnErrorListInterface; both click handlers call it without a null check, so it
     * has to be set before any row is tapped.
     */
    private OnErrorListInterface onErrorListInterface;

    public ErrorListAdapter(Activity activity, List<ErrorListResp.DataBean> list) {
        super(activity, list);
    }

    public void setOnErrorListInterface(OnErrorListInterface onErrorListInterface) {
        this.onErrorListInterface = onErrorListInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Numbering starts at one, so position 0 with title "X" shows "1. X"; each bind sets fresh
        // listeners tied to the current position.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_error_list, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_item_error_title)).setText((position + 1) + ". " + getItem(position).getQuestionTitle());
        get(convertView, R.id.tv_item_error_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorListInterface.onMove(position);
            }
        });
        get(convertView, R.id.tv_item_error_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorListInterface.onLook(position);
            }
        });
        return convertView;
    }

    /**
     * onMove is called by the remove button and onLook by the view button, each with the list
     * position of the row.
     */
    public interface OnErrorListInterface {
        void onMove(int position);

        void onLook(int position);
    }
}
