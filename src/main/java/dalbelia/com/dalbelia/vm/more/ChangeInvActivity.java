/*
 * Runs the rectification-feedback screen for one inspection record: it loads the record's details,
 * lets the user attach up to three "after" photos and a text description, and submits them.
 * initBoot builds MoreModel with two callbacks: one fills the read-only fields once details
 * arrive, and one closes the screen after a successful submit. Photo slots are filled through a
 * popup that leads either to the camera or to the gallery plus the system cropper, and
 * onActivityResult routes each request code to the step that decodes the image. The shared field
 * type records which of the three after-slots is being filled, and btnType records which source
 * was chosen; both must be set before cameraTask runs.
 */
package dalbelia.com.dalbelia.vm.more;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.RejectListAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.HiddDetailResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.ImageLookDialog;
import dalbelia.com.dalbelia.widget.PopShowUtils;
import dalbelia.com.dalbelia.widget.tab.widget.MyListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.JsonUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 整改反馈
 */
public class ChangeInvActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_inve_time)
    TextView tvInveTime;
    @BindView(R.id.tv_problem_pro)
    TextView tvProblemPro;
    @BindView(R.id.tv_problem_please)
    TextView tvProblemPlease;
    @BindView(R.id.tv_problem_desc)
    TextView tvProblemDesc;
    @BindView(R.id.tv_chick_please)
    TextView tvChickPlease;
    @BindView(R.id.tv_person_liable)
    TextView tvPersonLiable;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_inve_end_time)
    TextView tvInveEndTime;
    //巡检前图片
    @BindView(R.id.iv_pic_one)
    ImageView ivPicOne;
    @BindView(R.id.iv_pic_two)
    ImageView ivPicTwo;
    @BindView(R.id.iv_pic_three)
    ImageView ivPicThree;
    //巡检后图片
    @BindView(R.id.iv_pic_one_after)
    ImageView ivPicOneAfter;
    @BindView(R.id.iv_pic_two_after)
    ImageView ivPicTwoAfter;
    @BindView(R.id.iv_pic_three_after)
    ImageView ivPicThreeAfter;
    @BindView(R.id.et_problem_desc_after)
    EditText etProblemDescAfter;
    @BindView(R.id.tv_problem_des)
    TextView tvProblemDes;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.bhyy)
    LinearLayout bhyy;
    @BindView(R.id.tv_problem_content_count)
    TextView tvProblemContentCount;
    @BindView(R.id.lvReJect)
    MyListView lvReJect;

    /**
     * Record id sent with the submit; it stays "" unless initData finds a saved state, and in that
     * case Integer.valueOf in the submit handler throws NumberFormatException.
     */
    private String id = "";
    private MoreModel moreModel;
    //弹窗布局
    private View view;
    private TextView popFirstShow;
    private TextView popSecondShow;
    private TextView popCancelShow;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Caret bounds captured in afterTextChanged and used to trim input that passes 200 characters.
     */
    private int editStart;
    private int editEnd;
    /**
     * Last camera result, shared between onActivityResult and destoryBimap.
     */
    private Bitmap photo;

    /**
     * File URI of output_image.jpg, created in openPic; the gallery and crop intents write to it,
     * and setImageShow reads it back.
     */
    private Uri imageUri;
    private String picPath;
    public Uri tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"image.jpg"));
    // 使用照相机拍照获取图片
    private static final int CAMMER = 1;
    // 使用相册中的图片
    private static final int GALLERY = 2;

    /**
     * Crop target file that setImageToViewForMax decodes for request code 13.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory(),"faceImage_temp.jpg");
    private Uri imageCropUri = Uri.fromFile(cropFile);

    /**
     * Rebuilt on every submit so that it always holds exactly three entries, in slot order.
     */
    private List<String> picList = new ArrayList<>();

    private final static int PIC_TYPE_ONE = 0;
    private final static int PIC_TYPE_TWO = 1;
    private final static int PIC_TYPE_THREE = 2;
    /**
     * Which after-slot (PIC_TYPE_ONE..THREE, 0 to 2) the next picked image goes into; the slot's
     * click listener sets it before the popup opens.
     */
    private int type = 0;

    /**
     * Image source chosen in the popup: 1 means camera and 2 means gallery; cameraTask reads it,
     * possibly again after a permission grant.
     */
    private int btnType = 1;
    /**
     * Text reference captured in beforeTextChanged; afterTextChanged uses its length for the
     * counter and the 200-character limit.
     */
    private CharSequence textSequence;
    private PopupWindow popupWindow;
    private ImageLookDialog imageLookDialog;

    private RejectListAdapter rejectListAdapter;
    /**
     * Chosen after-photos for slots one to three; a null slot is sent as an empty string in the
     * submit payload.
     */
    public Bitmap bitmapOne;
    public Bitmap bitmapTwo;
    public Bitmap bitmapThree;

    public void setBitmapOne(Bitmap mapOne){
        this.bitmapOne = mapOne;
    }
    public void setBitmapTwo(Bitmap mapOne){
        this.bitmapTwo = mapOne;
    }
    public void setBitmapThree(Bitmap mapOne){
        this.bitmapThree = mapOne;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_change_inv);
    }

    @Override
    public void initBoot() {
        // Views must be bound before initPopWindow and the listeners below touch them.
        ButterKnife.bind(activity);
        initPopWindow();
        // MoreModel needs this instance before initData calls hiddDetail on it.
        moreModel = new MoreModel(activity, new MoreModel.InvDetailsInterface() {
            @Override
            public void details() {
                // Runs once MoreModel has loaded the details; every field is read from
                // getHiddDetailsData.
                tvInveTime.setText(AppUtils.getTimeJustData(moreModel.getHiddDetailsData().getCreateTime()));
                // The status label is always the send-back text, whatever the record holds.
                tvState.setText(getString(R.string.send_back));
                tvProblemPlease.setText(moreModel.getHiddDetailsData().getAddress());
                tvProblemDesc.setText(moreModel.getHiddDetailsData().getDescr());
                tvChickPlease.setText(moreModel.getHiddDetailsData().getAreaName());
                tvProblemPro.setText(moreModel.getHiddDetailsData().getPropertyName());
                tvPersonLiable.setText(moreModel.getHiddDetailsData().getDutyUserName());
                // Replaces the user name that initData set from DataUtils with the name on the
                // record.
                tvUserName.setText(moreModel.getHiddDetailsData().getUserName());
                // A reject flag of "y" lists the rejection entries, and "n" hides the whole
                // rejection block (bhyy); any other value leaves the block as laid out with no
                // adapter.
                if(moreModel.getHiddDetailResp().getReject().equals("y")){
                    rejectListAdapter = new RejectListAdapter(activity,moreModel.getHiddDetailResp().getDataBeanList());
                    lvReJect.setAdapter(rejectListAdapter);
                }else if(moreModel.getHiddDetailResp().getReject().equals("n")){
                    bhyy.setVisibility(View.GONE);
                }
                tvInveEndTime.setText(moreModel.getHiddDetailsData().getDeadline());
                // Before-photos: the second and third views are shown whenever a scene list
                // exists, and only sizes 1, 2 or 3 load images, each from the fixed file host
                // prefix plus the entry's path; a list of four or more loads none.
                if(moreModel.getHiddDetailsData().getSceneList() != null){
                    ivPicTwo.setVisibility(View.VISIBLE);
                    ivPicThree.setVisibility(View.VISIBLE);
                    if(moreModel.getHiddDetailsData().getSceneList().size() > 0){
                        if(moreModel.getHiddDetailsData().getSceneList().size() == 1){
                            imageLoader.displayImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), ivPicOne, ImageOptions.getInvIconOptions());
                        }else if(moreModel.getHiddDetailsData().getSceneList().size() == 2){
                            imageLoader.displayImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), ivPicOne, ImageOptions.getInvIconOptions());
                            imageLoader.displayImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(1).getPath(), ivPicTwo, ImageOptions.getInvIconOptions());
                        }else if(moreModel.getHiddDetailsData().getSceneList().size() == 3){
                            imageLoader.displayImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), ivPicOne, ImageOptions.getInvIconOptions());
                            imageLoader.displayImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(1).getPath(), ivPicTwo, ImageOptions.getInvIconOptions());
                            imageLoader.displayImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(2).getPath(), ivPicThree, ImageOptions.getInvIconOptions());
                        }
                    }
                }

                etProblemDescAfter.setText("");
                // A non-null after-scene list only reveals slots two and three; no after-images
                // are loaded into them.
                if(moreModel.getHiddDetailsData().getAfterSceneList() != null){
                    ivPicTwoAfter.setVisibility(View.VISIBLE);
                    ivPicThreeAfter.setVisibility(View.VISIBLE);
                }
            }
        }, new MoreModel.SubmitInterface() {
            @Override
            public void submitSuccess() {
                // Submit succeeded, so the screen closes and the user returns to the previous one.
                BaseToast.showToast(activity,getString(R.string.submit_success));
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(getString(R.string.to_be_rect));
        // These values show until the details callback overwrites tvUserName.
        tvUserName.setText(DataUtils.getUserName());
        tvPostName.setText(DataUtils.getDeptName());
        // The record id is read only from the restored state bundle as an int under "inv_item_id";
        // it is turned into a string and later parsed back with Integer.valueOf.
        if(savedInstanceState != null){
            id = savedInstanceState.getInt("inv_item_id")+"";
            moreModel.hiddDetail(Integer.valueOf(id));
        }
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivPicOneAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each after-slot listener records its slot index in type and relabels the shared
                // popup with camera and gallery choices before showing it.
                type = PIC_TYPE_ONE;
                popFirstShow.setText(R.string.my_pop_camera);
                popSecondShow.setText(R.string.my_pop_pic);
                popupWindow = PopShowUtils.showPopwindow(view, activity.getWindow());
            }
        });
        ivPicTwoAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = PIC_TYPE_TWO;
                popFirstShow.setText(R.string.my_pop_camera);
                popSecondShow.setText(R.string.my_pop_pic);
                popupWindow = PopShowUtils.showPopwindow(view, activity.getWindow());
            }
        });
        ivPicThreeAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = PIC_TYPE_THREE;
                popFirstShow.setText(R.string.my_pop_camera);
                popSecondShow.setText(R.string.my_pop_pic);
                popupWindow = PopShowUtils.showPopwindow(view, activity.getWindow());
            }
        });
        // Dismisses the popupWindow from the last showPopwindow call; the popup can only be opened
        // by one of the slot clicks above.
        popCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popFirstShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeInvActivity.this.popupWindow.dismiss();
                // btnType must be set before cameraTask, because a later permission grant
                // re-invokes cameraTask, which reads it.
                btnType = 1;
                cameraTask();
            }
        });
        popSecondShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeInvActivity.this.popupWindow.dismiss();
                btnType = 2;
                cameraTask();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is required, while photos are optional.
                if (isEmpty(etProblemDescAfter)) {
                    showToast(getString(R.string.input_danger_decribe));
                    return;
                } else {
                    // Example: only slot two filled gives ["", "data:image/png;base64,<b64>", ""],
                    // so the server gets position-stable entries for slots one to three.
                    picList.clear();
                    if (bitmapOne != null) {
                        picList.add("data:image/png;base64," + AppUtils.convertUserPhotoToStringNotChange(bitmapOne));
                    } else {
                        picList.add("");
                    }
                    if (bitmapTwo != null) {
                        picList.add("data:image/png;base64," + AppUtils.convertUserPhotoToStringNotChange(bitmapTwo));
                    } else {
                        picList.add("");
                    }
                    if (bitmapThree != null) {
                        picList.add("data:image/png;base64," + AppUtils.convertUserPhotoToStringNotChange(bitmapThree));
                    } else {
                        picList.add("");
                    }

                    // The three entries are serialized as one JSON array string and sent with the
                    // id and description.
                    moreModel.submitAfter(Integer.valueOf(id), getText(etProblemDescAfter), JsonUtils.toJSONString(picList));
                }
            }
        });
        etProblemDescAfter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the EditText's text reference so afterTextChanged can measure it.
                textSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etProblemDescAfter.getSelectionStart();
                editEnd = etProblemDescAfter.getSelectionEnd();
                // Counter shows current length against 200, e.g. "37/200".
                tvProblemContentCount.setText(textSequence.length() + "/200");
                // Example: typing a 201st character with the caret at 201 deletes the range 200 to
                // 201, which is the new character. Calling setText triggers this watcher again,
                // but the length is then 200, so no further deletion happens; the caret is put
                // back at its saved position.
                if (textSequence.length() > 200) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etProblemDescAfter.setText(s);
                    etProblemDescAfter.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    /**
     * 初始化弹窗
     */
    private void initPopWindow() {
        // Inflated without a parent; PopShowUtils.showPopwindow wraps the same view each time a
        // slot is clicked.
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_select_img, null);
        popFirstShow = view.findViewById(R.id.pop_first_show);
        popSecondShow = view.findViewById(R.id.pop_second_show);
        popCancelShow = view.findViewById(R.id.pop_cancel_show);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the results to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted(101) method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * EasyPermissions calls this again after CAMERA is granted for request 101. Both sources need
     * the CAMERA permission here: with it, btnType 1 opens the camera with request code 10 and
     * btnType 2 opens the gallery; without it, the permission is requested and nothing else
     * happens.
     */
    @AfterPermissionGranted(101)
    public void cameraTask() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            if (btnType == 1) {
                doPhoto(10);
            } else if(btnType == 2) {
                openPic();
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.camera_pressmiss), 101, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A plain denial does nothing; only a permanent denial opens the settings dialog, which uses
     * the same code 101.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, getString(R.string.pressmiss_quession))
                    .setTitle(getString(R.string.pressmiss_req))
                    .setPositiveButton(getString(R.string.pressmiss_ok))
                    .setNegativeButton(getString(R.string.pressmiss_no), null /* click listener */)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }

    /**
     * Routes results by request code alone: 10 is the camera, 11 is the gallery pick that starts
     * cropping, 12 is the crop result, and 13 is a crop decoded from imageCropUri. resultCode is
     * not checked, so a cancelled pick or crop still follows the same path when data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 调用相机拍照
            case 10:
                // With no result Intent, the slot keeps its earlier image.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri != null) {
                    // The result URI path is tried first, then the "data" extra bitmap; if neither
                    // gives a bitmap, photo stays null and the slot is set to null.
                    photo = BitmapFactory.decodeFile(uri.getPath());
                }
                if (photo == null) {
                    Bundle extra = data.getExtras();
                    if (extra != null) {
                        photo = (Bitmap) extra.get("data");
                    } else {
                        return;
                    }
                }
                FileOutputStream fileOutputStream = null;
                try {
                    // 获取SD卡根目录
                    String saveDir = Environment.getExternalStorageDirectory() + "/meitian_photos";
                    // 新建目录
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // 生成文件名
                    SimpleDateFormat t = new SimpleDateFormat("yyyyMMddssSSS");
                    String filename = "MT" + (t.format(new Date(System.currentTimeMillis()))) + ".jpg";
                    // 新建文件
                    File file = new File(saveDir, filename);
                    // Filling slot one reveals slot two, and filling slot two reveals slot three,
                    // so slots open in order.
                    switch (type) {
                        case PIC_TYPE_ONE:
                            ivPicOneAfter.setImageBitmap(photo);
                            if (ivPicTwoAfter.getVisibility() == View.GONE) {
                                ivPicTwoAfter.setVisibility(View.VISIBLE);
                            }
                            setBitmapOne(photo);
                            break;
                        case PIC_TYPE_TWO:
                            ivPicTwoAfter.setImageBitmap(photo);
                            if (ivPicThreeAfter.getVisibility() == View.GONE) {
                                ivPicThreeAfter.setVisibility(View.VISIBLE);
                            }
                            setBitmapTwo(photo);
                            break;
                        case PIC_TYPE_THREE:
                            ivPicThreeAfter.setImageBitmap(photo);
                            setBitmapThree(photo);
                            break;
                    }
                    // 打开文件输出流
                    fileOutputStream = new FileOutputStream(file);
                    picPath = file.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the stream even when an exception is thrown above; a failure to close
                    // is only printed.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                break;
            // 调用相册
            case 11:
                if (data != null) {
                    // The gallery result goes straight to the system crop step, which returns with
                    // code 12.
                    startCut(data);
                }

                break;
            case 12:
                // Runs even without result data, because the crop writes to imageUri rather than
                // into the Intent.
                setImageShow();
                break;
            case 13:
                if (data != null) {
                    setImageToViewForMax(data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取裁剪后的图片
    public void setImageToView(Intent data) {
        // Takes the cropped bitmap from the "data" extra and fills the slot in type, revealing the
        // next slot in the same way as the other paths.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            switch (type) {
                case PIC_TYPE_ONE:
                    ivPicOneAfter.setImageBitmap(photo);
                    if (ivPicTwoAfter.getVisibility() == View.GONE) {
                        ivPicTwoAfter.setVisibility(View.VISIBLE);
                    }
                    setBitmapOne(photo);
                    break;
                case PIC_TYPE_TWO:
                    ivPicTwoAfter.setImageBitmap(photo);
                    if (ivPicThreeAfter.getVisibility() == View.GONE) {
                        ivPicThreeAfter.setVisibility(View.VISIBLE);
                    }
                    setBitmapTwo(photo);
                    break;
                case PIC_TYPE_THREE:
                    ivPicThreeAfter.setImageBitmap(photo);
                    setBitmapThree(photo);
                    break;
            }
        }
    }

    /**
     * Decodes the crop from imageCropUri rather than from the Intent. If decoding fails, photo is
     * null, the Log call throws, and the exception is caught and printed. A slot is filled only
     * when the Intent has extras, and AppUtils.newBitmap is called twice: once for the view and
     * once for the stored field.
     */
    private void setImageToViewForMax(Intent data) {
        Bundle extras = data.getExtras();
        Bitmap photo = null;
        try {
            InputStream inputStream = getContentResolver().openInputStream(imageCropUri);
            photo = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Log.d("size", photo.getByteCount() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extras != null) {
            switch (type) {
                case PIC_TYPE_ONE:
                    ivPicOneAfter.setImageBitmap(AppUtils.newBitmap(photo));
                    if (ivPicTwoAfter.getVisibility() == View.GONE) {
                        ivPicTwoAfter.setVisibility(View.VISIBLE);
                    }
                    setBitmapOne(AppUtils.newBitmap(photo));
                    break;
                case PIC_TYPE_TWO:
                    ivPicTwoAfter.setImageBitmap(AppUtils.newBitmap(photo));
                    if (ivPicThreeAfter.getVisibility() == View.GONE) {
                        ivPicThreeAfter.setVisibility(View.VISIBLE);
                    }
                    setBitmapTwo(AppUtils.newBitmap(photo));
                    break;
                case PIC_TYPE_THREE:
                    ivPicThreeAfter.setImageBitmap(AppUtils.newBitmap(photo));
                    setBitmapThree(AppUtils.newBitmap(photo));
                    break;
            }
        }
    }

    /**
     * 拍照
     *
     * @param takePhotoInt 请求码
     */
    public void doPhoto(int takePhotoInt) {
        // Clears the last camera bitmap so that a stale one is not reused if the new result cannot
        // be decoded.
        destoryBimap();
        String sdStatus = Environment.getExternalStorageState();
        //SD卡是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            BaseToast.showToast(this, getString(R.string.no_sd_card));
            return;
        }
        // No EXTRA_OUTPUT is given, so onActivityResult reads the image from the result Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, takePhotoInt);
    }

    private void destoryBimap() {
        // Only drops the reference; recycle is never called.
        if (photo != null && !photo.isRecycled()) {
            photo = null;
        }
    }

    /**
     * 打开相册
     */
    public void openPic() {
        // Deletes and recreates output_image.jpg so that later reads of imageUri never see a
        // previous image; a failure here is printed and the pick still starts.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");
        imageUri = Uri.fromFile(outputImage);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(
                "android.intent.action.PICK", null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The same imageUri is reused as the crop output in startCut and read back in
        // setImageShow.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 11);
    }

    /**
     * 裁剪工具
     *
     * @param data 相册返回的数据
     */
    public void startCut(Intent data) {
        // Hands the picked image to the system crop action, telling it to write to imageUri; the
        // result returns with request code 12.
        Intent intent = new Intent("com.android.camera.action.CROP");
        String url = imageUri.toString();
        intent.setDataAndType(data.getData(), "image/*");
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 12);
    }

    public void setImageShow() {
        Bitmap bitmap = null;
        try {
            // The full decode only confirms that a readable image exists; if it fails, no slot
            // changes.
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            switch (type) {
                case PIC_TYPE_ONE:
                    // Each branch calls AppUtils.getSmallBitmap on imageUri's path twice: once for
                    // the view and once for the stored bitmap.
                    ivPicOneAfter.setImageBitmap(AppUtils.getSmallBitmap(imageUri.getPath()));
                    if (ivPicTwoAfter.getVisibility() == View.GONE) {
                        ivPicTwoAfter.setVisibility(View.VISIBLE);
                    }
                    setBitmapOne(AppUtils.getSmallBitmap(imageUri.getPath()));
                    break;
                case PIC_TYPE_TWO:
                    ivPicTwoAfter.setImageBitmap(AppUtils.getSmallBitmap(imageUri.getPath()));
                    if (ivPicThreeAfter.getVisibility() == View.GONE) {
                        ivPicThreeAfter.setVisibility(View.VISIBLE);
                    }
                    setBitmapTwo(AppUtils.getSmallBitmap(imageUri.getPath()));
                    break;
                case PIC_TYPE_THREE:
                    ivPicThreeAfter.setImageBitmap(AppUtils.getSmallBitmap(imageUri.getPath()));
                    setBitmapThree(AppUtils.getSmallBitmap(imageUri.getPath()));
                    break;
            }
        }

    }

    /**
     * Opens a before-photo enlarged when one of its three views is tapped.
     */
    @OnClick({R.id.iv_pic_one, R.id.iv_pic_three, R.id.iv_pic_two})
    public void onViewClicked(View view) {
        Bitmap bitmap;
        // 没有对应的现场图片时不处理
        List sceneList = moreModel.getHiddDetailsData() == null ? null : moreModel.getHiddDetailsData().getSceneList();
        switch (view.getId()) {
            case R.id.iv_pic_one:
                // Each view index must exist in the scene list: view one needs size at least 1,
                // view two at least 2, and view three at least 3.
                if (sceneList == null || sceneList.size() < 1) {
                    break;
                }
                // Reads the image from the image loader's disc cache by its full URL; nothing
                // opens when it has not been cached.
                bitmap = AppUtils.getDiscCacheImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(0).getPath(),imageLoader);
                if(bitmap != null){
                    imageLookDialog = new ImageLookDialog(activity,bitmap);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_three:
                if (sceneList == null || sceneList.size() < 3) {
                    break;
                }
                bitmap = AppUtils.getDiscCacheImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(2).getPath(),imageLoader);
                if(bitmap != null){
                    imageLookDialog = new ImageLookDialog(activity,bitmap);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_two:
                if (sceneList == null || sceneList.size() < 2) {
                    break;
                }
                bitmap = AppUtils.getDiscCacheImage("http://file.inspect-app.example" + moreModel.getHiddDetailsData().getSceneList().get(1).getPath(),imageLoader);
                if(bitmap != null){
                    imageLookDialog = new ImageLookDialog(activity,bitmap);
                    imageLookDialog.show();
                }
                break;
        }
    }
}
