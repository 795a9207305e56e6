/*
 * Shows one question per row, numbered from 1, with four option views. Taps are reported through
 * an optional callback as the question position and an option index from 0 to 3 in OPTION_IDS
 * order.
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
 * 考试主观题：每行一个小题，带四个选项
 */
public class ZgAdapter extends CommonAdapter<String> {

    /**
     * This order sets the reported index: a is 0, b is 1, c is 2 and d is 3.
     */
    private static final int[] OPTION_IDS = {R.id.tv_item_zg_a, R.id.tv_item_zg_b, R.id.tv_item_zg_c, R.id.tv_item_zg_d};
    private ZgChooseInterface zgChooseInterface;

    public ZgAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }

    public void setZgChooseInterface(ZgChooseInterface zgChooseInterface) {
        this.zgChooseInterface = zgChooseInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_exam_zg_option, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_item_zg_title)).setText((position + 1) + ". " + getItem(position));
        // Listeners are replaced on every bind so a recycled row reports its current position; on
        // the third row a tap on option c calls zgChoose(2, 2).
        for (int i = 0; i < OPTION_IDS.length; i++) {
            final int index = i;
            get(convertView, OPTION_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (zgChooseInterface != null) {
                        zgChooseInterface.zgChoose(position, index);
                    }
                }
            });
        }
        return convertView;
    }

    public interface ZgChooseInterface {
        void zgChoose(int bigTitle, int index);
    }
}
