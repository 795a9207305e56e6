/*
 * Loads the course category list and hands it to a listener. Both getCourseCategorys overloads
 * post to the same endpoint with the stored user id; the one without an argument sends a
 * CommonReq, and the int overload sends a CourseDetailReq that also carries that number as the id.
 * On success each replaces the contents of classifyDataList and then calls
 * ClassifyInterface.courseCategorys, after which the caller reads the list through
 * getClassifyDataList. Both show the inherited loading dialog while the request runs.
 */
package dalbelia.com.dalbelia.vm.classify.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.CommonReq;
import dalbelia.com.dalbelia.http.entity.CourseDetailReq;
import dalbelia.com.dalbelia.http.entity.CourseDetailResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyModel extends BaseModel {
    /**
     * Created once in the constructor and refilled in place, so a list handed out by the getter
     * stays current.
     */
    private List<CourseDetailResp.DataListBean> classifyDataList;
    private ClassifyInterface classifyInterface;

    public interface ClassifyInterface {
        void courseCategorys();
    }

    public List<CourseDetailResp.DataListBean> getClassifyDataList() {
        return classifyDataList;
    }

    public ClassifyModel(Context ctx, ClassifyInterface classifyInterface) {
        super(ctx);
        this.classifyInterface = classifyInterface;
        classifyDataList = new ArrayList<>();
    }

    public void getCourseCategorys() {
        CommonReq commonReq = new CommonReq();
        commonReq.setUid(DataUtils.getUid());

        sendPost("http://learning.example/appRes/getCourseCategory.action", commonReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CourseDetailResp detailResp = parseObject(content, CourseDetailResp.class);
                // This overload accepts any reply that parses, whatever its result code, while the
                // int overload also requires result 1.
                if (detailResp != null) {
                    classifyDataList.clear();
                    classifyDataList.addAll(detailResp.getDataList());
                    classifyInterface.courseCategorys();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public void getCourseCategorys(int struct) {
        CourseDetailReq detailReq = new CourseDetailReq();
        detailReq.setUid(DataUtils.getUid());
        // The struct argument goes to the server as the request id.
        detailReq.setId(struct);

        sendPost("http://learning.example/appRes/getCourseCategory.action", detailReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CourseDetailResp detailResp = parseObject(content, CourseDetailResp.class);
                if (detailResp != null && detailResp.getResult() == 1) {
                    classifyDataList.clear();
                    classifyDataList.addAll(detailResp.getDataList());
                    // Called only after the list holds the new categories; a failed or rejected
                    // request leaves the old list and calls nothing.
                    classifyInterface.courseCategorys();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }
}
