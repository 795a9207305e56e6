/*
 * Builds the personal-center screen: it shows the logged-in user's name, department and avatar, or
 * a login button when nobody is logged in, and opens a matching activity for each row tapped. The
 * avatar can be replaced through a popup offering camera or gallery. Either choice leads to a crop
 * request, and the cropped bitmap is handed to MyFragmentModel for upload. onActivityResult links
 * these steps by request code: 10 for the camera, 11 for the gallery and 12 for the crop. The
 * tempUri and imageCropFile fields carry file locations between steps. setUserData re-reads stored
 * user data on every resume, so the header follows logins and profile edits made in other screens.
 */
package dalbelia.com.dalbelia.vm.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.FileUtil;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.vm.collect.CollectActivity;
import dalbelia.com.dalbelia.vm.evaluate.MyEvaluateActivity;
import dalbelia.com.dalbelia.vm.face.MyFacePicActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.main.model.MyFragmentModel;
import dalbelia.com.dalbelia.vm.notes.MyNotesActivity;
import dalbelia.com.dalbelia.vm.set.ChangePsdActivity;
import dalbelia.com.dalbelia.vm.set.SetActivity;
import dalbelia.com.dalbelia.vm.study.MyStudyActivity;
import dalbelia.com.dalbelia.vm.study.OffLineStudyActivity;
import dalbelia.com.dalbelia.vm.study.StudyArchivesActivity;
import dalbelia.com.dalbelia.vm.user.UserCodeActivity;
import dalbelia.com.dalbelia.vm.user.UserInfoActivity;
import dalbelia.com.dalbelia.widget.PopShowUtils;

import cn.trinea.android.common.base.CommonFragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MyFragment extends CommonFragment implements View.OnClickListener ,EasyPermissions.PermissionCallbacks {

    /**
     * Avatar view: tapping it opens the camera/gallery popup, and it also receives the cropped
     * bitmap and the uploaded photo.
     */
    private ImageView ivMyHeard;
    private Button btnMyLogin;
    /**
     * Shared loader singleton, assigned in initBoot; setUserData depends on it, so initBoot must
     * have run before initData or onResume.
     */
    private ImageLoader imageLoader;
    /**
     * Holds the name and department texts; shown only while logged in, with btnMyLogin shown in
     * its place otherwise.
     */
    private LinearLayout lyMyMessage;
    private TextView tvMyName;
    private TextView tvMyDeptName;
    private RelativeLayout rlMyArchives;
    private RelativeLayout rlMyOffLineStudy;
    private RelativeLayout rlMyMyNote;
    private RelativeLayout rlMyMyStudy;
    private RelativeLayout rlMyMyCode;
    private RelativeLayout rlMyCollection;
    private RelativeLayout rlMyEvaluate;
    private RelativeLayout rlMyChangePsd;
    private RelativeLayout rlMySysSet;
    private RelativeLayout rlMyInfoChange;
    private RelativeLayout rlMyPic;
    //手机头像显示界面
    private View view;
    private TextView popCancelShow;
    /**
     * Camera option in the popup; its label is set again each time the popup is shown.
     */
    private TextView popFirstShow;
    /**
     * Gallery option in the popup; like popFirstShow, its label is set on each show.
     */
    private TextView popSecondShow;
    // 自定义pop对象
    private PopupWindow popupWindow;
    //照相路径
    public Uri tempUri;
    //申请权限，后续相机的权限处理
    private static final int CAMERA_REQUEST_CODE_PRESS = 101;
    /**
     * Target file for the crop output, created fresh by startPhotoZoom; setImageToView decodes it
     * when the crop result arrives without an Intent.
     */
    private File imageCropFile;
    //数据交互
    private MyFragmentModel myFragmentModel;

    @Override
    public View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the fragment framework attaches
        // the returned view itself.
        return inflater.inflate(R.layout.fragment_my, null, false);
    }

    @Override
    public void initBoot() {
        // The popup labels only exist after this inflation, and initEvents attaches click
        // listeners to them.
        initPopWindow();
        imageLoader = ImageLoader.getInstance();
        // The model uploads the avatar; its callbacks report whether the server accepted it.
        myFragmentModel = new MyFragmentModel(activity, new MyFragmentModel.MyInterface() {
            @Override
            public void onSuccess() {
                // Stores the new photo path first so that the next setUserData, for example on
                // resume, shows the same image.
                DataUtils.saveUserPhoto(myFragmentModel.getPhoto());
                imageLoader.displayImage("http://file.elearning.example" + myFragmentModel.getPhoto(), ivMyHeard, ImageOptions.getUserIconOptions());
            }

            // Upload failure changes nothing, so the view keeps the cropped bitmap already set by
            // setImageToView.
            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * The popup content is inflated once and reused; only the PopupWindow itself is rebuilt on
     * each avatar tap.
     */
    private void initPopWindow() {
        //拍照和相册选取方式显示
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_select_img, null);
        popFirstShow = (TextView) view.findViewById(R.id.pop_first_show);
        popSecondShow = (TextView) view.findViewById(R.id.pop_second_show);
        popCancelShow = (TextView) view.findViewById(R.id.pop_cancel_show);
    }

    @Override
    public void initViews() {
        ivMyHeard = (ImageView) findView(R.id.iv_my_head);
        btnMyLogin = (Button) findView(R.id.btn_my_login);
        lyMyMessage = (LinearLayout) findView(R.id.ly_my_message);
        tvMyName = (TextView) findView(R.id.tv_my_name);
        tvMyDeptName = (TextView) findView(R.id.tv_my_deptName);
        rlMyArchives = (RelativeLayout) findView(R.id.rl_my_archives);
        rlMyOffLineStudy = (RelativeLayout) findView(R.id.rl_my_off_line_study);
        rlMyMyNote = (RelativeLayout) findView(R.id.rl_my_my_note);
        rlMyMyStudy = (RelativeLayout) findView(R.id.rl_my_my_study);
        rlMyMyCode = (RelativeLayout) findView(R.id.rl_my_my_code);
        rlMyCollection = (RelativeLayout) findView(R.id.rl_my_collection);
        rlMyEvaluate = (RelativeLayout) findView(R.id.rl_my_evaluate);
        rlMyChangePsd = (RelativeLayout) findView(R.id.rl_my_change_psd);
        rlMySysSet = (RelativeLayout) findView(R.id.rl_my_sys_set);
        rlMyInfoChange = (RelativeLayout) findView(R.id.rl_my_info_change);
        rlMyPic = (RelativeLayout) findView(R.id.rl_my_pic);
        // Every clickable view shares this fragment as its listener, and onClick dispatches on the
        // view id.
        ivMyHeard.setOnClickListener(this);
        btnMyLogin.setOnClickListener(this);
        rlMyArchives.setOnClickListener(this);
        rlMyOffLineStudy.setOnClickListener(this);
        rlMyMyNote.setOnClickListener(this);
        rlMyMyStudy.setOnClickListener(this);
        rlMyMyCode.setOnClickListener(this);
        rlMyCollection.setOnClickListener(this);
        rlMyEvaluate.setOnClickListener(this);
        rlMyChangePsd.setOnClickListener(this);
        rlMySysSet.setOnClickListener(this);
        rlMyInfoChange.setOnClickListener(this);
        rlMyPic.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setUserData();
    }

    /**
     * Switches the header between the logged-in and logged-out states based on
     * DataUtils.checkUser.
     */
    private void setUserData(){
        if (DataUtils.checkUser()) {
            btnMyLogin.setVisibility(View.GONE);
            lyMyMessage.setVisibility(View.VISIBLE);
            tvMyName.setText(getString(R.string.my_fragment_name) + DataUtils.getUserName());
            tvMyDeptName.setText(getString(R.string.my_fragment_work) + DataUtils.getDeptName());
            // The stored photo value is appended to a fixed host prefix, so it has to be a path
            // rather than a full URL; onSuccess builds the address the same way.
            imageLoader.displayImage("http://file.elearning.example" + DataUtils.getUserPhoto(), ivMyHeard, ImageOptions.getUserIconOptions());
            rlMyInfoChange.setVisibility(View.VISIBLE);
        } else {
            btnMyLogin.setVisibility(View.VISIBLE);
            lyMyMessage.setVisibility(View.GONE);
            // Resetting to the bundled image keeps a previous user's photo from staying visible
            // after logout.
            ivMyHeard.setImageResource(R.mipmap.my_img_head);
            // Editing user info needs a logged-in user, so this row is hidden in the logged-out
            // state.
            rlMyInfoChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        // popupWindow is only assigned when the avatar tap shows the popup, so these labels can be
        // clicked only after that has happened.
        popCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //相机拍照
        popFirstShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The popup is dismissed first, then the camera permission check runs before the
                // camera opens.
                cameraTask();
            }
        });
        //从相册选取
        popSecondShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                openGallery();
            }
        });
    }

    @Override
    public void onClick(View v) {

        //当用户没有登陆时进入登陆界面
        if (!DataUtils.checkUser()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_my_head:
                //此处判断用户是否登陆
                if (DataUtils.checkUser()) {
                    popFirstShow.setText(R.string.my_pop_camera);
                    popSecondShow.setText(R.string.my_pop_pic);
                    // The returned window is kept in popupWindow so the label listeners can
                    // dismiss it.
                    popupWindow = PopShowUtils.showPopwindow(view, activity.getWindow());
                }
                break;
            case R.id.btn_my_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.rl_my_archives:
                startActivity(StudyArchivesActivity.class);
                break;
            case R.id.rl_my_off_line_study:
                startActivity(OffLineStudyActivity.class);
                break;
            case R.id.rl_my_my_note:
                startActivity(MyNotesActivity.class);
                break;
            case R.id.rl_my_my_study:
                startActivity(MyStudyActivity.class);
                break;
            case R.id.rl_my_my_code:
                startActivity(UserCodeActivity.class);
                break;
            case R.id.rl_my_collection:
                startActivity(CollectActivity.class);
                break;
            case R.id.rl_my_evaluate:
                startActivity(MyEvaluateActivity.class);
                break;
            case R.id.rl_my_change_psd:
                startActivity(ChangePsdActivity.class);
                break;
            case R.id.rl_my_sys_set:
                startActivity(SetActivity.class);
                break;
            case R.id.rl_my_info_change:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.rl_my_pic:
                startActivity(MyFacePicActivity.class);
                break;
            default:
                break;

        }
    }

    public void openCamera() {
        // The photo is written to the file behind tempUri, so the full image can be read from
        // there even when the camera returns no Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempUri = getOutputMediaFileUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // Request code 10 marks a camera result in onActivityResult.
        getActivity().startActivityForResult(intent, 10);
    }

    //用于保存拍照图片的uri
    private Uri getOutputMediaFileUri() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(getActivity(), "dalbelia.com.dalbelia.fileprovider", FileUtil.createImageFile(getActivity(), false));
        } else {
            return Uri.fromFile(FileUtil.createImageFile(getActivity(), false));
        }
    }

    // 从相册中取图片
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 11 marks a gallery pick; getData on the result gives the chosen image's
        // URI.
        getActivity().startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the chain, so nothing is cropped or uploaded.
        if (resultCode != android.app.Activity.RESULT_OK) { // 取消拍照、裁剪：不裁剪、不上传
            return;
        }
        switch (requestCode) {
            case 10:
                if (data != null) {
                    if (data.hasExtra("data")) {
                        Bitmap thumbnail = data.getParcelableExtra("data");
                    }
                    // In both branches the crop reads from tempUri, the file the camera wrote the
                    // full photo into.
                    startPhotoZoom(tempUri);//裁剪图片
                } else {
                    // 拍照时指定了输出路径，照片保存在tempUri中
                    startPhotoZoom(tempUri);//裁剪图片
                }
                break;
            case 11:
                // A gallery result without data has no image URI, so nothing is cropped.
                if (data != null) {
                    startPhotoZoom(data.getData());//裁剪图片
                }
                break;
            case 12:
                // The crop result may be null; setImageToView handles both that case and the case
                // with an Intent.
                setImageToView(data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startPhotoZoom(Uri uri) {
        //这里需要新建一个空File，用来保存裁剪的头像图片
        imageCropFile = FileUtil.createImageFile(getActivity(), true);
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // Asks for the bitmap in the result's extras, while EXTRA_OUTPUT below also names
        // imageCropFile; setImageToView reads whichever one arrives.
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the crop app open the FileProvider content URI created for camera photos on API
            // 24 and later.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageCropFile));
        // Request code 12 routes the crop result to setImageToView.
        getActivity().startActivityForResult(intent, 12);
    }

    public void setImageToView(Intent data) {
        Bitmap bitmap=null;
        if (data==null){
            try {
                // No Intent came back, so the cropped image is decoded from the file the crop app
                // wrote.
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),Uri.fromFile(imageCropFile));
            } catch (IOException e) {
                e.printStackTrace();
                // If the file cannot be read, the method returns before touching the view or
                // starting an upload.
                return;
            }
        }else {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The "data" extra holds the small bitmap returned because return-data was set.
                bitmap = extras.getParcelable("data");
            }
        }
        // The new avatar is shown locally before the upload finishes; onSuccess later reloads it
        // from the server.
        ivMyHeard.setImageBitmap(bitmap);
        myFragmentModel.upLoadPhoto(bitmap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the fragment returns to the foreground, for example after
        // LoginActivity or UserInfoActivity closes.
        setUserData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 打开摄像头拍照
     */
    @AfterPermissionGranted(CAMERA_REQUEST_CODE_PRESS)
    public void cameraTask() {
        // When the permission is missing, the request uses code 101; after the grant,
        // EasyPermissions calls this method again through the annotation, and this check then
        // passes.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            // 已经有权限了   就继续做一些事情。
            //继续执行拍照操作
            openCamera();
        } else {
            //申请权限
            EasyPermissions.requestPermissions(this,
                    ConstantNotice.CAMERA_PRESSMISS,
                    CAMERA_REQUEST_CODE_PRESS, Manifest.permission.CAMERA);
        }
    }

    /**
     * Left empty because the annotation on cameraTask already resumes the camera flow after the
     * grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This will display a dialog directing them to enable the permission in app settings.
            new AppSettingsDialog.Builder(this, ConstantNotice.CAMERA_PRESSMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ).setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null).setRequestCode(CAMERA_REQUEST_CODE_PRESS).build().show();
        }
    }
}
