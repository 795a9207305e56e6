/*
 * Plays one video chosen on the list screen, whose title and file path arrive as intent extras.
 * onCreate binds views, sets up the model with a callback, configures the player and loads the
 * source, then wires the action button. Tapping that button sends the file name to the server
 * once, and when the server reports success the callback plays the same path and title again. The
 * player is paused in onPause and released in onDestroy.
 */
package dalbelia.com.dalbelia.vm.videotest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class TestVideoActivity extends AppCompatActivity {

    @BindView(R.id.mn_video_player)
    MNViderPlayer mnVideoPlayer;
    @BindView(R.id.v_line)
    LinearLayout vLine;
    @BindView(R.id.tv_js)
    TextView tvJs;

    /**
     * Set in initPlayer and read again by the server callback, so both load the same source.
     */
    private String videoPath = "";
    private String videoTitle = "";
    private TestVideoModel testVideoModel;
    /**
     * Becomes true after the first tap, so later taps send no further requests.
     */
    private boolean isClick=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video);
        ButterKnife.bind(this);

        initBoot();
        initPlayer();
        initEvent();
    }

    private void initBoot(){
        testVideoModel = new TestVideoModel(this);
        testVideoModel.setJsVideoInterface(new TestVideoModel.JSVideoInterface() {
            @Override
            public void result() {
                play(videoPath,videoTitle);
            }
        });
    }

    private void play(String videoPath,String videoTitle){
        mnVideoPlayer.setVideoFinish(true);
        mnVideoPlayer.playVideo(videoPath,videoTitle);
    }

    private void initPlayer(){
        // Width-to-height ratio of 16 to 9 for the player view.
        mnVideoPlayer.setWidthAndHeightProportion(16,9);
        mnVideoPlayer.setIsNeedBatteryListen(true);
        mnVideoPlayer.setIsNeedNetChangeListen(true);
        mnVideoPlayer.setLyTitleVisible(vLine);
        //屏幕常亮
        TestVideoActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mnVideoPlayer.setOnVideoStartListener(new MNViderPlayer.OnVideoStartListener() {
            @Override
            public void onVideoStart() {

            }
        });

        mnVideoPlayer.setErrorInterface(new MNViderPlayer.ErrorInterface() {
            @Override
            public void error() {

            }
        });
        // The URL joins a fixed prefix, the value getFileNameNoEx returns for the passed path, and
        // ".mp4"; getExtras must not be null here, so this screen expects the bundle from the list
        // screen.
        videoPath = "http://videos.example"+ AppUtils.getFileNameNoEx(getIntent().getExtras().getString("off_line_video_url"))+".mp4";
        videoTitle = getIntent().getExtras().getString("off_line_video_title");
        mnVideoPlayer.setVideoFinish(true);
        mnVideoPlayer.setDataSource(videoPath,videoTitle);
    }

    private void initEvent(){

        tvJs.setOnClickListener((v)->{
            if (!isClick){
                // The request carries the same name-plus-extension part used in the URL, without
                // the prefix.
                testVideoModel.jsVideo(AppUtils.getFileNameNoEx(getIntent().getExtras().getString("off_line_video_url"))+".mp4");
                isClick=true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass call and the field is cleared afterwards.
        if(mnVideoPlayer!=null){
            mnVideoPlayer.destroyVideo();
            mnVideoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mnVideoPlayer.pauseVideo();
    }

}
