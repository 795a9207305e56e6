/*
 * Lists knowledge files, each row with a type icon chosen from the file extension, the full file
 * name, uploader, download count, upload date and a collect star. A tap on the download area
 * passes the row position to the SafetyAdapterInterface set by the caller. A tap on the collect
 * area sends an add or delete request through this adapter's SafetyModel and switches the star at
 * once, before any reply. The SafetyModel answers through a callback that getView installs again
 * on every call; it shows a toast and writes the new collect flag to the item whose tap it answers.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.SafetyListResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.vm.safety.SafetyModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

public class SafetyAdapter extends CommonAdapter<SafetyListResp.DataListBean> {

    /**
     * Caller hook for download taps and collect failures; a download tap does nothing while it is
     * null.
     */
    private SafetyAdapterInterface safetyAdapterInterface;

    public void setSafetyAdapterInterface(SafetyAdapterInterface safetyAdapterInterface) {
        this.safetyAdapterInterface = safetyAdapterInterface;
    }

    //收藏切换控制
    private int currentItem = -1;
    private boolean isChecked = false;

    /**
     * One SafetyModel serves every row and holds a single SafeCollectInterface, so the callback
     * set by the latest getView call handles all replies.
     */
    private SafetyModel safetyModel;
    private Context context;

    public SafetyAdapter(Activity activity, List<SafetyListResp.DataListBean> list) {
        super(activity, list);
        safetyModel = new SafetyModel(activity);
        context = activity;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_safety, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Extensions are matched exactly and case-sensitively; "doc" and "docx" share the Word
        // icon, and any other value clears the icon.
        if ("pdf".equals(getItem(position).getExtendName())) {
            holder.ivItemSafetyImg.setImageResource(R.mipmap.aqwk_arti_pdf);
        } else if ("txt".equals(getItem(position).getExtendName())) {
            holder.ivItemSafetyImg.setImageResource(R.mipmap.aqwk_arti_txt);
        } else if ("docx".equals(getItem(position).getExtendName()) || "doc".equals(getItem(position).getExtendName())) {
            holder.ivItemSafetyImg.setImageResource(R.mipmap.aqwk_arti_word);
        } else if ("xls".equals(getItem(position).getExtendName())) {
            holder.ivItemSafetyImg.setImageResource(R.mipmap.aqwk_arti_xls);
        } else if ("ppt".equals(getItem(position).getExtendName())) {
            holder.ivItemSafetyImg.setImageResource(R.mipmap.aqwk_arti_ppt);
        } else {
            holder.ivItemSafetyImg.setImageDrawable(null);
        }

        // Only 1 shows the collected star; any other flag value shows the uncollected star.
        if (getItem(position).getIsCollect() == 1) {
            holder.ivCollect.setImageResource(R.mipmap.aqwk_arti_store_s);
        } else {
            holder.ivCollect.setImageResource(R.mipmap.aqwk_arti_store_n);
        }
        // File name and extension are joined with a dot, so "rules" and "pdf" show as "rules.pdf".
        holder.tvItemSafetyTitle.setText(getItem(position).getFileName() + "." + getItem(position).getExtendName());
        holder.tvItemSafetyPeople.setText(getRes().getString(R.string.upload_people) + getItem(position).getCreateUserName());
        holder.tvItemSafetyCount.setText(getRes().getString(R.string.down_load_count) + getItem(position).getDownLoadCount());
        holder.tvItemSafetyTime.setText(AppUtils.stampToDateNoTime(getItem(position).getCreateTime()));
        // The listener captures this call's position and is replaced each time the row view is
        // rebound to another item.
        holder.lySafetyDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (safetyAdapterInterface != null) {
                    safetyAdapterInterface.onDown(position);
                }

            }
        });
        // The position is also stored as the tag, and the collect tap reads it back from the
        // tapped view as id.
        holder.lySafetyCollect.setTag(position);
        final ViewHolder finalHolder = holder;
        holder.lySafetyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int id = (int) view.getTag();
                //如果已经收藏
                if (getItem(position).getIsCollect() == 1) {
                    currentItem = id;
                }
                // Example: for a collected item at 3, currentItem became 3 above, so a delete is
                // sent and currentItem resets to -1; for an item not collected while currentItem
                // is not 3, an add is sent and currentItem becomes 3.
                if (id == currentItem) {
                    currentItem = -1;
                    safetyModel.delKnowledge(getItem(position).getKnowledgeId(), 1, position);
                    finalHolder.ivCollect.setImageResource(R.mipmap.aqwk_arti_store_n);
                } else {
                    currentItem = id;
                    safetyModel.addCollect(getItem(position).getKnowledgeId(), 1, position);
                    finalHolder.ivCollect.setImageResource(R.mipmap.aqwk_arti_store_s);
                }

            }
        });

        // Reinstalled on every bind; the cases update the item at the tapped position that the
        // reply carries, not the position of this getView call.
        safetyModel.setSafeCollectInterface(new SafetyModel.SafeCollectInterface() {
            @Override
            public void collect(int result, int tappedPosition) {
                switch (result) {
                    case 0://取消收藏成功
                        BaseToast.showToast(getActivity(), context.getResources().getString(R.string.not_collect_success));
                        // A successful delete stores 2; the tap handler treats anything but 1 as
                        // not collected, and getView shows the uncollected star for 2.
                        getItem(tappedPosition).setIsCollect(2);
                        break;
                    case 1://收藏成功
                        BaseToast.showToast(getActivity(), context.getResources().getString(R.string.collect_success));
                        getItem(tappedPosition).setIsCollect(1);
                        break;
                }
            }

            @Override
            public void collectFailure(int result, int tappedPosition) {
                switch (result) {
                    case 0://取消收藏失败
                        BaseToast.showToast(getActivity(), context.getResources().getString(R.string.no_collect_faile));
                        // A failed delete sets the flag to 1 and a failed add sets it to 2; the
                        // star image set by the tap is not changed here.
                        getItem(tappedPosition).setIsCollect(1);
                        break;
                    case 1://收藏失败
                        BaseToast.showToast(getActivity(), context.getResources().getString(R.string.collect_faile));
                        getItem(tappedPosition).setIsCollect(2);
                        currentItem = -1;
                        break;
                }
                // The caller, if set, is told after either failure case, once the item flag has
                // been written.
                if (safetyAdapterInterface != null) {
                    safetyAdapterInterface.failure();
                }
            }
        });

        return convertView;
    }


    /**
     * Holds the eight row views found once by ButterKnife.bind, reused whenever the row view is
     * recycled.
     */
    static class ViewHolder {
        @BindView(R.id.iv_item_safety_img)
        ImageView ivItemSafetyImg;
        @BindView(R.id.tv_item_safety_title)
        TextView tvItemSafetyTitle;
        @BindView(R.id.tv_item_safety_people)
        TextView tvItemSafetyPeople;
        @BindView(R.id.tv_item_safety_count)
        TextView tvItemSafetyCount;
        @BindView(R.id.tv_item_safety_time)
        TextView tvItemSafetyTime;
        @BindView(R.id.ly_safety_collect)
        LinearLayout lySafetyCollect;
        @BindView(R.id.ly_safety_down)
        LinearLayout lySafetyDown;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onDown receives the tapped row position; failure takes no arguments and is called after a
     * collect request fails.
     */
    public interface SafetyAdapterInterface {
        void onDown(int position);

        void failure();

    }


}
