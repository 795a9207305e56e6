/*
 * Shows a course's sections and coursewares in an expandable list and hands playback to the host
 * activity, which must implement PlayInterface. Each onResume, or a call to refreshData, asks
 * ClassModel for the course details using the stored ids, the class type and the isTimer flag. The
 * model's callback saves the record id, rebuilds the tree adapter, re-expands any restored group,
 * and passes collection state, sections and course to the activity. Tapping a child plays that
 * courseware, asking first through a dialog when on mobile data without prior permission.
 */
package dalbelia.com.dalbelia.vm.classify.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.TreeAdapter;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.classify.model.ClassModel;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.widget.OpenNetDialog;

import cn.trinea.android.common.base.CommonFragment;

import com.maning.mnvideoplayerlibrary.utils.PlayerUtils;

import java.util.List;

public class DetailsListFragment extends CommonFragment {
    private ExpandableListView elvDetailsList;
    private TreeAdapter treeAdapter;
    private ClassModel classModel;
    private int id;
    private boolean isOpen = false;
    private boolean isTimer = false;
    private PlayInterface playInterface;
    private OpenNetDialog openNetDialog;
    /**
     * Group to re-expand after the next load; -1 means none. It is cleared after use, so later
     * reloads do not expand it again.
     */
    private int groutPosition = -1;
    private int source = 1;
    private String relationId = "0";

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    @Override
    public View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details_list, null, false);
    }

    @Override
    public void initBoot() {
        // Throws ClassCastException if the host activity does not implement PlayInterface.
        playInterface = (PlayInterface) activity;
        classModel = new ClassModel(activity, new ClassModel.DetailsInterface() {
            @Override
            public void getClassList() {
                // A null or zero record id is stored as an empty string and any other value as its
                // decimal text, for example 42 becomes "42".
                if (classModel.getCourseB().getRecordId()==null || classModel.getCourseB().getRecordId()==0) {
                    DataUtils.saveRecordId("");
                } else {
                    DataUtils.saveRecordId(classModel.getCourseB().getRecordId()+"");
                }
                treeAdapter = new TreeAdapter(classModel.getSectionList(), activity);
                elvDetailsList.setAdapter(treeAdapter);
                if (groutPosition != -1) {
                    elvDetailsList.expandGroup(groutPosition);
                    groutPosition = -1;
                }
                playInterface.data(classModel.getIsCollect(), classModel.getSectionList(), classModel.getCourseB());
            }
        });
    }

    @Override
    public void initViews() {
        elvDetailsList = findView(R.id.elv_details_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = DataUtils.getCourseId();
        // On recreation, restores the open flag, the timer flag passed to getClassDetails, and the
        // group to expand, defaulting to -1.
        if (savedInstanceState != null) {
            isOpen = savedInstanceState.getBoolean("open_tree");
            isTimer = savedInstanceState.getBoolean("isTimer");
            groutPosition = savedInstanceState.getInt("group_position", -1);
        }
        // A uid of -1 opens the login screen; initData still returns normally, and the fetch in
        // onResume runs with that uid.
        if (DataUtils.getUid() == -1) startActivity(LoginActivity.class);
    }

    public void refreshData() {
        classModel.getClassDetails(id, Integer.valueOf(DataUtils.getUid()), Integer.valueOf(DataUtils.getClassType()), DataUtils.getRelationId(), isTimer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so the tree is rebuilt each time the fragment returns to the
        // foreground.
        classModel.getClassDetails(id, Integer.valueOf(DataUtils.getUid()), Integer.valueOf(DataUtils.getClassType()), DataUtils.getRelationId(), isTimer);
    }

    @Override
    public void initEvents() {
        elvDetailsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                // Plays at once when not on mobile data or when 3G use is allowed; otherwise the
                // dialog's canUse plays and dismisses, and notUse only dismisses.
                if (PlayerUtils.isMobileConnected(activity)) {
                    if (DataUtils.getCanUse3GNet()) {
                        startPlay(groupPosition, childPosition);
                    } else {
                        openNetDialog = new OpenNetDialog(activity, new OpenNetDialog.ThreeNetInterface() {
                            @Override
                            public void canUse() {
                                startPlay(groupPosition, childPosition);
                                openNetDialog.dismiss();
                            }

                            @Override
                            public void notUse() {
                                openNetDialog.dismiss();
                            }
                        });
                        openNetDialog.show();
                    }
                } else {
                    startPlay(groupPosition, childPosition);
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 开始播放
     */
    public void startPlay(int groupPosition, int childPosition) {
        // The two positions index sectionList and then that section's courseWareList; both come
        // from the tapped row.
        Log.e("播放的地址", classModel.getSectionList().get(groupPosition).getCourseWareList().get(childPosition).getPath());
        playInterface.play(classModel.getSectionList().get(groupPosition).getCourseWareList().get(childPosition).getType(),
                classModel.getSectionList().get(groupPosition).getCourseWareList().get(childPosition).getPath(),
                classModel.getSectionList().get(groupPosition).getCourseWareList().get(childPosition).getFileName(),
                classModel.getSectionList().get(groupPosition).getCourseWareList().get(childPosition).getCanSpeed(),
                groupPosition,
                childPosition,
                classModel.getSectionList().get(groupPosition).getCourseWareList().get(childPosition).getProgress()
        );
    }

    public interface PlayInterface {
        void data(int isColect, List<ClassDetailsResp.CourseBean.SectionListBean> sectionList, ClassDetailsResp.CourseBean course);

        /**
         * Receives the tapped courseware's type, path, file name, speed flag and saved progress,
         * together with its group and child positions.
         */
        void play(int type, String url, String title, int canSpeed, int groupPosition, int childPosition, int progress);
    }
}
