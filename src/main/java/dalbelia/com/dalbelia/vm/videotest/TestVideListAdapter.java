/*
 * List adapter that shows each video courseware entry by its name, one row per DataBean.
 */
package dalbelia.com.dalbelia.vm.videotest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 视频课件列表（测试）
 */
public class TestVideListAdapter extends CommonAdapter<VideoListResp.DataBean> {

    public TestVideListAdapter(Activity activity, List<VideoListResp.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no recycled view to reuse. Recycled rows just
        // get their text replaced.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_test_video, parent, false);
        }
        ((TextView) get(convertView, R.id.tv_test_video_name)).setText(getItem(position).getName());
        return convertView;
    }
}
