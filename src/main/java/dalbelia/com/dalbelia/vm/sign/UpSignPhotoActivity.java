/*
 * Lets the user attach a caption and a photo to a sign record and upload them. A tap on the image
 * opens a popup offering camera or gallery. The picked image is sent to the system crop action,
 * whose 150x150 bitmap is stored in photo and shown in ivAddPic. The upload button sends the
 * caption, the photo converted to a string by AppUtils, and the record identifiers read from the
 * launch bundle. initEvents relies on initBoot having bound the widgets and built the popup views.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.PopShowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UpSignPhotoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Cropped image from the crop result; stays null until a crop returns extras, and the upload
     * refuses to run while it is null.
     */
    private Bitmap photo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pic_title)
    EditText etPicTitle;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.btn_up_load)
    Button btnUpLoad;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    //填写最大字符数
    private int editStart;
    private int editEnd;
    /**
     * Caption text captured in beforeTextChanged and checked against the 200-character limit in
     * afterTextChanged.
     */
    private CharSequence textSequence;

    /**
     * Record identifiers copied from the launch bundle and passed unchanged to uploadTrainPhoto; a
     * missing key leaves the field null.
     */
    private String number;
    private String endTime;
    private String phoneId;
    private String batchId;
    private SignModel signModel;
    /**
     * File the camera is told to write to; read back (cropped) when the camera result arrives.
     */
    public Uri tempUri;
    /**
     * Set when the popup is shown; the option handlers can only fire while it is showing, so they
     * never see it null.
     */
    private PopupWindow popupWindow;
    /**
     * Popup content inflated once and reused every time the popup is shown.
     */
    private View view;
    private TextView popFirstShow;
    private TextView popSecondShow;
    private TextView popCancelShow;

    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_up_sign_photo);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Must run before anything touches the bound widgets, since they are null until bound.
        ButterKnife.bind(activity);
        initPopWindow();
        // A successful upload closes this screen through the model's callback.
        signModel = new SignModel(activity, new SignModel.SignPhotoInterface() {
            @Override
            public void signPhotoSuccess() {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle arguments) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("图片上传");
        number = arguments.getString("item_position");
        endTime = arguments.getString("SIGN_end_time");
        phoneId = arguments.getString("phone_id");
        batchId = arguments.getString("batch_id");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this.activity);
    }

    @Override
    public void initEvents() {

        // 取消
        popCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 相机
        popFirstShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The camera goes through the permission check rather than opening directly.
                cameraTask();
            }
        });

        // 相册
        popSecondShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openGallery();
            }
        });

        etPicTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etPicTitle.getSelectionStart();
                editEnd = etPicTitle.getSelectionEnd();
                // With the cursor at the end of a 201-character caption, editStart and editEnd are
                // both 201, so delete(200, 201) removes the character just typed.
                if (textSequence.length() > 200) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etPicTitle.setText(s);
                    etPicTitle.setSelection(tempSelection);
                }
            }
        });
        // 照片选择
        ivAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup text views are shared, so their labels are set again before each
                // showing.
                popFirstShow.setText(R.string.my_pop_camera);
                popSecondShow.setText(R.string.my_pop_pic);
                popupWindow = PopShowUtils.showPopwindow(view, activity.getWindow());
            }
        });

        btnUpLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a non-empty caption and a cropped photo are required; otherwise only a
                // toast is shown.
                if (!isEmpty(etPicTitle) && photo != null){
                    signModel.uploadTrainPhoto(getText(etPicTitle), number
                            , AppUtils.convertUserPhotoToString(photo), endTime
                            , phoneId, batchId);
                }else
                    showToast(getString(R.string.edit_all));
            }
        });

        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 处理回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                // Request codes: 10 is the camera, 11 the gallery, 12 the crop, each matching the
                // startActivityForResult call that launched it.
                // The camera wrote the picture to tempUri (EXTRA_OUTPUT), whether or not it
                // returns a data intent, so that file is what gets cropped.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(tempUri);
                }
                break;

            case 11:
                if (data != null) {
                    // The gallery returns the picked image's content URI, which goes on to
                    // cropping.
                    startPhotoZoom(data.getData());
                }
                break;

            case 12:
                if (data != null) {
                    // The crop result carries the bitmap in its extras, because the request set
                    // return-data.
                    setImageToView(data);
                }
                break;
        }
        // Calls the base class after local handling so it also receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPopWindow() {
        // Inflated with no parent because PopShowUtils places it in the popup window.
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_select_img, null);
        popFirstShow = (TextView) view.findViewById(R.id.pop_first_show);
        popSecondShow = (TextView) view.findViewById(R.id.pop_second_show);
        popCancelShow = (TextView) view.findViewById(R.id.pop_cancel_show);
    }

    //打开相机
    public void openCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "image.jpg"));
        //指定照片保存路径（SD卡），image.jpg为一个临时文件，每次拍照后都会被替换
        i.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // Request code 10 routes the result to the camera branch of onActivityResult.
        startActivityForResult(i, 10);
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 11 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 11);
    }

    /**
     * 裁剪图片方法实现
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX , aspectY:宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data makes the crop result hold the bitmap itself under "data", which
        // setImageToView reads.
        intent.putExtra("return-data", true);
        // Request code 12 routes the result to setImageToView.
        startActivityForResult(intent, 12);
    }

    /**
     * 保存裁剪之后的图片数据
     * @param picdata
     */
    public void setImageToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        // With no extras, photo and the shown image stay as they were.
        if (extras != null) {
            // 取得裁剪后返回的图片做显示
            photo = extras.getParcelable("data");
            //这里ivAddPic是你的布局文件中显示图片的ImageView
            ivAddPic.setImageBitmap(photo);
        }
    }

    /**
     * Code 101 ties this method to the request below; after a grant, EasyPermissions calls it
     * again, so the camera opens without a second tap.
     */
    @AfterPermissionGranted(101)
    public void cameraTask(){
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)){
            //已经拥有该权限
            openCamera();
        }else {
            EasyPermissions.requestPermissions(this, ConstantNotice.CAMERA_PRESSMISS, 101, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, and
        // the user can tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)){
            //用户至少勾选了一个不再提醒
            new AppSettingsDialog.Builder(this, ConstantNotice.CAMERA_PRESSMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null /* click listener */)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }



}
