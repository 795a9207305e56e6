/*
 * Lists the courses of the user's study with name, last study time and a cover image, and gives
 * each row a button whose tap reports the row position to a BtnItemInterface.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MyStudyResp;
import dalbelia.com.dalbelia.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 我的学习：课程列表，按钮进入课程
 */
public class MyStudyAdapter extends CommonAdapter<MyStudyResp.DataListBean> {

    /**
     * Fixed at construction: 0 labels every button my_study_go_on, any other value my_study_again.
     */
    private int buttonType;
    private BtnItemInterface btnItemInterface;

    public MyStudyAdapter(Activity activity, List<MyStudyResp.DataListBean> list, int buttonType) {
        super(activity, list);
        this.buttonType = buttonType;
    }

    public void setBtnItemInterface(BtnItemInterface btnItemInterface) {
        this.btnItemInterface = btnItemInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_study, parent, false);
        }
        MyStudyResp.DataListBean item = getItem(position);
        ((TextView) get(convertView, R.id.tv_item_my_study_title)).setText(item.getCourseName());
        ((TextView) get(convertView, R.id.tv_item_my_study_time)).setText(getRes().getString(R.string.my_study_last_time) + item.getLastLearnTime());
        // The cover is loaded by Universal Image Loader from a fixed base address joined with the
        // item's frontImg path, using the shared home icon options.
        ImageLoader.getInstance().displayImage("http://file.example" + item.getFrontImg(),
                (ImageView) get(convertView, R.id.iv_item_my_study_img), ImageOptions.getHomeIconOptions());
        TextView btn = get(convertView, R.id.btn_item_my_study_do);
        btn.setText(buttonType == 0 ? R.string.my_study_go_on : R.string.my_study_again);
        // A new listener is set on each bind so the position is that of the current item; with no
        // callback set, taps do nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnItemInterface != null) {
                    btnItemInterface.btnClickItem(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the position of the row whose button was tapped; the caller maps it back to its own
     * list.
     */
    public interface BtnItemInterface {
        void btnClickItem(int position);
    }
}
