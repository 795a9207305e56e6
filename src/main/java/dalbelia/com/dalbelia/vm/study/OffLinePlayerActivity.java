/*
 * Plays a stored video in a 16:9 player, using the path and title from the launching intent.
 * onCreate binds the player view, then initData configures the MNViderPlayer and sets its source.
 * onPause pauses playback, and onDestroy releases the player and drops the reference.
 */
package dalbelia.com.dalbelia.vm.study;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import dalbelia.com.dalbelia.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class OffLinePlayerActivity extends AppCompatActivity {

    @BindView(R.id.mn_video_player)
    MNViderPlayer mnVideoPlayer;
    private Unbinder unbinder;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_player);
        ButterKnife.bind(this);
        activity = this;

        // Binding must come first, because initData uses mnVideoPlayer right away.
        initBoot();
        initViews();
        initData(getIntent().getExtras());
    }

    public void initBoot(){
        unbinder = ButterKnife.bind(activity);
    }

    public void initViews(){

    }

    public void initData(Bundle extras){
        // Both keys are read from the launching intent's extras, and the player receives them as
        // given.
        String line_video_url = extras.getString("off_line_video_url");
        Log.e("离线视屏播放地址：===", line_video_url);
        String line_video_title = extras.getString("off_line_video_title");


        //播放器配置
        mnVideoPlayer.setWidthAndHeightProportion(16, 9);
        mnVideoPlayer.setIsNeedBatteryListen(true);
        mnVideoPlayer.setIsNeedNetChangeListen(true);
        // Offline mode is set before setDataSource so the player treats the path as local content.
        mnVideoPlayer.setOffLine(true);
        mnVideoPlayer.setVideoFinish(true);
        // Keeps the screen from sleeping while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mnVideoPlayer.setOnVideoStartListener(new MNViderPlayer.OnVideoStartListener() {
            @Override
            public void onVideoStart() {

            }
        });

        //写入播放地址
        mnVideoPlayer.setDataSource(line_video_url, line_video_title);
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset below make sure the player is released at most once.
        if (mnVideoPlayer != null) {
            mnVideoPlayer.destroyVideo();
            mnVideoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mnVideoPlayer.pauseVideo();
    }

}
