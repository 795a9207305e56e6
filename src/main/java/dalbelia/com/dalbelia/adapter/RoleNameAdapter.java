/*
 * Shows roles as checkboxes, several of which can be ticked. Checked state is kept in a
 * position-keyed sparse array rather than in the row views, so a recycled row shows the right
 * state. Each tap stores the new state, then reports the position and the state to the callback
 * given at construction.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.PostListResp;

import java.util.List;

/**
 * 角色多选列表：勾选/取消时回调位置与是否选中
 */
public class RoleNameAdapter extends BaseAdapter {

    private Activity activity;
    private List<PostListResp> list;
    private ChooseInterface chooseInterface;
    /**
     * Positions that were never stored read as false, so every role starts unticked.
     */
    private SparseBooleanArray checked = new SparseBooleanArray();

    public RoleNameAdapter(Activity activity, List<PostListResp> list, ChooseInterface chooseInterface) {
        this.activity = activity;
        this.list = list;
        this.chooseInterface = chooseInterface;
    }

    public interface ChooseInterface {
        void choose(int position, boolean isClick);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PostListResp getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_role_name, parent, false);
        }
        final CheckBox cbRole = convertView.findViewById(R.id.cb_role);
        cbRole.setText(getItem(position).getName());
        // This is needed on every bind because a recycled checkbox still shows the state of the
        // row it last displayed.
        cbRole.setChecked(checked.get(position));
        cbRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click arrives the box has already toggled, so isChecked gives
                // the new state that is both stored and reported.
                checked.put(position, cbRole.isChecked());
                chooseInterface.choose(position, cbRole.isChecked());
            }
        });
        return convertView;
    }
}
