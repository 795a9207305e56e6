/*
 * Fills one list row per note with its ware name, content and creation time. It reuses a recycled
 * row view when the list supplies one and otherwise inflates the note row layout.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.NotesDetailsResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 一门课程的笔记
 */
public class NotesDetailsAdapter extends CommonAdapter<NotesDetailsResp.DataListBean> {

    public NotesDetailsAdapter(Activity activity, List<NotesDetailsResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a row the list is recycling. Every text field is overwritten
        // below, so nothing from its previous note survives.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_notes_details, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_notes_details_ware)).setText(getItem(position).getWareName());
        ((TextView) get(convertView, R.id.tv_notes_details_content)).setText(getItem(position).getContent());
        ((TextView) get(convertView, R.id.tv_notes_details_time)).setText(getItem(position).getCreateTime());
        return convertView;
    }
}
