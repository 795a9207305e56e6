/*
 * Lists the options of a choice question as lettered rows and reports the tapped option's position
 * to the ChooseItemInterface given through setChooseItemInterface.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 考试选择题的选项
 */
public class ChooseItemAdapter extends CommonAdapter<String> {

    private ChooseItemInterface chooseItemInterface;

    public ChooseItemAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }

    public void setChooseItemInterface(ChooseItemInterface chooseItemInterface) {
        this.chooseItemInterface = chooseItemInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_exam_choose, parent, false);
        }
        TextView tvOption = get(convertView, R.id.tv_item_choose);
        // The letter comes from the position: 'A' plus 2 gives 'C', so position 2 with option text
        // "Yes" reads "C. Yes".
        tvOption.setText((char) ('A' + position) + ". " + getItem(position));
        // A new listener is set on each bind, so a recycled row reports the position it is bound
        // to now; with no callback set, a tap does nothing.
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseItemInterface != null) {
                    chooseItemInterface.chooseItem(position);
                }
            }
        });
        return convertView;
    }

    public interface ChooseItemInterface {
        void chooseItem(int index);
    }
}
