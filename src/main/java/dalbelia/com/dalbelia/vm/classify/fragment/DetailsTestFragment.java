/*
 * Lists the exams of the sections in the current course record and opens a chosen exam in
 * ExamWebActivity. Loading is skipped with a hint toast when no record id is stored; otherwise
 * ClassModel fetches the list and its callback installs the adapter and the click handler. A
 * tapped exam that already has an exam record opens directly, while one without a record first
 * asks ClassModel to build one and opens when the result callback delivers its id.
 */
package dalbelia.com.dalbelia.vm.classify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.DetailsTestAdapter;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.entity.SectionExamResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.classify.model.ClassModel;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.exam.model.ExamModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.base.CommonFragment;

/**
 * 考试
 */

public class DetailsTestFragment extends CommonFragment {
    @BindView(R.id.lv_details_test)
    ListView lvDetailsTest;
    Unbinder unbinder;
    private ClassModel classModel;
    private DetailsTestAdapter detailsTestAdapter;
    private ExamModel examModel;

    @Override
    public View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout parameters are not taken from the
        // container.
        return inflater.inflate(R.layout.fragment_details_test, null, false);
    }

    @Override
    public void initBoot() {
        classModel = new ClassModel(activity, new ClassModel.SectionExamInterface() {
            @Override
            public void examData() {
                // The click listener is set together with the adapter, after the list has arrived;
                // each reload replaces both.
                detailsTestAdapter = new DetailsTestAdapter(activity, classModel.getSectionExamList());
                lvDetailsTest.setAdapter(detailsTestAdapter);
                lvDetailsTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Without a stored record id no exam can be opened or built, so the tap is
                        // ignored.
                        if (TextUtils.isEmpty(DataUtils.getRecordId()))
                            return;
                        // Position indexes the same list the adapter shows, so the tapped row's
                        // exam record id is read from it.
                        if (classModel.getSectionExamList().get(position).getCourseExamRecordId() != null) {
                            //不为空，直接跳转
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_DETAILS_TEXT);
                            bundle.putInt("exam_recordId", classModel.getSectionExamList().get(position).getCourseExamRecordId());
                            startActivity(ExamWebActivity.class, bundle);
                        } else {
                            //请求发卷接口
                            classModel.buildCourseExamRecord(DataUtils.getRecordId(),
                                    DataUtils.getUid() + "",
                                    classModel.getSectionExamList().get(position).getCourseId() + "",
                                    classModel.getSectionExamList().get(position).getSectionId() + "");
                        }
                    }
                });
            }
        });
        // Receives the id of the record built for an exam that had none and opens that exam, as a
        // direct tap would.
        classModel.setBuildCourseExamInterface(new ClassModel.BuildCourseExamInterface() {
            @Override
            public void result(int examRecordId) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_DETAILS_TEXT);
                bundle.putInt("exam_recordId", examRecordId);
                startActivity(ExamWebActivity.class, bundle);
            }
        });
        // Opens an exam with both its assignment id and record id once ExamModel reports its data.
        examModel = new ExamModel(activity, new ExamModel.MyExamInterface() {
            @Override
            public void examData() {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_DETAILS_TEXT);
                bundle.putInt("exam_assign_id", examModel.getAssignId());
                bundle.putInt("exam_recordId", examModel.getExamRecordId());
                startActivity(ExamWebActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing record id shows the learn-first hint instead of loading, the same check
        // checkId makes.
        if (TextUtils.isEmpty(DataUtils.getRecordId())) {
            showToast(getString(R.string.learn_course_first));
            return;
        }
        classModel.getSectionExamList(DataUtils.getCourseId(), DataUtils.getRecordId());
    }

    /**
     * 判断当前id是否存在
     */
    public void checkId() {
        // Public entry for reloading the exam list, guarded like initData so nothing is requested
        // without a record id.
        if (TextUtils.isEmpty(DataUtils.getRecordId()) || DataUtils.getRecordId().equals("")) {
            showToast(getString(R.string.learn_course_first));
            return;
        }
        classModel.getSectionExamList(DataUtils.getCourseId(), DataUtils.getRecordId());
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds lvDetailsTest to the view the base class created; unbinder keeps the handle for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lvDetailsTest once the view is gone; a second call would throw from the unbinder.
        unbinder.unbind();
    }
}
