/*
 * Sends the two network requests behind the video screens and hands results back through listener
 * interfaces. videoList posts a paged search request and passes the parsed item list to the
 * TestVideoInterface. jsVideo posts a file path and calls the JSVideoInterface only when the
 * response's result equals 1. Both show the inherited loading dialog when a request starts and
 * dismiss it when it finishes, and each caller must register its listener before issuing the
 * matching request.
 */
package dalbelia.com.dalbelia.vm.videotest;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;

import java.util.List;

public class TestVideoModel extends BaseModel {

    /**
     * Receives list results; it must be set before videoList succeeds, because onSuccess calls it
     * without a check.
     */
    private TestVideoInterface testVideoInterface;
    private JSVideoInterface jsVideoInterface;

    public void setTestVideoInterface(TestVideoInterface testVideoInterface){
        this.testVideoInterface = testVideoInterface;
    }

    public interface TestVideoInterface {
        void result(List<VideoListResp.DataBean> dataBeans);
    }

    public void setJsVideoInterface(JSVideoInterface jsVideoInterface) {
        this.jsVideoInterface = jsVideoInterface;
    }

    public interface JSVideoInterface {
        void result();
    }

    public TestVideoModel(Context context) {
        super(context);
    }

    public void videoList(int page,String name){
        VideoListReq videoListReq = new VideoListReq();
        videoListReq.setPage(page);
        // Page size is fixed at 16; only the page number and the name filter come from the caller.
        videoListReq.setPageSize(16);
        videoListReq.setName(name);
        sendPost("http://service.example/appRes/getCourseWare.action",videoListReq,new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown on start and dismissed in onFinish, so the two calls form a pair for each
                // request.
                httpLoadingDialog.show();
            }

                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        VideoListResp videoListResp = parseObject(content,VideoListResp.class);
                        // The parsed data list goes straight to the listener, which decides
                        // whether to append or replace.
                        testVideoInterface.result(videoListResp.getData());;
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg, Throwable error) {
                        super.onFailure(statusCode, error_msg, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        httpLoadingDialog.dismiss();
                    }
        });
    }

    public void jsVideo(String filePath){
        JSReq jsReq = new JSReq();
        jsReq.setFilePath(filePath);
        sendPost("http://service.example/appRes/handleVideo.action",jsReq,new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        CommonResponse commonResponse = parseObject(content,CommonResponse.class);
                        // Only a non-null response with result 1 triggers the callback; any other
                        // result, or a failed request, leaves the listener uncalled.
                        if (commonResponse!=null && commonResponse.getResult()==1){
                            jsVideoInterface.result();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg, Throwable error) {
                        super.onFailure(statusCode, error_msg, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismissal sits in onFinish so the dialog closes after success and
                        // failure alike.
                        httpLoadingDialog.dismiss();
                    }
        });
    }
}
