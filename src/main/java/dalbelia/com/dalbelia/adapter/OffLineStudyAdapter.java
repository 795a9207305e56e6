/*
 * Lists download tasks for offline study. getView inflates or reuses an item_off_line_study row
 * and calls ViewHolder.refresh, which hands the DownloadInfo to the adapter's doRefresh. It then
 * sets the row title from the course-ware entry attached to the task. doRefresh turns the download
 * state into status text and a button label, and shows the percent and byte progress. The activity
 * passed to the constructor is kept as the context for the Formatter size strings.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OffLineStudyAdapter extends CommonAdapter<DownloadInfo> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private Context context;

    public OffLineStudyAdapter(Activity context, List<DownloadInfo> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // The model is fetched before binding because both refresh and the title step below read
        // it.
        final DownloadInfo model = getItem(position);
        ViewHolder holder;
        if (itemView == null) {
            itemView = getLayoutInflater().inflate(R.layout.item_off_line_study, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        holder.refresh(model,holder);


            // The task's attached data must be a CourseWareListBean; any other object makes this
            // cast throw ClassCastException.
            ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean data = (ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean) model.getData();
            holder.tvItemOffLineTitle.setText(data.getFileName());

        return itemView;

    }

    /**
     * This holder is not static, so refresh can call the adapter's private doRefresh.
     */
    class ViewHolder {
        @BindView(R.id.cb_item_off_line)
        CheckBox cbItemOffLine;
        @BindView(R.id.iv_item_off_line_image)
        ImageView ivItemOffLineImage;
        @BindView(R.id.tv_item_off_line_title)
        TextView tvItemOffLineTitle;
        @BindView(R.id.pb_down_progressbar)
        ProgressBar pbDownProgressbar;
        @BindView(R.id.btn_item_my_study_do)
        Button btnItemMyStudyDo;
        @BindView(R.id.tv_net_speed)
        TextView netSpeed;
        @BindView(R.id.tv_present)
        TextView tvPresent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        public void refresh(DownloadInfo model, ViewHolder holder) {
            doRefresh(model,holder);
        }
    }


    private void doRefresh(DownloadInfo model, ViewHolder holder) {

        String downloadLength = Formatter.formatFileSize(context, model.getDownloadLength());//已经下载的大小
        String totalLength = Formatter.formatFileSize(context, model.getTotalLength());//总大小

        // One branch runs for each known state and sets both the status text and the button label.
        // A state that matches none of them leaves both texts as they already were on this row.
        if (model.getState() == DownloadManager.NONE){
            holder.netSpeed.setText("");
            holder.btnItemMyStudyDo.setText("下载");
        }else if (model.getState() == DownloadManager.PAUSE){
            holder.netSpeed.setText("");
            holder.btnItemMyStudyDo.setText("继续");
        } else if (model.getState() == DownloadManager.ERROR){
            holder.netSpeed.setText("下载出错");
            holder.btnItemMyStudyDo.setText("出错");
        }else if(model.getState() == DownloadManager.WAITING){
            holder.netSpeed.setText("等待中");
            holder.btnItemMyStudyDo.setText("等待");
        }else if(model.getState() == DownloadManager.FINISH){

            holder.netSpeed.setText("下载完成");
            holder.btnItemMyStudyDo.setText("完成");
        }else if(model.getState() == DownloadManager.DOWNLOADING){
            // The live speed is shown only while downloading, formatted from the byte rate with a
            // /s suffix.
            String networkSpeed = Formatter.formatFileSize(context, model.getNetworkSpeed());
            holder.netSpeed.setText(networkSpeed+"/s");
            holder.btnItemMyStudyDo.setText("暂停");
        }
        // Progress is shown rounded to two decimals. For example, 0.12345 becomes 1234.5, which
        // rounds to 1235, and 1235.0 / 100 gives 12.35%.
        holder.tvPresent.setText(Math.round(model.getProgress()*10000)*1.0f/100+"%");

        // The bar's maximum is the total byte count and its progress is the downloaded byte count,
        // so the fill matches the downloaded share.
        holder.pbDownProgressbar.setMax((int) model.getTotalLength());
        holder.pbDownProgressbar.setProgress((int) model.getDownloadLength());
    }
}
