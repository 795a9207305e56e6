/*
 * Backs the my-downloads list. getView inflates or reuses an item_my_down row and fills the title,
 * upload date, uploader, file size, knowledge name and a type icon from the KnowledgeListResp
 * entry. It also wires the row's checkbox and read button to callbacks set by the owning screen,
 * and both callbacks receive the row position. checkBoxShow is read only while a row is bound, so
 * a change shows up only on rows bound after it is set.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.KnowledgeListResp;
import dalbelia.com.dalbelia.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 *
 * 我的下载界面Adapter
 *
 */
public class MyDownLoadAdapter extends CommonAdapter<KnowledgeListResp.DataListBean> {

    /**
     * When true the checkbox is VISIBLE; when false it is GONE, so the hidden box takes no space
     * in the row.
     */
    private boolean checkBoxShow = false;
    private boolean checkAll = false;

    private CheckChangeInterface checkChangeInterface;
    private OnBtnReadInterface onBtnReadInterface;

    public MyDownLoadAdapter(Activity context, List<KnowledgeListResp.DataListBean> list) {
        super(context, list);
    }

    public void setCheckBoxShow(boolean checkBoxShow) {
        this.checkBoxShow = checkBoxShow;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    /**
     * 设置CheckBox选中变化时的回调
     */
    public void setCheckChangeInterface(CheckChangeInterface checkChangeInterface) {
        this.checkChangeInterface = checkChangeInterface;
    }

    /**
     * 设置阅读按钮点击时的回调
     *
     * @param onCheckChange
     */
    public void setOnBtnReadInterface(OnBtnReadInterface onCheckChange) {
        this.onBtnReadInterface = onCheckChange;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // The holder is stored as the row's tag on first inflation, so a recycled itemView carries
        // the holder made for it and its views are looked up only once.
        ViewHolder holder;
        if (itemView == null) {
            itemView = getLayoutInflater().inflate(R.layout.item_my_down, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        //根据checkBoxShow来确定是否显示CheckBox
        if (checkBoxShow) {
            holder.cbItemDown.setVisibility(View.VISIBLE);
        } else {
            holder.cbItemDown.setVisibility(View.GONE);
        }
        holder.tvItemDownTitle.setText(getItem(position).getFileName());
        holder.tvItemDownTime.setText(getRes().getString(R.string.my_lib_up_time) + AppUtils.stampToDateNoTime(getItem(position).getCreateTime()));
        holder.tvItemDownPeople.setText(getItem(position).getCreateUserName());
        // The file size string is parsed as a byte count, and a non-numeric value throws
        // NumberFormatException. For 5242880 bytes, sizeKb is 5120.0 and sizeMb is 5.0, so the M
        // branch is used. For 8192 bytes, sizeMb is about 0.0078, which is below 0.01, so the K
        // branch is used with sizeKb 8.0.
        double sizeKb = Integer.valueOf(getItem(position).getFileSize()) / 1024.0;
        double sizeMb = sizeKb / 1024;
        if (sizeMb > 0.01) {
            holder.tvItemDownSize.setText(AppUtils.m2(sizeMb) + "M");

        } else {
            holder.tvItemDownSize.setText(AppUtils.m2(sizeKb) + "K");
        }
        holder.tvItemDownKnowledgeName.setText(getItem(position).getKnowledgeName());
        // Extensions are matched case-sensitively against these lower-case names. Anything else,
        // such as xlsx or pptx, clears the icon, so a recycled row does not keep the previous
        // file's image.
        if(getItem(position).getExtendName().equals("pdf")){
            holder.ivItemDownImg.setImageResource(R.mipmap.aqwk_arti_pdf);
        }else if(getItem(position).getExtendName().equals("txt")){
            holder.ivItemDownImg.setImageResource(R.mipmap.aqwk_arti_txt);
        }else if(getItem(position).getExtendName().equals("docx")||getItem(position).getExtendName().equals("doc")){
            holder.ivItemDownImg.setImageResource(R.mipmap.aqwk_arti_word);
        }else if(getItem(position).getExtendName().equals("xls")){
            holder.ivItemDownImg.setImageResource(R.mipmap.aqwk_arti_xls);
        }else if(getItem(position).getExtendName().equals("ppt")){
            holder.ivItemDownImg.setImageResource(R.mipmap.aqwk_arti_ppt);
        }else{
            holder.ivItemDownImg.setImageDrawable(null);
        }


        //设置CheckBox点击事件监听
        holder.cbItemDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is replaced on every bind and captures this call's position, so a
                // recycled row reports the item it now shows rather than the one it first held.
                if (checkChangeInterface != null) {
                    checkChangeInterface.check(position, isChecked);
                }
            }
        });


        holder.btnItemDownRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the clicked row's position to the screen's read handler.
                onBtnReadInterface.read(position);
            }
        });


        return itemView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_item_down_title)
        TextView tvItemDownTitle;
        @BindView(R.id.tv_item_down_time)
        TextView tvItemDownTime;
        @BindView(R.id.btn_item_down_read)
        Button btnItemDownRead;
        @BindView(R.id.tv_item_down_people)
        TextView tvItemDownPeople;
        @BindView(R.id.tv_item_down_size)
        TextView tvItemDownSize;
        @BindView(R.id.iv_item_down_img)
        ImageView ivItemDownImg;
        @BindView(R.id.tv_item_down_knowledge_name)
        TextView tvItemDownKnowledgeName;
        @BindView(R.id.cb_item_down)
        CheckBox cbItemDown;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * check receives the row position and the checkbox's new checked state.
     */
    public interface CheckChangeInterface {
        void check(int i, boolean isChecked);
    }

    public interface OnBtnReadInterface {
        void read(int i);
    }


}
