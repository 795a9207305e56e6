/*
 * Takes an activity and a grade list but keeps neither and shows nothing.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;

import dalbelia.com.dalbelia.http.entity.GradeDetailResp;

import java.util.List;

/**
 * 成绩报表：界面只创建、不显示此适配器（表格由 AbsCommonAdapter 显示）
 */
public class GreadReportAdapter {

    public GreadReportAdapter(Activity activity, List<GradeDetailResp.DataBean> list) {
    }
}
