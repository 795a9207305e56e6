/*
 * Shows a titled screen whose body is a web page loaded through BaseAgentWebActivity, with an
 * address built from DataUtils values. onCreate inflates the layout, binds the views, colours the
 * status bar, asks for camera and storage permissions when missing, and sets the title from the
 * launching intent. getUrl and getAgentWebParent supply the address and the container as overrides
 * of the base class. Permission results return through onRequestPermissionsResult, which only
 * shows a message on denial.
 */
package dalbelia.com.dalbelia.vm.more;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseAgentWebActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * description 人脸比对webview
 */
public class FaceWebActivity extends BaseAgentWebActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    /**
     * Holds the last query string built by getUrl.
     */
    private String code;

    private String params;
    private String longitude;
    private String latitude;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_web);
        // Must follow setContentView, because binding looks up required views in the inflated
        // layout and throws if they are missing.
        ButterKnife.bind(this);
        RxBarTool.setStatusBarColor(this, R.color.color_2282be);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 marks the camera request and 2 the storage one;
            // onRequestPermissionsResult switches on these numbers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }

        // The starting intent must carry extras with an activity_title string; if there is no
        // extras bundle, this line throws.
        tvTitle.setText(getIntent().getExtras().getString("activity_title"));
        lyTitleBack.setOnClickListener(view -> FaceWebActivity.this.finish());
    }

    @Nullable
    @Override
    protected String getUrl() {
        // Values are joined as they are, e.g. domain d, codon m and uid 7 give
        // LOAD_URL?domain=d&codon=m&uid=7.
        code = "domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
        String url = Constant.LOAD_URL + "?" + code;
        Log.e("访问地址：===========", url);
        return url;
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.contain);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as a denial; only the first entry is checked.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.camrea_permiss), Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.read_permiss), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public class WebViewJavascripBridge {

        @JavascriptInterface
        public String getLocation() {
            return longitude;
        }

        @JavascriptInterface
        public String getLatitude() {
            return latitude;
        }

    }
}
