/*
 * Lists offline course downloads in two tabs, unfinished and finished, which share one
 * swipe-to-delete list view. All task lists are read from the DownloadService's DownloadManager,
 * and initData and the adapters depend on the manager that initBoot sets, so initBoot must run
 * first. On the unfinished tab, DownAdapter gives each row's DownloadInfo a MyDownloadListener
 * whose user tag is that row's ViewHolder, so progress callbacks redraw the visible row. On the
 * finished tab, FinishAdapter's open button stores the row position and name and then calls
 * checkPermissions. checkPermissions, or onActivityResult after the settings screen, opens a
 * document viewer or a video player for that finished task.
 */
package dalbelia.com.dalbelia.vm.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.OffLineStudyAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.adapter.CommonAdapter;

import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenu;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuCreator;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuItem;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuListView;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;
import com.lzy.okserver.task.ExecutorWithListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 离线学习
 */
public class OffLineStudyActivity extends BaseActivity
        implements View.OnClickListener, ExecutorWithListener.OnAllTaskEndListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * The shared download manager; every adapter and handler re-reads its lists from here rather
     * than caching them.
     */
    private DownloadManager downloadManager;

    /**
     * allTask is the list that onAllTaskEnd scans; it is fetched once in initBoot.
     */
    private List<DownloadInfo> allTask, downTask, finishTask;
    /**
     * The unfinished-tab adapter; onResume calls notifyDataSetChanged on it, so it must be set
     * (initData does this) before the first resume.
     */
    private DownAdapter adapter;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_title_more) TextView tvTitleMore;
    @BindView(R.id.rl_title_more) RelativeLayout rlTitleMore;
    @BindView(R.id.iv_my_study_finish) ImageView ivMyStudyFinish;
    @BindView(R.id.tv_my_study_finish) TextView tvMyStudyFinish;
    @BindView(R.id.rl_my_study_finish) RelativeLayout rlMyStudyFinish;
    @BindView(R.id.iv_my_study_not_finish) ImageView ivMyStudyNotFinish;
    @BindView(R.id.tv_my_study_not_finish) TextView tvMyStudyNotFinish;
    @BindView(R.id.rl_my_study_not_finish) RelativeLayout rlMyStudyNotFinish;
    @BindView(R.id.lv_my_study) SwipeMenuListView lvMyStudy;
    @BindView(R.id.cb_pop_check_all) CheckBox cbPopCheckAll;
    @BindView(R.id.tv_pop_delete) TextView tvPopDelete;
    @BindView(R.id.rl_my_study_delete) RelativeLayout rlMyStudyDelete;
    @BindView(R.id.ly_title_back) LinearLayout lyTitleBack;
    /**
     * 当前Tab页标记，0：未完成 1：已完成
     */
    private int tabeType = 0;
    /**
     * DOWN and FINNISH are the two values tabeType takes; the delete handler uses them to pick
     * which manager list a swiped position indexes.
     */
    private static final int DOWN = 0;
    private static final int FINNISH = 1;
    private static final int START_PALYER = 1010;
    private OffLineStudyAdapter offLineStudyAdapter;
    private FinishAdapter finishAdapter;
    /**
     * videoName and openPosition are written by the finished-tab open button just before
     * checkPermissions reads them.
     */
    private String videoName;
    /**
     * -1 means no finished item has been chosen yet; onActivityResult only opens a file when this
     * is 0 or more.
     */
    private int openPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity receives the layout id here and drives the init callbacks below.
        super.onCreate(savedInstanceState, R.layout.activity_off_line_study);
    }


    @Override
    public void initBoot() {
        // Binding must happen before any @BindView field is used in initViews, initData or
        // initEvents.
        ButterKnife.bind(this);
        finishTask = new ArrayList<>();
        downTask = new ArrayList<>();
        downloadManager = DownloadService.getDownloadManager();
        // These three assignments replace the empty ArrayLists created just above with the
        // manager's own lists.
        allTask = downloadManager.getAllTask();
        downTask = downloadManager.getDownTask();
        finishTask = downloadManager.getFinishTask();
    }

    @Override
    public void initViews() {
        // Every row gets one swipe menu item, a delete button, which onMenuItemClick sees as index
        // 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // 90 dp is converted to pixels because SwipeMenuItem.setWidth takes a pixel width.
                openItem.setWidth(AppUtils.dp2px(activity, 90));
                openItem.setTitle(getString(R.string.study_plan_delete_no_number));
                openItem.setIcon(R.mipmap.ic_delete);
                menu.addMenuItem(openItem);
            }
        };

        lvMyStudy.setMenuCreator(creator);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.offline_study_title);
        // The screen starts on the unfinished tab, which matches the initial tabeType of 0.
        adapter = new DownAdapter(downloadManager.getDownTask());
        lvMyStudy.setAdapter(adapter);
        // Registers for the executor's all-tasks-ended event; onDestroy removes this registration.
        downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(this);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(this);
        rlTitleMore.setOnClickListener(this);
        rlMyStudyFinish.setOnClickListener(this);
        rlMyStudyNotFinish.setOnClickListener(this);

        lvMyStudy.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position is looked up in a fresh list for the current tab, so it only hits the
                // swiped row while that list still matches the displayed adapter's order.
                switch (index) {
                    case 0://删除
                        if (tabeType == DOWN) {
                            // The task is removed by its key, and the adapter is then rebuilt from
                            // a new getDownTask call rather than notified, because DownAdapter
                            // keeps whatever list reference it was built with.
                            downloadManager.removeTask(downloadManager.getDownTask().get(position).getTaskKey(), true);
                            adapter = new DownAdapter(downloadManager.getDownTask());
                            lvMyStudy.setAdapter(adapter);
                        } else if (tabeType == FINNISH) {
                            // The same removal for the finished tab, which rebuilds FinishAdapter
                            // from a fresh getFinishTask list.
                            downloadManager.removeTask(downloadManager.getFinishTask().get(position).getTaskKey(), true);
                            finishAdapter = new FinishAdapter(activity, downloadManager.getFinishTask());
                            lvMyStudy.setAdapter(finishAdapter);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both tab branches set tabeType, swap the blue and white tab images and the white and
        // black text colors, hide the delete bar, and install a newly built adapter for that tab.
        switch (view.getId()) {
            //跳转到已完成页面
            case R.id.rl_my_study_finish:
                tabeType = FINNISH;
                ivMyStudyFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                ivMyStudyNotFinish.setImageResource(R.mipmap.xxjh_btn_white);
                tvMyStudyFinish.setTextColor(Color.parseColor("#ffffff"));
                tvMyStudyNotFinish.setTextColor(Color.parseColor("#000000"));
                rlMyStudyDelete.setVisibility(View.GONE);
                tvTitleMore.setText(R.string.my_study_title_more);
                finishAdapter = new FinishAdapter(activity, downloadManager.getFinishTask());
                lvMyStudy.setAdapter(finishAdapter);
                break;
            //跳转到未完成页面
            case R.id.rl_my_study_not_finish:
                tabeType = DOWN;
                ivMyStudyNotFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                ivMyStudyFinish.setImageResource(R.mipmap.xxjh_btn_white);
                tvMyStudyNotFinish.setTextColor(Color.parseColor("#ffffff"));
                tvMyStudyFinish.setTextColor(Color.parseColor("#000000"));
                rlMyStudyDelete.setVisibility(View.GONE);
                tvTitleMore.setText(R.string.my_study_title_more);
                adapter = new DownAdapter(downloadManager.getDownTask());
                lvMyStudy.setAdapter(adapter);
                break;
            case R.id.ly_title_back:
                // The back area just closes the activity.
                finish();
                break;
        }
    }

    @Override
    public void onAllTaskEnd() {
        // The flag becomes true at the first task whose state is not FINISH. For example, with
        // three tasks in FINISH, FINISH and PAUSE, the PAUSE task sets it and the "not all
        // finished" toast is shown. An empty allTask leaves it false, so the "all finished" toast
        // is shown.
        boolean isAllTaskNoFinish = false;
        for (DownloadInfo taskInfo : allTask) {
            if (taskInfo.getState() != DownloadManager.FINISH) {
                isAllTaskNoFinish = true;
                break;
            }
        }
        if (isAllTaskNoFinish) {
            showToast(ConstantNotice.ALL_TASK_NO_FINISH);
        } else {
            showToast(ConstantNotice.ALL_TASK_FINISH);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the executor and clears every task's listener so that later download
        // callbacks no longer reach this activity's view holders.
        downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(this);
        for (DownloadInfo info : downloadManager.getAllTask()) {
            info.setListener(null);
        }
    }


    /**
     * Each listener's user tag is the ViewHolder of the row currently showing its task, and
     * DownAdapter sets that tag in getView.
     */
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // DownAdapter clears the tag when a recycled row switches to another task, and a null
            // tag makes progress updates for that task a no-op.
            if (getUserTag() == null) return;//解决删除任务后，取消显示进度的问题
            ViewHolder holder = (ViewHolder) getUserTag();
            holder.refresh(downloadInfo);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // Finishing shows a toast naming the file, and the row is redrawn through the holder's
            // FINISH branch on progress refresh.
            showToast(downloadInfo.getFileName() + getString(R.string.off_line_down_finish));

        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // Only a non-null message is shown; the exception itself is not used.
            if (errorMsg != null) Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the unfinished-tab adapter is notified here, even when the finished tab is showing.
        adapter.notifyDataSetChanged();
    }

    /**
     * Finished-tab adapter built on trinea's CommonAdapter; it redraws only when getView runs and
     * is not attached to any download listener.
     */
    private class FinishAdapter extends CommonAdapter<DownloadInfo> {
        private ImageLoader imageLoader = ImageLoader.getInstance();

        /**
         * 给数据适配器初始化数据
         *
         * @param activity 上下文
         * @param data     数据集合
         */
        public FinishAdapter(Activity activity, List<DownloadInfo> data) {
            super(activity, data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            DownloadInfo item = getItem(position);
            // Standard convertView recycling, with the inner holder stored as the view tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_off_line_study, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The task's attached data is cast to a course-ware bean; when it is null, the row
            // falls back to the task's file name and loads no cover image.
            final ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean courseWareListBean = (ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean) item.getData();
            if (courseWareListBean != null) {
                holder.tvItemOffLineTitle.setText(courseWareListBean.getFileName());
                // The cover URL is a fixed host prefix joined with the bean's front image path.
                imageLoader.displayImage("http://media.example" + courseWareListBean.getFrontImg(), holder.ivItemOffLineImage, ImageOptions.getAppMaxIconOptions());
            } else {
                holder.tvItemOffLineTitle.setText(item.getFileName());
            }
            // The progress fraction is shown as a percentage with two decimals. For example,
            // 0.12345 × 10000 = 1234.5, which rounds to 1235, and 1235 / 100 = 12.35, so the row
            // shows "12.35%".
            holder.tvPresent.setText((Math.round(item.getProgress() * 10000) * 1.00f) / 100 + "%");
            // Both lengths are cast from long to int the same way, so the bar's ratio stays right
            // only while the sizes fit in int range.
            holder.pbDownProgressbar.setMax((int) item.getTotalLength());
            holder.pbDownProgressbar.setProgress((int) item.getDownloadLength());
            // The "finished" status and "open" label are set only for tasks in the FINISH state.
            if (item.getState() == DownloadManager.FINISH) {
                holder.netSpeed.setText(R.string.off_line_study_finish);
                holder.btnItemMyStudyDo.setText(R.string.off_line_open);
            }

            // The click records the display name and row position for checkPermissions, preferring
            // the bean's file name when the bean exists.
            holder.btnItemMyStudyDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoName = courseWareListBean != null ? courseWareListBean.getFileName() : getItem(position).getFileName();
                    openPosition = position;
                    checkPermissions();
                }
            });

            return convertView;
        }

        /**
         * This holder belongs to FinishAdapter, is separate from the outer ViewHolder, and has no
         * refresh logic.
         */
        private class ViewHolder {
            private CheckBox cbItemOffLine;
            private ImageView ivItemOffLineImage;
            private TextView tvItemOffLineTitle;
            private TextView tvPresent;
            private ProgressBar pbDownProgressbar;
            private TextView btnItemMyStudyDo;
            private TextView netSpeed;
            private DownloadInfo downloadInfo;

            public ViewHolder(View view) {
                cbItemOffLine = (CheckBox) view.findViewById(R.id.cb_item_off_line);
                ivItemOffLineImage = (ImageView) view.findViewById(R.id.iv_item_off_line_image);
                tvItemOffLineTitle = (TextView) view.findViewById(R.id.tv_item_off_line_title);
                pbDownProgressbar = (ProgressBar) view.findViewById(R.id.pb_down_progressbar);
                btnItemMyStudyDo = (TextView) view.findViewById(R.id.btn_item_my_study_do);
                netSpeed = (TextView) view.findViewById(R.id.tv_net_speed);
                tvPresent = (TextView) view.findViewById(R.id.tv_present);
            }

        }
    }

    /**
     * The unfinished-tab row holder: it keeps the task it shows, redraws from that task, and acts
     * as the click listener for its action button.
     */
    private class ViewHolder implements View.OnClickListener {
        private CheckBox cbItemOffLine;
        private ImageView ivItemOffLineImage;
        private TextView tvItemOffLineTitle;
        private TextView tvPresent;
        private ProgressBar pbDownProgressbar;
        private TextView btnItemMyStudyDo;
        private TextView netSpeed;
        private DownloadInfo downloadInfo;

        public ViewHolder(View view) {
            cbItemOffLine = (CheckBox) view.findViewById(R.id.cb_item_off_line);
            ivItemOffLineImage = (ImageView) view.findViewById(R.id.iv_item_off_line_image);
            tvItemOffLineTitle = (TextView) view.findViewById(R.id.tv_item_off_line_title);
            pbDownProgressbar = (ProgressBar) view.findViewById(R.id.pb_down_progressbar);
            btnItemMyStudyDo = (TextView) view.findViewById(R.id.btn_item_my_study_do);
            netSpeed = (TextView) view.findViewById(R.id.tv_net_speed);
            tvPresent = (TextView) view.findViewById(R.id.tv_present);
        }

        /**
         * Stores the task first because refresh() and onClick both read this.downloadInfo.
         */
        public void refresh(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            refresh();
        }

        /**
         * 需要刷新的地方都调用此方法刷新即可
         */
        private void refresh() {
            String currentSize = Formatter.formatFileSize(OffLineStudyActivity.this, downloadInfo.getDownloadLength());
            String totalSize = Formatter.formatFileSize(OffLineStudyActivity.this, downloadInfo.getTotalLength());
            //显示下载信息
            if (downloadInfo.getState() == DownloadManager.NONE) {
                // The status text and button label come from the task state; the DOWNLOADING state
                // shows the current network speed per second instead of fixed text.
                netSpeed.setText(R.string.off_line_study_stop);
                btnItemMyStudyDo.setText(R.string.off_line_study_down);
            } else if (downloadInfo.getState() == DownloadManager.PAUSE) {
                netSpeed.setText(R.string.off_line_study_pause_ing);
                btnItemMyStudyDo.setText(R.string.off_line_study_continue);
            } else if (downloadInfo.getState() == DownloadManager.ERROR) {
                netSpeed.setText(R.string.off_line_study_down_errow);
                btnItemMyStudyDo.setText(R.string.off_line_study_errow);
            } else if (downloadInfo.getState() == DownloadManager.WAITING) {
                netSpeed.setText(R.string.off_line_study_waitting);
                btnItemMyStudyDo.setText(R.string.off_line_study_wait);
            } else if (downloadInfo.getState() == DownloadManager.FINISH) {
                btnItemMyStudyDo.setText(R.string.off_line_open);
                netSpeed.setText(R.string.off_line_study_finish);
                //防止添加了新的下载并没有原有的下载完成的状态显示
                adapter = new DownAdapter(downloadManager.getDownTask());
                // When a task is FINISH, the list view is given a new DownAdapter built from a
                // fresh getDownTask list, which redraws every row; this happens whichever tab is
                // showing.
                lvMyStudy.setAdapter(adapter);
            } else if (downloadInfo.getState() == DownloadManager.DOWNLOADING) {
                String speed = Formatter.formatFileSize(OffLineStudyActivity.this, downloadInfo.getNetworkSpeed());
                netSpeed.setText(speed + "/s");
                btnItemMyStudyDo.setText(R.string.off_line_study_pause);
            }
            // Same two-decimal percentage formula as in FinishAdapter, for example 0.5 → 5000 →
            // 50.0 → "50.0%".
            tvPresent.setText((Math.round(downloadInfo.getProgress() * 10000) * 1.00f) / 100 + "%");
            pbDownProgressbar.setMax((int) downloadInfo.getTotalLength());
            pbDownProgressbar.setProgress((int) downloadInfo.getDownloadLength());

        }

        @Override
        public void onClick(View v) {
            //如果是正常的状态，开始下载
            if (v.getId() == btnItemMyStudyDo.getId()) {
                // NONE, ERROR and PAUSE all re-add the task with its URL, request and current
                // listener, and DOWNLOADING pauses it by URL. WAITING and FINISH match no case, so
                // they only redraw.
                int status = downloadInfo.getState();
                switch (status) {
                    case DownloadManager.NONE:              //默认状态,开始下载
                    case DownloadManager.ERROR:             //下载错误状态,重新下载
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                    case DownloadManager.DOWNLOADING:       //下载中,点击暂停下载
                        downloadManager.pauseTask(downloadInfo.getUrl());
                        break;
                    case DownloadManager.PAUSE:             //暂停状态,继续下载,就是重新开始下载一个任务
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                }
                // Redraws from the task's state right after the add or pause call.
                refresh();
            }
        }
    }

    /**
     * Holds the exact list it was given and never copies it, so the callers replace the whole
     * adapter whenever the manager's list may have changed.
     */
    private class DownAdapter extends BaseAdapter {
        private ImageLoader imageLoader = ImageLoader.getInstance();

        private List<DownloadInfo> list = new ArrayList<>();

        public DownAdapter(List<DownloadInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The row count is read from the held list each time, so it follows changes the
            // manager makes to that same list object.
            return list.size();
        }

        @Override
        public DownloadInfo getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DownloadInfo item = getItem(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(OffLineStudyActivity.this, R.layout.item_off_line_study, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // Before a recycled row takes a new task, the old task's listener loses its tag,
                // so that task's progress stops drawing into a row that now shows something else.
                if (holder.downloadInfo != null && holder.downloadInfo.getListener() != null) holder.downloadInfo.getListener().setUserTag(null);
            }
            // refresh(item) sets the state texts and progress before the title and image are
            // filled in below.
            holder.refresh(item);
            ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean courseWareListBean = (ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean) item.getData();
            if (courseWareListBean != null) {
                holder.tvItemOffLineTitle.setText(courseWareListBean.getFileName());
                imageLoader.displayImage("http://media.example" + courseWareListBean.getFrontImg(), holder.ivItemOffLineImage, ImageOptions.getAppMaxIconOptions());
            } else {
                holder.tvItemOffLineTitle.setText(item.getFileName());
            }

            // The holder handles its own button, and onClick acts on whatever task the holder was
            // last refreshed with.
            holder.btnItemMyStudyDo.setOnClickListener(holder);

            // A new listener is attached each time the row is bound, replacing the task's previous
            // one, and its tag points at this holder so that onProgress updates this row.
            DownloadListener downloadListener = new MyDownloadListener();
            downloadListener.setUserTag(holder);
            item.setListener(downloadListener);
            return convertView;
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied and rerun the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this.activity);
    }

    /**
     * With all three permissions granted, the finished task at openPosition is opened: type 2 goes
     * to the office viewer as a pdf with the bean's path, type 3 goes to the player with the
     * target path and videoName, and any other type or a null bean does nothing. Without them,
     * permissions are requested, and on grant this method runs again through the annotation.
     */
    @AfterPermissionGranted(START_PALYER)
    public void checkPermissions() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this.activity, permissions)) {
            Bundle bundle = new Bundle();
            // openPosition indexes getFinishTask, so it must come from the finished-tab adapter
            // while that list is unchanged.
            bundle.putString("off_line_video_url", downloadManager.getFinishTask().get(openPosition).getTargetPath());
            bundle.putString("off_line_video_title", videoName);
            ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean courseWareListBean = (ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean) downloadManager.getFinishTask().get(openPosition).getData();
            if (courseWareListBean == null) return;
            if (courseWareListBean.getType() == 2) {
                //点击的是文档
                Intent intent = new Intent(OffLineStudyActivity.this, OffLineStudyOfficeActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("file_name", courseWareListBean.getFileName());
                // The extension is always passed as "pdf", whatever the file is.
                bundle1.putString("extend_name", "pdf");
                bundle1.putString("law_path", courseWareListBean.getPath());
                intent.putExtras(bundle1);
                startActivity(intent);
            } else if (courseWareListBean.getType() == 3) {
                //点击的是视频
                startActivity(OffLinePlayerActivity.class, bundle);
            }
        } else {
            // The rationale text comes from ConstantNotice, and START_PALYER ties the result back
            // to this method.
            EasyPermissions.requestPermissions(this, ConstantNotice.STARE_PRESSMISS, START_PALYER
                    , permissions);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog, and its request code 103 is what
        // onActivityResult checks when the user returns.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, ConstantNotice.START_PRESSMISS_QUESTION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null)
                    .setRequestCode(103)
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user returns from settings with all three permissions and a chosen position,
        // this repeats checkPermissions' opening logic, except that the title comes from the
        // task's file name rather than videoName.
        if (requestCode == 103 && openPosition >= 0 && EasyPermissions.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            Bundle bundle = new Bundle();
            bundle.putString("off_line_video_url", downloadManager.getFinishTask().get(openPosition).getTargetPath());
            bundle.putString("off_line_video_title", downloadManager.getFinishTask().get(openPosition).getFileName());
            ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean courseWareListBean = (ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean) downloadManager.getFinishTask().get(openPosition).getData();
            if (courseWareListBean == null) return;
            if (courseWareListBean.getType() == 2) {
                //点击的是文档
                Intent intent = new Intent(OffLineStudyActivity.this, OffLineStudyOfficeActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("file_name", courseWareListBean.getFileName());
                bundle1.putString("extend_name", "pdf");
                bundle1.putString("law_path", courseWareListBean.getPath());
                intent.putExtras(bundle1);
                startActivity(intent);
            } else if (courseWareListBean.getType() == 3) {
                //点击的是视频
                startActivity(OffLinePlayerActivity.class, bundle);
            }
        }
    }
}
