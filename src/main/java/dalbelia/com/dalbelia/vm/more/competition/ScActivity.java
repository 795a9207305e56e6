/*
 * Runs one competition's screen with two tabs. rlDsxq shows the competition's text, sign-up button
 * and award list from getMegaInfo, and rlScap lists its matches from getMatchList. The competition
 * id comes from the start bundle, and each tab tap refetches that tab's data. The sign-up button
 * alternates between doSign and removeSign through the bmType flag. Tapping a match row reads the
 * cached scResp at that position and either fills and shows a popup, whose enter button calls
 * validExam to open the exam, or opens ScClassActivity. All five requests post domain, codon and
 * uid and show the loading dialog until a callback fires.
 */
package dalbelia.com.dalbelia.vm.more.competition;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.AwardAdapter;
import dalbelia.com.dalbelia.adapter.SCAdapter;
import dalbelia.com.dalbelia.base.CommonActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.entity.MegaInfoResp;
import dalbelia.com.dalbelia.http.entity.SCResp;
import dalbelia.com.dalbelia.http.ok.CallBackUtil;
import dalbelia.com.dalbelia.http.ok.OkhttpUtil;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.widget.PopShowUtils;
import dalbelia.com.dalbelia.widget.tab.widget.MyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ScActivity extends CommonActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dsxq)
    TextView tvDsxq;
    @BindView(R.id.v_dsxq)
    View vDsxq;
    @BindView(R.id.rl_dsxq)
    RelativeLayout rlDsxq;
    @BindView(R.id.tv_scap)
    TextView tvScap;
    @BindView(R.id.v_scap)
    View vScap;
    @BindView(R.id.rl_scap)
    RelativeLayout rlScap;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_zg)
    TextView tvZg;
    @BindView(R.id.lv_jl)
    MyListView lvJl;
    @BindView(R.id.lv_scap)
    ListView lvScap;
    @BindView(R.id.ly_scap_details)
    LinearLayout lyScapDetails;
    @BindView(R.id.sc_dsxq_details)
    RelativeLayout scDsxqDetails;
    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.ly_bm)
    LinearLayout lyBm;
    /**
     * Inflated once in initPopWindow and reused for every match row. popupWindow holds whatever
     * PopShowUtils returned the last time the popup was shown, and it stays null until a row with
     * matchWay 1 is tapped.
     */
    private View popView;
    private PopupWindow popupWindow;

    private SCAdapter scAdapter;
    /**
     * Set only by a successful getMatchList. Item clicks on lvScap index into its data list, which
     * is the same list the adapter was built from, so the positions line up.
     */
    private SCResp scResp;
    /**
     * These popup views are found in popView by initPopWindow rather than bound by ButterKnife, so
     * they are null until initBoot has run.
     */
    TextView tvScmc;
    TextView tvScnr;
    TextView tvPsgz;
    TextView tvSjmc;
    TextView tvXsms;
    TextView tvKssc;
    TextView tvKscs;
    TextView tvKssj;
    TextView tvDasfgk;
    TextView tvSfzdpy;
    TextView tvKsxz;
    TextView tvJjrs;
    TextView tvEnter;
    LinearLayout lyEnter;
    RelativeLayout rlCancle;
    private AwardAdapter awardAdapter;
    /**
     * Selected tab: 0 for the rlDsxq tab and 1 for the rlScap tab, passed on to setDefaultColor.
     */
    private int type = 0;
    private String megagameId = "";
    /**
     * A value of 1 means the next tap on tvBm calls doSign, and 2 means it calls removeSign.
     * setBmColor flips it after each successful request.
     */
    private int bmType = 1;
    /**
     * matchId and matchWay are copied from the last tapped match row. matchId stays empty until a
     * row is tapped, and validExam sends it as it is.
     */
    private String matchId = "";
    private String examAssignId = "";
    private int matchWay = 1;

    @Override
    public void initViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in it and fails on any id that is absent.
        setContentView(R.layout.activity_sc);
        ButterKnife.bind(this);
        RxBarTool.highApiEffects(activity);
    }

    @Override
    public void initBoot() {
        initPopWindow();
    }

    @Override
    public void initData(Bundle bundle) {
        // The "id" entry of the start bundle becomes megagameId, which every tab and sign-up
        // request reuses. The rlDsxq tab is loaded right away.
        megagameId = bundle.getString("id");
        getMegaInfo(megagameId);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(view -> finish());
        // Each tab tap updates the tab highlight first and then refetches, so a tab is reloaded
        // from the server on every tap rather than kept from before.
        rlDsxq.setOnClickListener(view -> {
            type = 0;
            setDefaultColor(type);
            getMegaInfo(megagameId);
        });
        rlScap.setOnClickListener(view -> {
            type = 1;
            setDefaultColor(type);
            getMatchList(megagameId);
        });
        // bmType picks the request, and any value other than 1 or 2 makes the tap do nothing.
        tvBm.setOnClickListener(view -> {
            if (bmType == 1) {
                doSign(megagameId);
            } else if (bmType == 2) {
                removeSign(megagameId);
            }
        });
        // Position i indexes scResp's data directly, so this relies on scResp still being the list
        // behind lvScap's adapter.
        lvScap.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            matchId = scResp.getData().get(i).getId();
            matchWay = scResp.getData().get(i).getMatchWay();
            SCResp.DataBean.ExamVoBean examVo = scResp.getData().get(i).getExamVo();
            tvScmc.setText(Html.fromHtml("<font color='#1ed2d7'>赛程名称：</font>" + scResp.getData().get(i).getName()));
            tvScnr.setText(Html.fromHtml("<font color='#1ed2d7'>赛程内容：</font>" + scResp.getData().get(i).getContent()));
            tvPsgz.setText(Html.fromHtml("<font color='#1ed2d7'>评审规则：</font>" + scResp.getData().get(i).getRule()));
            tvSjmc.setText(Html.fromHtml("<font color='#1ed2d7'>试卷名称：</font>" + examVo.getPaperName()));
            // Display mode, answer visibility and auto marking are mapped only for the listed
            // codes. Any other code leaves that view with the text of the previously tapped row,
            // or with its layout default.
            if (examVo.getDisplayMode() == 1) {
                tvXsms.setText(Html.fromHtml("<font color='#1ed2d7'>显示模式：</font>整卷显示"));
            } else if (examVo.getDisplayMode() == 2) {
                tvXsms.setText(Html.fromHtml("<font color='#1ed2d7'>显示模式：</font>单题可逆"));
            } else if (examVo.getDisplayMode() == 3) {
                tvXsms.setText(Html.fromHtml("<font color='#1ed2d7'>显示模式：</font>单题不可逆"));
            }
            tvKssc.setText(Html.fromHtml("<font color='#1ed2d7'>考试时长：</font>" + examVo.getDuration()));
            tvKscs.setText(Html.fromHtml("<font color='#1ed2d7'>考试次数：</font>" + examVo.getAllowTimes()));
            // Begin and end times are joined with a dash as received, without any formatting.
            tvKssj.setText(Html.fromHtml("<font color='#1ed2d7'>考试时间：</font>" + examVo.getBeginTime() + "-" + examVo.getEndTime()));
            if (examVo.getIsAnswerPublic() == 0) {
                tvDasfgk.setText(Html.fromHtml("<font color='#1ed2d7'>答案是否公开：</font>否"));
            } else if (examVo.getIsAnswerPublic() == 1) {
                tvDasfgk.setText(Html.fromHtml("<font color='#1ed2d7'>答案是否公开：</font>是"));
            }
            if (examVo.getIsAutoMarking() == 0) {
                tvSfzdpy.setText(Html.fromHtml("<font color='#1ed2d7'>主观题是否自动批阅：</font>否"));
            } else if (examVo.getIsAutoMarking() == 1) {
                tvSfzdpy.setText(Html.fromHtml("<font color='#1ed2d7'>主观题是否自动批阅：</font>是"));
            }
            tvKsxz.setText(Html.fromHtml("<font color='#1ed2d7'>考前须知：</font>" + examVo.getNotice()));
            tvJjrs.setText(Html.fromHtml("<font color='#1ed2d7'>晋级人数：</font>" + examVo.getPromotionNumber()));
            // matchWay 1 shows the filled popup over this window. matchWay 2 skips the popup and
            // opens ScClassActivity with the row's id. Any other value only updates the popup text
            // without showing it.
            if (matchWay == 1) {
                popupWindow = PopShowUtils.showPopwindow(popView, activity.getWindow());
            } else if (matchWay == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("id", matchId);
                startActivity(ScClassActivity.class, bundle);
            }
        });
        // rlCancle and tvEnter were found in popView by initPopWindow, so initBoot has to run
        // before initEvents or these calls hit null.
        rlCancle.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        // Enter sends the matchId of the last tapped row, and the popup stays open while the check
        // runs.
        tvEnter.setOnClickListener(view -> {
            //验证
            validExam(matchId);
        });
    }


    /**
     * Resets both tab labels to grey and hides both underline views and both content panels. It
     * then highlights and shows only the ones for tab 0 or tab 1, and any other value leaves
     * everything reset.
     */
    private void setDefaultColor(int tab) {
        tvDsxq.setTextColor(Color.parseColor("#ffc1bfbf"));
        vDsxq.setVisibility(View.INVISIBLE);
        tvScap.setTextColor(Color.parseColor("#ffc1bfbf"));
        vScap.setVisibility(View.INVISIBLE);

        lyScapDetails.setVisibility(View.GONE);
        scDsxqDetails.setVisibility(View.GONE);
        if (tab == 0) {
            tvDsxq.setTextColor(Color.parseColor("#15C1FC"));
            vDsxq.setVisibility(View.VISIBLE);
            scDsxqDetails.setVisibility(View.VISIBLE);
        } else if (tab == 1) {
            lyScapDetails.setVisibility(View.VISIBLE);
            tvScap.setTextColor(Color.parseColor("#15C1FC"));
            vScap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips bmType between 1 and 2 and sets tvBm's label and background for the new state.
     * Example: with bmType 1 the button gets the icon_qx_bm_bg background and bmType becomes 2, so
     * the next tap calls removeSign. With bmType 2 it gets icon_bm_bg and returns to 1.
     */
    private void setBmColor(int state) {
        if (bmType == 1) {
            tvBm.setText("取消报名");
            tvBm.setBackgroundResource(R.mipmap.icon_qx_bm_bg);
            bmType = 2;
        } else if (bmType == 2) {
            tvBm.setText("我要报名");
            tvBm.setBackgroundResource(R.mipmap.icon_bm_bg);
            bmType = 1;
        }
    }

    //初始化popWindow
    private void initPopWindow() {
        // Inflated with a null parent, so the inflater does not apply layout params from the popup
        // layout's root. The views found below all point into this one instance.
        popView = LayoutInflater.from(activity).inflate(R.layout.pop_show_sc_details, null);
        tvScmc = popView.findViewById(R.id.tv_scmc);//赛程名称
        tvScnr = popView.findViewById(R.id.tv_scnr);//赛程内容
        tvPsgz = popView.findViewById(R.id.tv_psgz);//评审规则
        tvSjmc = popView.findViewById(R.id.tv_sjmc);//试卷名称
        tvXsms = popView.findViewById(R.id.tv_xsms);//显示模式
        tvKssc = popView.findViewById(R.id.tv_kssc);//考试时长
        tvKscs = popView.findViewById(R.id.tv_kscs);//考试次数
        tvKssj = popView.findViewById(R.id.tv_kssj);//考试时间
        tvDasfgk = popView.findViewById(R.id.tv_dasfgk);//答案是否公开
        tvSfzdpy = popView.findViewById(R.id.tv_sfzdpy);//是否自动批阅
        tvKsxz = popView.findViewById(R.id.tv_ksxz);//考试须知
        tvJjrs = popView.findViewById(R.id.tv_jjrs);//晋级人数
        tvEnter = popView.findViewById(R.id.tv_enter);//进入考试
        lyEnter = popView.findViewById(R.id.ly_enter);//进入考试
        rlCancle = popView.findViewById(R.id.rl_cancle);//取消
    }

    /**
     * Loads the competition text, sign-up state and award list into the rlDsxq tab. A result of 1
     * in the reply means success; otherwise the server's msg is shown.
     */
    public void getMegaInfo(String megagameId) {
        Map map = new HashMap();
        map.put("domain", DataUtils.getDomain());
        map.put("codon", DataUtils.getMD5());
        map.put("uid", DataUtils.getUid() + "");
        map.put("megagameId", megagameId);
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("https://training.example/appMega/getMegaInfo.action", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("知识竞赛详情------>", response);
                // The dialog is dismissed before parsing, so a malformed reply, which lands in the
                // JSONException catch, still closes it.
                httpLoadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String msg = json.optString("msg");
                    int result = json.optInt("result");
                    if (result == 1) {
                        MegaInfoResp megaInfoResp = JsonUtils.parseObject(response, MegaInfoResp.class);
                        tvIntroduce.setText(megaInfoResp.getData().getDetail());
                        tvLc.setText(megaInfoResp.getData().getProcessDescription());
                        tvZg.setText(megaInfoResp.getData().getQualification());
                        // needApproval picks the sign-up button: 0 hides it, while 3 and 4 show it
                        // and seed bmType so that setBmColor flips it. Traced: 3 sets bmType to 1,
                        // and setBmColor turns it into 2 with the icon_qx_bm_bg background, so a
                        // tap calls removeSign. 4 sets bmType to 2, which becomes 1 with
                        // icon_bm_bg, so a tap calls doSign. Any other value leaves the visibility
                        // and bmType as they were.
                        int needApproval = megaInfoResp.getData().getNeedApproval();
                        if (needApproval == 0) {
                            lyBm.setVisibility(View.GONE);
                        } else if (needApproval == 3) {
                            lyBm.setVisibility(View.VISIBLE);
                            bmType = 1;
                            setBmColor(2);
                        } else if (needApproval == 4) {
                            lyBm.setVisibility(View.VISIBLE);
                            bmType = 2;
                            setBmColor(1);
                        }
                        // A new AwardAdapter replaces the old one on every successful load.
                        awardAdapter = new AwardAdapter(activity, megaInfoResp.getData().getAwardList());
                        lvJl.setAdapter(awardAdapter);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Only reached while bmType is 1, so on success setBmColor flips it to 2 and the next tap
     * withdraws. A failed result leaves bmType and the label unchanged.
     */
    public void doSign(String megagameId) {
        Map map = new HashMap();
        map.put("domain", DataUtils.getDomain());
        map.put("codon", DataUtils.getMD5());
        map.put("uid", DataUtils.getUid() + "");
        map.put("megagameId", megagameId);
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("https://training.example/appMega/doSign.action", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("报名------>", response);
                httpLoadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String msg = json.optString("msg");
                    int result = json.optInt("result");
                    if (result == 1) {
                        setBmColor(bmType);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reached while bmType is 2. On success it flips back to 1; on failure only msg is shown.
     */
    public void removeSign(String megagameId) {
        Map map = new HashMap();
        map.put("domain", DataUtils.getDomain());
        map.put("codon", DataUtils.getMD5());
        map.put("uid", DataUtils.getUid() + "");
        map.put("megagameId", megagameId);
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("https://training.example/appMega/removeSign.action", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("取消报名------>", response);
                httpLoadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String msg = json.optString("msg");
                    int result = json.optInt("result");
                    if (result == 1) {
                        setBmColor(bmType);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches the match list for the rlScap tab and rebuilds scResp and its adapter on success. On
     * any result other than 1, the previous scResp and list stay in place.
     */
    public void getMatchList(String megagameId) {
        Map map = new HashMap();
        map.put("domain", DataUtils.getDomain());
        map.put("codon", DataUtils.getMD5());
        map.put("uid", DataUtils.getUid() + "");
        map.put("megagameId", megagameId);
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("https://training.example/appMega/getMatchList.action", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("赛程安排------>", response);
                httpLoadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String msg = json.optString("msg");
                    int result = json.optInt("result");
                    if (result == 1) {
                        scResp = JsonUtils.parseObject(response, SCResp.class);
                        scAdapter = new SCAdapter(activity, scResp.getData());
                        lvScap.setAdapter(scAdapter);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Checks the match given by matchId. On success the reply's examAssignId opens
     * ExamWebActivity, with the activity type taken from Constant.
     */
    public void validExam(String matchId) {
        Map map = new HashMap();
        map.put("domain", DataUtils.getDomain());
        map.put("codon", DataUtils.getMD5());
        map.put("uid", DataUtils.getUid() + "");
        map.put("matchId", matchId);
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("https://training.example/appMega/validExam.action", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.e("验证考试------>", response);
                httpLoadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String msg = json.optString("msg");
                    int result = json.optInt("result");
                    if (result == 1) {
                        // Unlike the opt calls above, getInt throws if examAssignId is missing or
                        // not a number. The catch then only logs it, so nothing opens and no
                        // message is shown.
                        int examAssignId = json.getInt("examAssignId");
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_JS);
                        bundle.putInt("exam_assign_id", examAssignId);
                        startActivity(ExamWebActivity.class, bundle);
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
