/*
 * Screen that lists the courses of one competition and can start its exam. initData takes the
 * competition id from the bundle it is given, and every onResume posts that id with the user's
 * domain, codon and uid. On success the list is filled through a ScKcAdapter, and a ScExamDialog
 * is shown when the course study status is 2. Confirming that dialog calls validExam, which asks
 * the server for an exam assignment id and opens ExamWebActivity with it. Tapping a course opens
 * ClassDetailsActivity for an internal course or PlayWebActivity for a third-party one.
 */
package dalbelia.com.dalbelia.vm.more.competition;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ScKcAdapter;
import dalbelia.com.dalbelia.base.CommonActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.http.entity.MatchCourseInfoResp;
import dalbelia.com.dalbelia.http.ok.CallBackUtil;
import dalbelia.com.dalbelia.http.ok.OkhttpUtil;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.widget.ScExamDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.JsonUtils;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ScClassActivity extends CommonActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lv_kc)
    ListView lvKc;

    @BindView(R.id.pull_to_layout)
    PullToRefreshLayout pullToLayout;

    private ScKcAdapter scKcAdapter;
    private ScExamDialog scExamDialog;

    private int page = 1;
    private List<String> list = new ArrayList<>();

    /**
     * Set in initData and sent with every request; it stays null until initData has run.
     */
    private String matchId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_class);
        // Binding must come after setContentView, so that the generated binder can find the views
        // by id in the inflated layout.
        ButterKnife.bind(this);
        RxBarTool.highApiEffects(activity);
    }

    @Override
    public void initBoot() {

    }

    @Override
    public void initViews() {
        //取消上拉加载和下拉刷新
        pullToLayout.setCanLoadMore(false);
        pullToLayout.setCanRefresh(false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The bundle passed in must not be null, or this throws a NullPointerException. It is
        // expected to hold the competition id under the key "id".
        matchId = savedInstanceState.getString("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched on every resume, not only once. Returning from a course or exam
        // screen therefore reloads the list and can show the exam dialog again.
        getMatchAndMatchCourseInfo(matchId);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Neither callback loads data; each only closes its spinner after 2000 ms.
        pullToLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToLayout.finishLoadMore();
                    }
                }, 2000);

            }
        });

    }


    /**
     * 大赛详情
     */
    public void getMatchAndMatchCourseInfo(String matchId) {
        // These are the same four parameters validExam sends, with the competition id as matchId.
        Map<String, String> params = new HashMap<>();
        params.put("domain", DataUtils.getDomain());
        params.put("codon", DataUtils.getMD5());
        params.put("uid", "" + DataUtils.getUid());
        params.put("matchId", matchId);

        // The loading dialog is dismissed in both callbacks, before any parsing, so a JSON error
        // cannot leave it on screen.
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("http://learning.example/appMega/getMatchAndMatchCourseInfo.action", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("赛程的课程------>", response);
                httpLoadingDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");
                    // A result of 1 means success. Any other value, including 0 when "result" is
                    // missing, shows the server's msg as a toast and leaves the list as it was.
                    if (jsonObject.optInt("result") == 1) {

                        // The same response string is parsed a second time, into the typed
                        // MatchCourseInfoResp.
                        MatchCourseInfoResp matchCourseInfoResp = JsonUtils.parseObject(response, MatchCourseInfoResp.class);


                        // Only a study status of 2 shows the exam prompt. The duration gets the
                        // suffix "分钟", so a duration of 60 is shown as "60分钟".
                        if (matchCourseInfoResp.getCourseStudiedStatus() == 2) {
                            scExamDialog = new ScExamDialog(activity, matchCourseInfoResp.getExamName(), matchCourseInfoResp.getDuration() + "分钟");
                            scExamDialog.setGoExamInterface(new ScExamDialog.GoExamInterface() {
                                @Override
                                public void goExam() {
                                    scExamDialog.dismiss();
                                    // Uses the matchId parameter captured from this request, not
                                    // the field.
                                    validExam(matchId);
                                }
                            });
                            scExamDialog.show();

                        }

                        // A new adapter is built on each successful response, so the list always
                        // shows the latest fetch.
                        scKcAdapter = new ScKcAdapter(activity, matchCourseInfoResp.getAppMatchCourseList());
                        scKcAdapter.setStartStudyInterface(new ScKcAdapter.StartStudyInterface() {
                            @Override
                            public void start(int courseId, String frontImg, int position) {

                                Bundle b = new Bundle();

                                //判断第三方课程和内部课程
                                MatchCourseInfoResp.AppMatchCourseListBean appMatchCourseListBean = matchCourseInfoResp.getAppMatchCourseList().get(position);

                                // A course counts as internal if either externalId or dataSources
                                // is empty. For example, externalId "abc" with an empty
                                // dataSources still goes to ClassDetailsActivity. Only when both
                                // are present does the course open in the web player.
                                if (TextUtils.isEmpty(appMatchCourseListBean.getExternalId()) || TextUtils.isEmpty(appMatchCourseListBean.getDataSources())) {
                                    // frontImg is a path, so it is appended to a fixed file host
                                    // prefix.
                                    b.putString("front_img", "http://file.learning.example" + frontImg);
                                    // This type value "5" matches the source value 5 used in the
                                    // web branch below.
                                    b.putString("type", "5");
                                    b.putInt("course_id", courseId);
                                    b.putString("relationId", matchCourseInfoResp.getAppMatchCourseList().get(position).getRelationId());
                                    b.putString("class_name", matchCourseInfoResp.getAppMatchCourseList().get(position).getCourseName());
                                    startActivity(ClassDetailsActivity.class, b);
                                } else {
                                    int source = 5;
                                    // The query is built by plain concatenation, and only the
                                    // course name goes through Uri.encode. For example, courseId
                                    // 12 adds "&courseId=12" to the URL.
                                    String url = HttpConstant.PLAY_WEB + "?source=" + source + "&courseId=" + courseId + "&relationId=" + appMatchCourseListBean.getRelationId() + "&relationName=" + Uri.encode(appMatchCourseListBean.getCourseName()) + "&domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                                    b.putString("question_url", url);
                                    startActivity(PlayWebActivity.class, b);
                                }
                            }
                        });
                        lvKc.setAdapter(scKcAdapter);

                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //验证考试
    public void validExam(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put("domain", DataUtils.getDomain());
        params.put("codon", DataUtils.getMD5());
        params.put("uid", DataUtils.getUid() + "");
        params.put("matchId", matchId);

        // As in the course request, the dialog is dismissed in both callbacks.
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("http://learning.example/appMega/validExam.action", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("验证考试------>", response);
                httpLoadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");
                    if (jsonObject.optInt("result") == 1) {

                        // getInt throws a JSONException if examAssignId is missing or not a
                        // number. That exception is caught below, so no exam screen opens.
                        int examAssignId = jsonObject.getInt("examAssignId");
                        Bundle b = new Bundle();
                        // The exam screen receives both an activity type and the assignment id it
                        // needs to load.
                        b.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_JS);
                        b.putInt("exam_assign_id", examAssignId);
                        startActivity(ExamWebActivity.class, b);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
