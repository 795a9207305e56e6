/*
 * Shows a searchable, paged list of videos and opens a playback screen for the tapped item.
 * onCreate binds views, builds the TestVideoModel, registers a result callback, requests the first
 * page, then wires events. The page number and search text are shared state: refresh and search
 * reset page to 1, load-more increments it, and the callback clears the list only when page is 1
 * before appending the returned items. The adapter is created on the first result and only
 * notified afterwards, since it was built on the same videoData list.
 */
package dalbelia.com.dalbelia.vm.videotest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.rl_menu_home)
    PullToRefreshLayout rlMenuHome;
    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.tv_find)
    TextView tvFind;

    private TestVideListAdapter testVideListAdapter;
    /**
     * Page requested most recently; starts at 1, and the result callback reads it to choose
     * between replacing and appending.
     */
    private int page = 1;

    private List<VideoListResp.DataBean> videoData = new ArrayList<>();
    /**
     * Search text sent with every list request; stays empty until the search button is pressed.
     */
    private String name = "";

    private TestVideoModel testVideoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must come before initData and initEvent, which both use the view fields.
        ButterKnife.bind(this);

        initBoot();
        initData();
        initEvent();
    }

    private void initBoot(){
        testVideoModel = new TestVideoModel(this);
    }

    private void initData() {

        tvTitle.setText("视频列表");

        testVideoModel.setTestVideoInterface(new TestVideoModel.TestVideoInterface() {
            @Override
            public void result(List<VideoListResp.DataBean> dataBeans) {
                // Example: after a search sets page to 1, the old items are cleared first; after
                // load-more sets page to 2, the new items are appended to the existing ones.
                if (page == 1){
                    videoData.clear();
                }
                videoData.addAll(dataBeans);
                if (testVideListAdapter==null){
                    testVideListAdapter=new TestVideListAdapter(TestActivity.this,videoData);
                    plHomeShow.setAdapter(testVideListAdapter);
                }else{
                    testVideListAdapter.notifyDataSetChanged();
                }
            }
        });
        testVideoModel.videoList(page,name);
    }

    private void initEvent() {

        lyTitleBack.setOnClickListener((v)->finish());

        rlMenuHome.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getPageOne();
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // request has returned by then.
                new Handler().postDelayed(()->rlMenuHome.refreshFinish(PullToRefreshLayout.SUCCEED), 2000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getPageMore();
                rlMenuHome.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        });

        plHomeShow.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The position indexes videoData directly, which lines up with the rows because the
            // adapter shows that same list.
            bundle.putString("off_line_video_title",videoData.get(position).getName());
            bundle.putString("off_line_video_url",videoData.get(position).getFilePath());
            startActivity(TestVideoActivity.class,bundle);
        });

        tvFind.setOnClickListener((v)->{
            // The trimmed input becomes the new filter, and getPageOne restarts from page 1 so the
            // callback replaces the list.
            name = etFind.getText().toString().trim();
            getPageOne();
        });
    }

    public void getPageOne(){
        page = 1;
        testVideoModel.videoList(page,name);
    }

    public void getPageMore(){
        page++;
        testVideoModel.videoList(page,name);
    }

    public void startActivity(Class<?> clazz){
        startActivity(clazz,null,0);
    }

    public void startActivity(Class<?> clazz,Bundle bundle){
        startActivity(clazz,bundle,0);
    }

    public void startActivity(Class<?> clazz,int requestCode){
        startActivity(clazz,null,requestCode);
    }

    /**
     * A requestCode of 0 means no result is expected, so 0 cannot serve as a real request code; a
     * null bundle adds no extras.
     */
    public void startActivity(Class<?> clazz,Bundle bundle,int requestCode){
        Intent intent = new Intent(this, clazz);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        if (requestCode==0){
            startActivity(intent);
        }else{
            startActivityForResult(intent,requestCode);
        }

    }
}
