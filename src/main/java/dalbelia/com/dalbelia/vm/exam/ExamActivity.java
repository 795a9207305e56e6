/*
 * Builds an exam screen from a list of pre-inflated question pages, shows one page at a time
 * inside lyExamContent, and pages through them with the next and back buttons. viewList holds the
 * pages in order, and viewPosition is the index of the page currently attached. Both are shared by
 * the paging handler in onClick and by the option-click toasts. Pages must be in viewList before
 * the first one is attached, so addChooseView and addZgView run ahead of the addView call in
 * initData.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ChooseItemAdapter;
import dalbelia.com.dalbelia.adapter.ZgAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ExamActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.exam_name)
    TextView examName;
    @BindView(R.id.tv_exam_count)
    TextView tvExamCount;//题目数量
    @BindView(R.id.tv_exam_finish_count)
    TextView tvExamFinishCount;//已做题目数量
    @BindView(R.id.tv_exam_no_finish_count)
    TextView tvExamNoFinishCount;//题目未做数量
    @BindView(R.id.ly_exam_content)
    LinearLayout lyExamContent;
    @BindView(R.id.btn_exam_back)
    Button btnExamBack;
    @BindView(R.id.btn_exam_commit)
    Button btnExamCommit;
    @BindView(R.id.btn_exam_next)
    Button btnExamNext;

    /**
     * Each entry is a fully inflated page that stays referenced here while detached, so a page
     * keeps its views and adapter when paged away and back.
     */
    private List<View> viewList;//试题列表
    /**
     * Once viewList is non-empty, the clamping in onClick keeps this within 0 to
     * viewList.size()-1, so viewList.get stays in range.
     */
    private int viewPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_exam);
    }

    @Override
    public void initBoot() {
        // Binding has to happen before initViews and initData, which dereference the bound fields.
        // viewList is also created here because initData adds to it.
        ButterKnife.bind(this);
        viewList=new ArrayList<>();
    }

    @Override
    public void initViews() {
        btnExamNext.setOnClickListener(this);
        btnExamBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity,R.color.color_2282be);
        tvTitle.setText("22:00:00");

        // This order fixes the page order: the single-choice page becomes index 0 and the
        // ZgAdapter page becomes index 1.
        addChooseView();
        addZgView();
        // Attaches only the page at viewPosition, which is 0 at this point. If viewList were
        // empty, this get would throw IndexOutOfBoundsException.
        lyExamContent.addView(viewList.get(viewPosition));
    }
    //单选题
    private void addChooseView(){
        // The page is inflated with a null parent, so it stays unattached until initData or
        // onClick adds it to lyExamContent.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exam_first,null);
        TextView itemNumber=view.findViewById(R.id.item_exam_number);
        TextView itemType=view.findViewById(R.id.item_exam_type);
        TextView itemTitle=view.findViewById(R.id.tv_exam_title);
        ListView chooseListView=view.findViewById(R.id.lv_exam_choose);
        // The adapter receives four entries, so the list shows four option rows.
        List<String> list=new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        ChooseItemAdapter chooseItemAdapter=new ChooseItemAdapter(activity,list);
        chooseItemAdapter.setChooseItemInterface(new ChooseItemAdapter.ChooseItemInterface() {
            @Override
            public void chooseItem(int index) {
                // viewPosition is read at click time. Only the attached page can be clicked, so it
                // equals this page's index; for example, the first page reports 0.
                BaseToast.showToast(activity,"第"+viewPosition+"大题"+"第"+index+"选项");
            }
        });
        chooseListView.setAdapter(chooseItemAdapter);
        viewList.add(view);
    }
    //主观题
    private void addZgView(){
        // Same page structure as the single-choice page, but inflated from item_exam_zg and backed
        // by ZgAdapter, whose callback reports both a sub-question and an option index.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exam_zg,null);
        TextView itemNumber=view.findViewById(R.id.item_exam_number);
        TextView itemType=view.findViewById(R.id.item_exam_type);
        TextView itemTitle=view.findViewById(R.id.tv_exam_title);
        ListView chooseListView=view.findViewById(R.id.lv_exam_choose);
        List<String> list=new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        ZgAdapter zgAdapter=new ZgAdapter(activity,list);
        zgAdapter.setZgChooseInterface(new ZgAdapter.ZgChooseInterface() {
            @Override
            public void zgChoose(int bigTitle, int index) {
                // For example, on page 1 a callback with bigTitle 2 and index 3 produces a message
                // containing 1, 2 and 3 in that order.
                BaseToast.showToast(activity,"第"+viewPosition+"大题"+"第"+bigTitle+"小题"+"第"+index+"选项");
            }
        });
        chooseListView.setAdapter(zgAdapter);
        viewList.add(view);
    }
    //多选题
    private void addMoreChooseView(){
        // Builds a page from the same layout and adapter type as addChooseView; only the click
        // message differs, showing just the option index.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exam_first,null);
        TextView itemNumber=view.findViewById(R.id.item_exam_number);
        TextView itemType=view.findViewById(R.id.item_exam_type);
        TextView itemTitle=view.findViewById(R.id.tv_exam_title);
        ListView chooseListView=view.findViewById(R.id.lv_exam_choose);
        List<String> list=new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        ChooseItemAdapter chooseItemAdapter=new ChooseItemAdapter(activity,list);
        chooseItemAdapter.setChooseItemInterface(new ChooseItemAdapter.ChooseItemInterface() {
            @Override
            public void chooseItem(int index) {
                BaseToast.showToast(activity,"点击了"+index);
            }
        });
        chooseListView.setAdapter(chooseItemAdapter);
        viewList.add(view);
    }

    @Override
    public void initEvents() {
        // The title-bar back area shares onClick with the paging buttons registered in initViews.
        lyTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.btn_exam_next://下一题
                // Increments first, then clamps. On the last of two pages (index 1), pressing next
                // computes 2, clamps it back to 1, and re-attaches the same page.
                viewPosition+=1;
                if(viewPosition>viewList.size()-1){
                    viewPosition=viewList.size()-1;
                }
                // The container must be emptied first: otherwise pages would stack, and a view can
                // have only one parent. The detached page remains in viewList.
                lyExamContent.removeAllViews();
                lyExamContent.addView(viewList.get(viewPosition));
                break;
            case R.id.btn_exam_back://上一题
                // At index 0, back computes -1, which is clamped to 0, so the first page is simply
                // re-attached.
                viewPosition-=1;
                if(viewPosition<0){
                    viewPosition=0;
                }
                lyExamContent.removeAllViews();
                lyExamContent.addView(viewList.get(viewPosition));
                break;
        }
    }
}
