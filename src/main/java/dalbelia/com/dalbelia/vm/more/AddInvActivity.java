/*
 * Form for reporting a safety hazard, either new or reloaded from an existing item by id. It sends
 * the report to MoreModel as a draft (state 0) or a submission (state 1). Area, property and
 * responsible person are picked from lists that the model loads; the model's callback then opens a
 * chooser, and the choice is applied according to chooseType, which the tapped row sets. Photos
 * are kept as bitmaps in six slots, and picType links the tapped image to the camera or gallery
 * result. When isSame is on, the rectification section is shown and the report goes through
 * addHiddNew instead of addHidd.
 */
package dalbelia.com.dalbelia.vm.more;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.entity.HiddDetailResp;
import dalbelia.com.dalbelia.http.entity.HiddenDutyResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.PopShowUtils;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.JsonUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 隐患上报：新建或编辑草稿（inv_item_id）；“保存”存为未提交（state 0），“提交”交给责任人整改（state 1）。
 * 当场整改（is_same 为 y，或点整改状态切换）时一并填写整改说明、整改后图片和评分，走 addHiddNew。
 */
public class AddInvActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    TextView tvTitle;
    LinearLayout lyTitleBack;
    RelativeLayout rlChooseTime;
    TextView tvUserName;
    TextView tvPostName;
    EditText etProblemPlease;
    TextView tvState;
    EditText etProblemDesc;
    TextView tvProblemContentCount;
    ImageView ivPicOne;
    ImageView ivPicTwo;
    ImageView ivPicThree;
    Button btnSave;
    Button btnCommit;
    View vBar;
    TextView tvInveTime;
    TextView tvChickPlease;
    RelativeLayout rlChickPlease;
    TextView tvProblemPro;
    RelativeLayout rlProblemPro;
    TextView tvPersonLiable;
    RelativeLayout rlPersonLiable;
    LinearLayout lyChange;
    EditText etProblemDescAfter;
    TextView tvProblemContentCountChange;
    RelativeLayout rlChooseEndTime;
    TextView tvInveEndTime;
    StarBar sbEvaluateStart;
    ImageView ivPicOneAfter;
    ImageView ivPicTwoAfter;
    ImageView ivPicThreeAfter;

    // 选择类型：1 检查区域，2 问题性质，3 责任人
    private static final String TYPE_AREA = "1";
    private static final String TYPE_PROPERTY = "2";
    private static final String TYPE_DUTY = "3";

    private MoreModel moreModel;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Empty for a new report, set to the item id when editing, and sent with every save.
     */
    private String id = "";
    /**
     * Whether the hazard is rectified on the spot. tvState toggles it, and it decides which model
     * call send uses.
     */
    private boolean isSame = false;
    /**
     * Which list the next chooser result belongs to. It must be set before each getHiddenDutydata
     * call, because the shared hiddent callback reads it.
     */
    private String chooseType = TYPE_AREA;
    /**
     * An empty string means not chosen, and the responsible-person row refuses to open until this
     * is set.
     */
    private String areaId = "";
    private String propertyId = "";
    private String dutyUserId = "";
    private String dutyUserName = "";
    // 图片位置：0-2 整改前，3-5 整改后
    private int picType = 0;
    /**
     * Slot i holds the picture shown in picViews[i]; a null slot is sent as an empty string.
     */
    private Bitmap[] bitmaps = new Bitmap[6];
    /**
     * Built in initBoot in slot order, so its indices match bitmaps and picType.
     */
    private ImageView[] picViews;

    /**
     * Popup content view, inflated once and reused for every image tap.
     */
    private View view;
    private TextView popFirstShow;
    private TextView popSecondShow;
    private TextView popCancelShow;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_inv);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        picViews = new ImageView[]{ivPicOne, ivPicTwo, ivPicThree, ivPicOneAfter, ivPicTwoAfter, ivPicThreeAfter};
        initPopWindow();
        moreModel = new MoreModel(activity, new MoreModel.AddInvInterface() {
            @Override
            public void inv(int state) {
                // Save and commit both close the form after a successful reply.
                showToast(getString(state == 0 ? R.string.save_success : R.string.submit_success));
                finish();
            }
        }, new MoreModel.InvDetailsInterface() {
            @Override
            public void details() {
                HiddDetailResp.DataBean data = moreModel.getHiddDetailsData();
                // Nothing is filled in when the detail reply carries no data.
                if (data == null) {
                    return;
                }
                etProblemPlease.setText(data.getAddress());
                etProblemDesc.setText(data.getDescr());
                tvInveTime.setText(AppUtils.getTimeJustData(data.getCreateTime()));
                tvInveEndTime.setText(AppUtils.getTimeJustData(data.getDeadline()));
                // valueOf turns missing ids and names into empty strings, so the empty checks in
                // send and on the responsible-person row still apply.
                areaId = valueOf(data.getAreaId());
                tvChickPlease.setText(data.getAreaName());
                propertyId = valueOf(data.getPropertyId());
                tvProblemPro.setText(data.getPropertyName());
                dutyUserId = valueOf(data.getDutyUserId());
                dutyUserName = valueOf(data.getDutyUserName());
                tvPersonLiable.setText(dutyUserName);
                etProblemDescAfter.setText(data.getAfterDes());
                sbEvaluateStart.setStarMark(data.getScore());
                // Before pictures go to views 0-2 and after pictures to views 3-5. Only the image
                // views are set; bitmaps holds just the pictures picked in this session.
                showPics(data.getSceneList(), 0);
                showPics(data.getAfterSceneList(), 3);
            }
        }, new MoreModel.HiddentInterface() {
            @Override
            public void hiddent() {
                showChooseDialog();
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(R.string.add_inv_title);
        tvUserName.setText(DataUtils.getUserName());
        tvPostName.setText(DataUtils.getDeptName());
        // The report date defaults to today, in the same yyyy-MM-dd form that chooseDate writes.
        tvInveTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        if (bundle != null) {
            // is_same "y" opens the form with the rectification section shown; any other value, or
            // no key, leaves it hidden.
            isSame = "y".equals(bundle.getString("is_same"));
            // A missing inv_item_id reads as 0, giving id "0" and a detail request for item 0.
            id = bundle.getInt("inv_item_id") + "";
            moreModel.hiddDetail(bundle.getInt("inv_item_id"));
        }
        // Runs after isSame is settled, so the section and the toggle label match it.
        showChange();
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling changes only what is shown and which request send makes; text already
                // entered in the section is kept.
                isSame = !isSame;
                showChange();
            }
        });
        rlChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(tvInveTime);
            }
        });
        rlChooseEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(tvInveEndTime);
            }
        });
        rlChickPlease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType = TYPE_AREA;
                // Area and property lists need no parent id. The chooser opens when the model
                // reports that the data has arrived.
                moreModel.getHiddenDutydata("", TYPE_AREA, "");
            }
        });
        rlProblemPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType = TYPE_PROPERTY;
                moreModel.getHiddenDutydata("", TYPE_PROPERTY, "");
            }
        });
        rlPersonLiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Responsible people are listed per area, so the area must be chosen first.
                if (areaId.equals("")) {
                    showToast(getString(R.string.choose_area_first));
                    return;
                }
                chooseType = TYPE_DUTY;
                moreModel.getHiddenDutydata(areaId, TYPE_DUTY, "");
            }
        });
        for (int i = 0; i < picViews.length; i++) {
            // Copied to a final local so each listener keeps its own slot.
            final int slot = i;
            picViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembered here and read in onActivityResult to place the picked picture.
                    picType = slot;
                    popFirstShow.setText(R.string.my_pop_camera);
                    popSecondShow.setText(R.string.my_pop_pic);
                    // The returned window is kept so the option handlers can dismiss it.
                    popupWindow = PopShowUtils.showPopwindow(view, activity.getWindow());
                }
            });
        }
        popCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popFirstShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup is dismissed first, then the camera starts or permission is requested.
                cameraTask();
            }
        });
        popSecondShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, Constant.OPEN_GALLERY_CODE);
            }
        });
        etProblemDesc.addTextChangedListener(new CountWatcher(tvProblemContentCount));
        etProblemDescAfter.addTextChangedListener(new CountWatcher(tvProblemContentCountChange));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draft is checked less strictly in send than a submission.
                send(0);
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(1);
            }
        });
    }

    /**
     * 保存（0）或提交（1）
     */
    private void send(int state) {
        // A description is required even for a draft.
        if (isEmpty(etProblemDesc)) {
            showToast(getString(R.string.input_danger_decribe));
            return;
        }
        // Only a submission needs area, property and responsible person; a draft may leave them
        // empty.
        if (state == 1 && (areaId.equals("") || propertyId.equals("") || dutyUserId.equals(""))) {
            showToast(getString(R.string.choose_all_please));
            return;
        }
        // Rectification text is required only when submitting an on-the-spot rectification.
        if (state == 1 && isSame && isEmpty(etProblemDescAfter)) {
            showToast(getString(R.string.input_change_decribe));
            return;
        }
        String imageStr = picsJson(0);
        if (isSame) {
            // The on-the-spot path also sends the after pictures, the after-description and the
            // star score with any fraction dropped. Both paths send the deadline field.
            moreModel.addHiddNew(id, getText(etProblemPlease), getText(tvInveTime), getText(etProblemDesc), state, imageStr,
                    areaId, propertyId, dutyUserId, dutyUserName, picsJson(3), getText(etProblemDescAfter),
                    (int) sbEvaluateStart.getStarMark() + "", getText(tvInveEndTime));
        } else {
            moreModel.addHidd(id, getText(etProblemPlease), getText(tvInveTime), getText(etProblemDesc), state, imageStr,
                    areaId, propertyId, dutyUserId, dutyUserName, getText(tvInveEndTime));
        }
    }

    /**
     * 三张图片（从 from 起）按位置转成 JSON 数组，空位为 ""
     */
    private String picsJson(int from) {
        List<String> picList = new ArrayList<>();
        for (int i = from; i < from + 3; i++) {
            // Always three entries in slot order. For example, with only the middle picture set
            // the array is "", "data:image/png;base64,...", "".
            picList.add(bitmaps[i] == null ? "" : "data:image/png;base64," + AppUtils.convertUserPhotoToStringNotChange(bitmaps[i]));
        }
        return JsonUtils.toJSONString(picList);
    }

    private void showChange() {
        // When off, the section is hidden but not cleared, and send ignores its contents.
        lyChange.setVisibility(isSame ? View.VISIBLE : View.GONE);
        tvState.setText(isSame ? R.string.change_at_once : R.string.change_by_duty);
    }

    private void showPics(List<?> list, int from) {
        if (list == null) {
            return;
        }
        // At most three pictures are shown per list; entries after the third are ignored.
        for (int i = 0; i < list.size() && i < 3; i++) {
            Object item = list.get(i);
            // Any item that is not a SceneListBean is cast to AfterSceneListBean, so each list
            // must hold one of these two types.
            String path = item instanceof HiddDetailResp.DataBean.SceneListBean
                    ? ((HiddDetailResp.DataBean.SceneListBean) item).getPath()
                    : ((HiddDetailResp.DataBean.AfterSceneListBean) item).getPath();
            imageLoader.displayImage("http://images.example" + path, picViews[from + i], ImageOptions.getInvIconOptions());
        }
    }

    private void showChooseDialog() {
        final List<HiddenDutyResp.DataBean> data = moreModel.getHiddenData();
        // Chooser rows follow the model's list order, so the picked index addresses data directly.
        String[] names = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HiddenDutyResp.DataBean item = data.get(which);
                if (chooseType.equals(TYPE_AREA)) {
                    // Picking the same area again keeps the chosen responsible person.
                    if (!item.getId().equals(areaId)) {
                        // 换了区域，责任人要重选
                        dutyUserId = "";
                        dutyUserName = "";
                        tvPersonLiable.setText("");
                    }
                    areaId = item.getId();
                    tvChickPlease.setText(item.getName());
                } else if (chooseType.equals(TYPE_PROPERTY)) {
                    propertyId = item.getId();
                    tvProblemPro.setText(item.getName());
                } else {
                    // Any other chooseType, which is TYPE_DUTY, sets the responsible person; the
                    // name is kept for sending as well.
                    dutyUserId = item.getId();
                    dutyUserName = item.getName();
                    tvPersonLiable.setText(item.getName());
                }
            }
        }).show();
    }

    private void chooseDate(final TextView textView) {
        // The picker opens on today's date, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1. For example, month 0, day 5 prints
                // as -01-05, matching the yyyy-MM-dd default.
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void initPopWindow() {
        // Inflated without a parent; PopShowUtils shows it when an image is tapped.
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_select_img, null);
        popFirstShow = (TextView) view.findViewById(R.id.pop_first_show);
        popSecondShow = (TextView) view.findViewById(R.id.pop_second_show);
        popCancelShow = (TextView) view.findViewById(R.id.pop_cancel_show);
    }

    @AfterPermissionGranted(Constant.REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // Without the camera permission, EasyPermissions asks for it, and the annotation runs this
        // method again once it is granted.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constant.OPEN_CAMERA_CODE);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_pressmiss), Constant.REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions rerun cameraTask and call the two callbacks
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 10 拍照（结果在 data 里），11 相册（取所选图片）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = null;
        if (requestCode == Constant.OPEN_CAMERA_CODE && data.getExtras() != null) {
            // With no output Uri in the intent, the camera app returns a small thumbnail bitmap
            // under the data extra.
            photo = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == Constant.OPEN_GALLERY_CODE && data.getData() != null) {
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(data.getData());
                // Decode failures are printed and leave photo null, so the slot stays as it was.
                photo = AppUtils.newBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, and errors from closing it are ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (photo != null) {
            // The picture goes into the slot tapped last, replacing any earlier picture there.
            bitmaps[picType] = photo;
            picViews[picType].setImageBitmap(photo);
        }
    }

    /**
     * Maps absent strings to empty strings, which the rest of the form treats as not chosen.
     */
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    /**
     * 字数统计，最多 200 字
     */
    private static class CountWatcher implements TextWatcher {
        private final TextView countView;

        CountWatcher(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text past 200 characters is cut; for example, pasting 250 leaves 200. The delete
            // fires this watcher again, which then finds 200 characters and only updates the
            // counter.
            if (s.length() > 200) {
                s.delete(200, s.length());
            }
            // Shows the current length over the limit, for example 37/200.
            countView.setText(s.length() + "/200");
        }
    }
}
