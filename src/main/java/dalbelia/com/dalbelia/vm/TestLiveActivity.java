/*
 * Test screen whose one button starts a meeting through StartMeeting. It uses a MeetingInfo filled
 * with fixed values: a set room id, room password and nickname, with serverUTF8 and isAnonymous
 * both set to 1.
 */
package dalbelia.com.dalbelia.vm;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import dalbelia.com.dalbelia.R;

import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;

public class TestLiveActivity extends AppCompatActivity {
    private Button btnJoin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_live);

        btnJoin = (Button) findViewById(R.id.btn_join);

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new StartMeeting and MeetingInfo are built on every tap, so nothing carries
                // over between joins.
                StartMeeting meeting = new StartMeeting();
                MeetingInfo eInfo = new MeetingInfo();
                eInfo.serverUTF8 = 1;
                eInfo.isAnonymous = 1;
                eInfo.roomId = 172077;
                eInfo.roompass = "ROOM_PASSWORD";
                eInfo.nickname = "测试用户";
                meeting.start(TestLiveActivity.this, eInfo);
            }
        });
    }
}
