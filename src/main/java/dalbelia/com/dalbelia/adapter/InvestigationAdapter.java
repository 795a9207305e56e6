/*
 * Shows investigation records as list rows. getView reuses a row and its ViewHolder from the view
 * tag when it can; otherwise it inflates item_investigation and binds a new holder. It then sets
 * the icon, description, creation date and a status label from the item at that position. The
 * label is chosen from the numeric state, and the image is loaded asynchronously by the shared
 * ImageLoader.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.InvestigationListResp;
import dalbelia.com.dalbelia.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InvestigationAdapter extends CommonAdapter<InvestigationListResp.DataBean> {
    private ImageLoader imageLoader;

    public InvestigationAdapter(Activity mContext, List<InvestigationListResp.DataBean> list) {
        super(mContext, list);
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // When there is no recycled row, inflate without attaching and tag the row with its
        // holder, so reuse avoids repeated lookups.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_investigation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The record's image path is appended to a fixed media host prefix. No display options are
        // passed, so the loader's defaults apply.
        imageLoader.displayImage("http://media.example" + getItem(position).getIMGPATH(), holder.ivIcon);
        holder.tvTitle.setText(getItem(position).getDESCR());
        holder.tvTime.setText(AppUtils.getTimeJustData(getItem(position).getCREATETIME()));
        // State codes map to labels: 0 not submitted, 1 submitted, 2 sent back for rectification,
        // 3 submitted after rectification, 4 rectification finished. Only these five values set a
        // label.
        switch (getItem(position).getSTATE()) {
            case 0:
                holder.tvTips.setText("未提交");
                break;
            case 1:
                holder.tvTips.setText("已提交");
                break;
            case 2:
                holder.tvTips.setText("发回整改");
                break;
            case 3:
                holder.tvTips.setText("整改后提交");
                break;
            case 4:
                holder.tvTips.setText("整改结束");
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
