/*
 * Lists the courses that have notes, showing each course name and its note count.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.NotesListResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 我的笔记：有笔记的课程
 */
public class NotesAdapter extends CommonAdapter<NotesListResp.DataListBean> {

    public NotesAdapter(Activity activity, List<NotesListResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The count fills the placeholder of the notes_count format string: a count of 3 puts 3
        // there; both texts are set on every bind so recycled rows show only the current course.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_notes, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_notes_title)).setText(getItem(position).getCourseName());
        ((TextView) get(convertView, R.id.tv_notes_count)).setText(getRes().getString(R.string.notes_count, getItem(position).getNoteCount()));
        return convertView;
    }
}
