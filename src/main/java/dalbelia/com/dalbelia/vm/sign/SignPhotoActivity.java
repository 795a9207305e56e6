/*
 * Shows up to five photos for one batch in fixed slots and lets the user open an editor for a slot
 * or delete its photo. initBoot builds the SignModel with two callbacks: the list callback fills
 * slots by each photo's number, and the delete callback resets the slot stored in position.
 * initData reads the batch id and end time from the bundle and requests the list, and onResume
 * requests it again so edits made in UpSignPhotoActivity appear on return. Each edit or delete
 * click writes a 0-based slot index into position, and yes() and deleteSuccess then act on that
 * slot.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.DelateMessageDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Each of the five slots has the same set of views: an image, a title, an upload-time label, and
 * edit and delete buttons, bound by ButterKnife.
 */
public class SignPhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image_one)
    ImageView ivImageOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.ly_edit_one)
    LinearLayout lyEditOne;
    @BindView(R.id.ly_delete_one)
    LinearLayout lyDeleteOne;
    @BindView(R.id.iv_image_two)
    ImageView ivImageTwo;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.ly_edit_two)
    LinearLayout lyEditTwo;
    @BindView(R.id.ly_delete_two)
    LinearLayout lyDeleteTwo;
    @BindView(R.id.iv_image_three)
    ImageView ivImageThree;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.ly_edit_three)
    LinearLayout lyEditThree;
    @BindView(R.id.ly_delete_three)
    LinearLayout lyDeleteThree;
    @BindView(R.id.iv_image_four)
    ImageView ivImageFour;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.tv_time_four)
    TextView tvTimeFour;
    @BindView(R.id.ly_edit_four)
    LinearLayout lyEditFour;
    @BindView(R.id.ly_delete_four)
    LinearLayout lyDeleteFour;
    @BindView(R.id.iv_image_five)
    ImageView ivImageFive;
    @BindView(R.id.tv_title_five)
    TextView tvTitleFive;
    @BindView(R.id.tv_time_five)
    TextView tvTimeFive;
    @BindView(R.id.ly_edit_five)
    LinearLayout lyEditFive;
    @BindView(R.id.ly_delete_five)
    LinearLayout lyDeleteFive;

    private ImageLoader imageLoader;
    private SignModel signModel;
    private DelateMessageDialog delateMessageDialog;
    private String batchId;
    /**
     * Slot numbers counted from 1; each click subtracts one to get the 0-based index that matches
     * a photo's number and the id array in yes(), so FIVE gives index 4.
     */
    public static int ONE = 1;
    public static int TWO = 2;
    public static int THREE = 3;
    public static int FOUR = 4;
    public static int FIVE = 5;
    /**
     * Index of the slot last chosen for edit or delete; the delete dialog and deleteSuccess read
     * it later, so it must be set before the dialog is shown.
     */
    private int position;

    /**
     * Server id of the photo in each slot as a string; an empty string means the slot holds no
     * photo, which yes() uses to skip the delete request.
     */
    private String phoneIdOne="";
    private String phoneIdTwo="";
    private String phoneIdThree="";
    private String phoneIdFour="";
    private String phoneIdFive="";

    /**
     * Taken from the incoming bundle and passed on unchanged to the editor screen.
     */
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_sign_photo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every return to this screen, which relies on initBoot having already
        // created signModel.
        signModel.getTrainPhotoList(batchId);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Binding must happen before the callbacks or initData touch any of the view fields below.
        ButterKnife.bind(activity);
        imageLoader = ImageLoader.getInstance();
        signModel = new SignModel(activity, new SignModel.SignPhotoInterface() {
            @Override
            public void signPhotoSuccess() {
                // The model holds the fetched list, and this callback only reads it; an empty list
                // leaves every slot as it was.
                if(signModel.getTrainPhotoList().size()>0) {
                    for (int i = 0; i < signModel.getTrainPhotoList().size(); i++) {
                        // the photo's number picks which of the five slots it fills
                        switch (signModel.getTrainPhotoList().get(i).getNumber()) {
                            case 0:
                                // The int id is turned into a string by concatenation, so the slot
                                // counts as filled from here on.
                                phoneIdOne=signModel.getTrainPhotoList().get(i).getId()+"";
                                // The server's file path is appended to a fixed prefix to form the
                                // image address loaded into the slot.
                                imageLoader.displayImage("http://photos.example"+signModel.getTrainPhotoList().get(i).getFilePath(),ivImageOne);
                                tvTitleOne.setText(signModel.getTrainPhotoList().get(i).getAliasName());
                                // The upload time is trimmed and added after the label text, so an
                                // empty slot shows the bare label.
                                tvTimeOne.setText(getString(R.string.my_lib_up_time)+signModel.getTrainPhotoList().get(i).getUploadTime().trim());
                                break;
                            case 1:
                                phoneIdTwo=signModel.getTrainPhotoList().get(i).getId()+"";
                                imageLoader.displayImage("http://photos.example"+signModel.getTrainPhotoList().get(i).getFilePath(),ivImageTwo);
                                tvTitleTwo.setText(signModel.getTrainPhotoList().get(i).getAliasName());
                                tvTimeTwo.setText(getString(R.string.my_lib_up_time)+signModel.getTrainPhotoList().get(i).getUploadTime().trim());
                                break;
                            case 2:
                                phoneIdThree=signModel.getTrainPhotoList().get(i).getId()+"";
                                imageLoader.displayImage("http://photos.example"+signModel.getTrainPhotoList().get(i).getFilePath(),ivImageThree);
                                tvTitleThree.setText(signModel.getTrainPhotoList().get(i).getAliasName());
                                tvTimeThree.setText(getString(R.string.my_lib_up_time)+signModel.getTrainPhotoList().get(i).getUploadTime().trim());
                                break;
                            case 3:
                                phoneIdFour=signModel.getTrainPhotoList().get(i).getId()+"";
                                imageLoader.displayImage("http://photos.example"+signModel.getTrainPhotoList().get(i).getFilePath(),ivImageFour);
                                tvTitleFour.setText(signModel.getTrainPhotoList().get(i).getAliasName());
                                tvTimeFour.setText(getString(R.string.my_lib_up_time)+signModel.getTrainPhotoList().get(i).getUploadTime().trim());
                                break;
                            case 4:
                                phoneIdFive=signModel.getTrainPhotoList().get(i).getId()+"";
                                imageLoader.displayImage("http://photos.example"+signModel.getTrainPhotoList().get(i).getFilePath(),ivImageFive);
                                tvTitleFive.setText(signModel.getTrainPhotoList().get(i).getAliasName());
                                tvTimeFive.setText(getString(R.string.my_lib_up_time)+signModel.getTrainPhotoList().get(i).getUploadTime().trim());
                                break;
                        }
                    }
                }
            }
        }, new SignModel.DeletePhotoInterface() {
            @Override
            public void deleteSuccess() {
                // The confirm dialog stays open during the delete request and is closed only here,
                // once the server reports success.
                delateMessageDialog.dismiss();
                // Uses the slot recorded when the delete button was clicked; clearing the id also
                // makes a later delete on this slot skip the request.
                switch (position){
                    case 0:
                        phoneIdOne="";
                        // Each cleared slot gets the add-picture placeholder and the default title
                        // and time label texts back.
                        ivImageOne.setImageResource(R.mipmap.add_pic);
                        tvTitleOne.setText(getString(R.string.pic_title));
                        tvTimeOne.setText(getString(R.string.my_lib_up_time));
                        break;
                    case 1:
                        phoneIdTwo="";
                        ivImageTwo.setImageResource(R.mipmap.add_pic);
                        tvTitleTwo.setText(getString(R.string.pic_title));
                        tvTimeTwo.setText(getString(R.string.my_lib_up_time));
                        break;
                    case 2:
                        phoneIdThree="";
                        ivImageThree.setImageResource(R.mipmap.add_pic);
                        tvTitleThree.setText(getString(R.string.pic_title));
                        tvTimeThree.setText(getString(R.string.my_lib_up_time));
                        break;
                    case 3:
                        phoneIdFour="";
                        ivImageFour.setImageResource(R.mipmap.add_pic);
                        tvTitleFour.setText(getString(R.string.pic_title));
                        tvTimeFour.setText(getString(R.string.my_lib_up_time));
                        break;
                    case 4:
                        phoneIdFive="";
                        ivImageFive.setImageResource(R.mipmap.add_pic);
                        tvTitleFive.setText(getString(R.string.pic_title));
                        tvTimeFive.setText(getString(R.string.my_lib_up_time));
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.sign_photo_title);
        // The batch id keys both the list request and every bundle sent to the editor screen.
        batchId = bundle.getString("batch_id");
        endTime=bundle.getString("SIGN_end_time");
        // First list request; onResume issues the same request again.
        signModel.getTrainPhotoList(batchId);
    }

    @Override
    public void initEvents() {
        // One dialog is built here and reused for every slot; which photo it deletes is decided
        // only when yes() runs.
        delateMessageDialog = new DelateMessageDialog(activity, new DelateMessageDialog.DeleteInterface() {
            @Override
            public void yes() {
                    // Picks the id for the current slot by index, so position 2 selects
                    // phoneIdThree; position must be in 0 to 4, which the delete clicks guarantee.
                    String photoId = new String[]{phoneIdOne, phoneIdTwo, phoneIdThree, phoneIdFour, phoneIdFive}[position];
                    // An empty id means no photo in this slot, so the dialog just closes without a
                    // request.
                    if (photoId.isEmpty()) {
                        delateMessageDialog.dismiss();
                        return;
                    }
                    // On success the model calls deleteSuccess, which closes the dialog and resets
                    // the slot.
                    signModel.deleteTrainPhotoById(photoId);
            }

            @Override
            public void no() {
                // Declining only closes the dialog; position keeps its value until the next edit
                // or delete click.
                delateMessageDialog.dismiss();
            }
        }, "是否删除！");
    }

    @OnClick({R.id.ly_title_back,R.id.iv_image_one,R.id.iv_image_two,R.id.iv_image_three,R.id.iv_image_four,R.id.iv_image_five
            ,R.id.ly_delete_one,R.id.ly_delete_two,R.id.ly_delete_three,R.id.ly_delete_four,R.id.ly_delete_five
            ,R.id.ly_edit_one,R.id.ly_edit_two,R.id.ly_edit_three,R.id.ly_edit_four,R.id.ly_edit_five})
    @Override
    public void onClick(View v) {
        // A fresh bundle is built on every click, with the batch id always included, even for
        // clicks that do not use it.
        Bundle bundle=new Bundle();
        bundle.putString("batch_id",batchId);
        switch (v.getId()){
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.ly_edit_one:
                // ONE-1 gives index 0, the same number that signPhotoSuccess used to place a photo
                // in slot one.
                position=ONE-1;
                // An empty id is passed for an empty slot.
                bundle.putString("phone_id",phoneIdOne);
                // The index is sent as a string, so "0" for slot one.
                bundle.putString("item_position",position+"");
                bundle.putString("SIGN_end_time",endTime);
                // Returning from this screen triggers onResume, which reloads the list and shows
                // any change.
                startActivity(UpSignPhotoActivity.class,bundle);
                break;
            case R.id.ly_edit_two:
                position=TWO-1;
                bundle.putString("phone_id",phoneIdTwo);
                bundle.putString("item_position",position+"");
                bundle.putString("SIGN_end_time",endTime);
                startActivity(UpSignPhotoActivity.class,bundle);
                break;
            case R.id.ly_edit_three:
                bundle.putString("phone_id",phoneIdThree);
                // Here the id is stored before position is set, but position is still assigned
                // before item_position is read, so the bundle gets "2".
                position=THREE-1;
                bundle.putString("item_position",position+"");
                bundle.putString("SIGN_end_time",endTime);
                startActivity(UpSignPhotoActivity.class,bundle);
                break;
            case R.id.ly_edit_four:
                position=FOUR-1;
                bundle.putString("phone_id",phoneIdFour);
                bundle.putString("item_position",position+"");
                bundle.putString("SIGN_end_time",endTime);
                startActivity(UpSignPhotoActivity.class,bundle);
                break;
            case R.id.ly_edit_five:
                position=FIVE-1;
                bundle.putString("phone_id",phoneIdFive);
                bundle.putString("item_position",position+"");
                bundle.putString("SIGN_end_time",endTime);
                startActivity(UpSignPhotoActivity.class,bundle);
                break;
            case R.id.ly_delete_one:
                position=ONE-1;
                // position is set before the dialog opens, so yes() reads the slot that was
                // clicked.
                delateMessageDialog.show();
                break;
            case R.id.ly_delete_two:
                position=TWO-1;
                delateMessageDialog.show();
                break;
            case R.id.ly_delete_three:
                position=THREE-1;
                delateMessageDialog.show();
                break;
            case R.id.ly_delete_four:
                position=FOUR-1;
                delateMessageDialog.show();
                break;
            case R.id.ly_delete_five:
                // FIVE-1 gives index 4, the last valid index of the id array in yes().
                position=FIVE-1;
                delateMessageDialog.show();
                break;
        }
    }
}
