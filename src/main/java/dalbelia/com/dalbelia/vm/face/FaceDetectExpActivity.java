/*
 * Screen that only sets the activity_test layout as its content when created. It adds no other
 * behavior to AppCompatActivity.
 */
package dalbelia.com.dalbelia.vm.face;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import dalbelia.com.dalbelia.R;

public class FaceDetectExpActivity extends AppCompatActivity {
    private Button btnJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }



}
