/*
 * Lists the user's notes in a pull-to-refresh list and opens NotesDetailsActivity for the tapped
 * entry's course id. initBoot binds the views and creates a NotesModel whose onSuccess rebuilds
 * the adapter from the model's list. initData triggers the first fetch. onRefresh and onLoadMore
 * fetch again after setting the flags that onSuccess reads to close the right pull animation.
 * initEvents registers the activity as the layout's refresh listener.
 */
package dalbelia.com.dalbelia.vm.notes;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.NotesAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.NotesListResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MyNotesActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;
    private NotesModel notesModel;
    private NotesAdapter notesAdapter;
    /**
     * The request always starts at page 1; loading more grows pageSize instead of advancing this
     * index.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;
    /**
     * hasAnimation is false for the first fetch from initData, so that success touches no pull
     * animation; once any pull has happened it stays true.
     */
    private boolean hasAnimation = false;
    /**
     * Picks which animation onSuccess closes: load-more when true, refresh when false.
     */
    private boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_notes);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        notesModel = new NotesModel(activity, new NotesModel.NotesInterface() {
            @Override
            public void onSuccess() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // Each success builds a fresh adapter over the model's full list and sets it on
                // the ListView.
                notesAdapter = new NotesAdapter(activity, notesModel.getNotesDataList());
                plHomeShow.setAdapter(notesAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText(R.string.my_notes_title);
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        getData();
    }

    @Override
    public void initEvents() {
        rlPullToLayout.setCanPullDown(false);
        rlPullToLayout.setOnRefreshListener(this);
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes straight into the model's list, which matches the adapter built
                // from that same list.
                bundle.putInt("course_id", notesModel.getNotesDataList().get(position).getCourseId());
                startActivity(NotesDetailsActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.ly_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back row is wired to this handler, through the view binder.
            case R.id.ly_title_back:
            finish();
            break;
        }
    }

    private void getData() {
        notesModel.getMyNotes(pagerIndex, pageSize);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();
        // 模拟刷新
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Widens the single page rather than moving to a second one. With pagerIndex 1, the first
        // pull asks for page 1 at size 32 and the next at size 48, each re-fetching the earlier
        // notes too.
        pageSize += 16;
        getData();
        hasAnimation = true;
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

}
