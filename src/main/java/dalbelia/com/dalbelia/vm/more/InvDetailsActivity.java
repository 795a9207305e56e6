/*
 * Shows the detail screen for a single hazard record. initBoot binds the views and creates a
 * MoreModel whose details callback copies the record returned by getHiddDetailsData into the text
 * fields, the star bar and up to three before and three after photos. initData reads an item id
 * and a type from the saved-state bundle, asks the model to load that record and uses the type to
 * show or hide the after-rectification section. Tapping a photo reopens the same image from the
 * image loader's disc cache in an ImageLookDialog.
 */
package dalbelia.com.dalbelia.vm.more;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.HiddDetailResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.ImageLookDialog;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

public class InvDetailsActivity extends BaseActivity {
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.tv_inve_time)
    TextView tvInveTime;
    @BindView(R.id.tv_inve_end_time)
    TextView tvInveEndTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_problem_please)
    TextView tvProblemPlease;
    @BindView(R.id.tv_problem_desc)
    TextView tvProblemDesc;
    @BindView(R.id.tv_chick_please)
    TextView tvChickPlease;
    @BindView(R.id.tv_problem_pro)
    TextView tvProblemPro;
    @BindView(R.id.tv_person_liable)
    TextView tvPersonLiable;
    @BindView(R.id.iv_pic_one)
    ImageView ivPicOne;
    @BindView(R.id.iv_pic_two)
    ImageView ivPicTwo;
    @BindView(R.id.iv_pic_three)
    ImageView ivPicThree;
    @BindView(R.id.iv_pic_one_after)
    ImageView ivPicOneAfter;
    @BindView(R.id.iv_pic_two_after)
    ImageView ivPicTwoAfter;
    @BindView(R.id.iv_pic_three_after)
    ImageView ivPicThreeAfter;
    @BindView(R.id.tv_problem_desc_after)
    TextView tvProblemDescAfter;
    @BindView(R.id.sb_evaluate_start)
    StarBar sbEvaluateStart;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.tv_problem_des)
    TextView tvProblemDes;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.ly_two)
    LinearLayout lyTwo;


    /**
     * Item id kept as a string: initData builds it from a bundle int and parses it back before
     * passing it to the model.
     */
    private String id = "";
    /**
     * Created in initBoot and used by initData and every click handler, so it must exist before
     * either of them runs.
     */
    private MoreModel moreModel;
    /**
     * Shared loader: photos are first shown through it and later read back from its disc cache
     * when tapped.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private Bitmap bitmapOne;
    private Bitmap bitmapTwo;
    private Bitmap bitmapThree;
    private Bitmap bitmapFour;
    private Bitmap bitmapFive;
    private Bitmap bitmapSix;
    /**
     * Holds the most recently opened preview. Each tap on a photo replaces it with a new dialog.
     */
    private ImageLookDialog imageLookDialog;
    /**
     * Screen mode read from the bundle. A value of 1 hides the after section, 3 or 4 shows it and
     * also fills it in details, and any other value leaves the layout's default visibility.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is passed to the base class's two-argument onCreate rather than set here.
        super.onCreate(savedInstanceState, R.layout.activity_inv_details);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        // The callback reads everything from getHiddDetailsData, so the model must have stored the
        // loaded record before it calls details.
        moreModel = new MoreModel(activity, new MoreModel.InvDetailsInterface() {
            @Override
            public void details() {
                // Creation time and deadline are both formatted through AppUtils.getTimeJustData
                // before display.
                tvInveTime.setText(AppUtils.getTimeJustData(moreModel.getHiddDetailsData().getCreateTime()));
                tvInveEndTime.setText(AppUtils.getTimeJustData(moreModel.getHiddDetailsData().getDeadline()));
                // The status label is always the submit string, whatever the record's state or the
                // screen type.
                tvState.setText(getString(R.string.submit));
                tvProblemPlease.setText(moreModel.getHiddDetailsData().getAddress());

                tvProblemDesc.setText(moreModel.getHiddDetailsData().getDescr());

                tvChickPlease.setText(moreModel.getHiddDetailsData().getAreaName());
                tvProblemPro.setText(moreModel.getHiddDetailsData().getPropertyName());
                tvPersonLiable.setText(moreModel.getHiddDetailsData().getDutyUserName());
                // A null scene list skips all before photos, while an empty list passes this check
                // but then loads nothing.
                if (moreModel.getHiddDetailsData().getSceneList() != null) {
                    // Slots two and three become visible as soon as the list is non-null. For
                    // example, a list of size 2 fills slots one and two and leaves slot three
                    // visible with no image requested.
                    ivPicTwo.setVisibility(View.VISIBLE);
                    ivPicThree.setVisibility(View.VISIBLE);
                    // Each branch appends the item's path to the same fixed URL prefix and loads
                    // it with the shared inv icon options. A list of four or more items matches no
                    // branch, so no image is requested.
                    if (moreModel.getHiddDetailsData().getSceneList().size() > 0) {
                        if (moreModel.getHiddDetailsData().getSceneList().size() == 1) {
                            imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), ivPicOne, ImageOptions.getInvIconOptions());
                        } else if (moreModel.getHiddDetailsData().getSceneList().size() == 2) {
                            imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), ivPicOne, ImageOptions.getInvIconOptions());
                            imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(1).getPath(), ivPicTwo, ImageOptions.getInvIconOptions());
                        } else if (moreModel.getHiddDetailsData().getSceneList().size() == 3) {
                            imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), ivPicOne, ImageOptions.getInvIconOptions());
                            imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(1).getPath(), ivPicTwo, ImageOptions.getInvIconOptions());
                            imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(2).getPath(), ivPicThree, ImageOptions.getInvIconOptions());
                        }
                    }
                }
                // Only types 3 and 4 fill the after section. These are the same types for which
                // initData made that section visible.
                if (type == 3 || type == 4) {
                    tvChickPlease.setText(moreModel.getHiddDetailsData().getAreaName());
                    tvProblemPro.setText(moreModel.getHiddDetailsData().getPropertyName());
                    tvPersonLiable.setText(moreModel.getHiddDetailsData().getDutyUserName());
                    tvProblemDescAfter.setText(moreModel.getHiddDetailsData().getAfterDes());
                    // Works the same way as the before photos: a null list skips the block, and
                    // sizes 1 to 3 fill that many after slots in order.
                    if (moreModel.getHiddDetailsData().getAfterSceneList() != null) {
                        ivPicTwoAfter.setVisibility(View.VISIBLE);
                        ivPicThreeAfter.setVisibility(View.VISIBLE);
                        if (moreModel.getHiddDetailsData().getAfterSceneList().size() > 0) {
                            if (moreModel.getHiddDetailsData().getAfterSceneList().size() == 1) {
                                imageLoader.displayImage("http://images.example" + moreModel.getHiddDetailsData().getAfterSceneList().get(0).getPath(), ivPicOneAfter, ImageOptions.getInvIconOptions());
                            } else if (moreModel.getHiddDetailsData().getAfterSceneList().size() == 2) {
                                imageLoader.displayImage("http://images.example" + moreModel.getHiddDetailsData().getAfterSceneList().get(0).getPath(), ivPicOneAfter, ImageOptions.getInvIconOptions());
                                imageLoader.displayImage("http://images.example" + moreModel.getHiddDetailsData().getAfterSceneList().get(1).getPath(), ivPicTwoAfter, ImageOptions.getInvIconOptions());
                            } else if (moreModel.getHiddDetailsData().getAfterSceneList().size() == 3) {
                                imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getAfterSceneList().get(0).getPath(), ivPicOneAfter, ImageOptions.getInvIconOptions());
                                imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getAfterSceneList().get(1).getPath(), ivPicTwoAfter, ImageOptions.getInvIconOptions());
                                imageLoader.displayImage("http://images.example" +moreModel.getHiddDetailsData().getAfterSceneList().get(2).getPath(), ivPicThreeAfter, ImageOptions.getInvIconOptions());
                            }
                        }
                    }
                    tvInveEndTime.setText(AppUtils.getTimeJustData(moreModel.getHiddDetailsData().getDeadline()));
                    // The record's score sets the star mark, and setCanTouch(false) is passed so
                    // the rating is shown rather than edited on this screen.
                    sbEvaluateStart.setStarMark(moreModel.getHiddDetailsData().getScore());
                    sbEvaluateStart.setCanTouch(false);
                }
            }
        });
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tints the status bar area through the placeholder view vBar before the title and user
        // labels are filled.
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(getString(R.string.danger_detail));
        // The user name and department come from DataUtils, not from the loaded record, so they
        // appear before the request returns.
        tvUserName.setText(DataUtils.getUserName());
        tvPostName.setText(DataUtils.getDeptName());

        // Nothing is loaded when the bundle is null. In that case the id stays empty, type stays 0
        // and only the header fields are shown.
        if (savedInstanceState != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent id becomes "0" and record 0
            // is requested. A stored 42 becomes "42" and is parsed back to 42.
            id = "" + savedInstanceState.getInt("inv_item_id");
            moreModel.hiddDetail(Integer.valueOf(id));
            // type is read after the load request is made. details only checks type when the model
            // calls it back, so the value must be set by that point.
            type = savedInstanceState.getInt("type");
            if (type == 1) {
                viewGone(false);
            } else if (type == 3 || type == 4) {
                viewGone(true);
            }
        }
    }

    @Override
    public void initEvents() {
        // The title bar's back area simply finishes the activity.
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Passing true shows, and passing false hides, both dividers and both after-section containers
     * together, so they always share the same visibility.
     */
    public void viewGone(boolean vGoneOne) {
        if (vGoneOne) {
            vOne.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.VISIBLE);
            rlOne.setVisibility(View.VISIBLE);
            lyTwo.setVisibility(View.VISIBLE);
        } else {
            vOne.setVisibility(View.GONE);
            vTwo.setVisibility(View.GONE);
            rlOne.setVisibility(View.GONE);
            lyTwo.setVisibility(View.GONE);
        }

    }


    /**
     * One handler for all six photo views. It rebuilds the same URL the view was loaded from, so
     * the lookup matches the image loader's cache key.
     */
    @OnClick({R.id.iv_pic_one, R.id.iv_pic_two, R.id.iv_pic_three, R.id.iv_pic_one_after, R.id.iv_pic_two_after, R.id.iv_pic_three_after})
    public void onViewClicked(View view) {
        Bitmap discImage;
        switch (view.getId()) {
            case R.id.iv_pic_one:
                // getDiscCacheImage returns null when the image is not in the disc cache, for
                // example if loading has not finished. In that case the tap does nothing.
                discImage = AppUtils.getDiscCacheImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(0).getPath(), imageLoader);
                if (null != discImage) {
                    imageLookDialog = new ImageLookDialog(activity, discImage);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_two:
                // The size check stops a tap on an empty second slot from reading past the end of
                // the list. With a one-item list the tap is ignored.
                if (moreModel.getHiddDetailsData().getSceneList().size() < 2) break;
                discImage = AppUtils.getDiscCacheImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(1).getPath(), imageLoader);
                if (null != discImage) {
                    imageLookDialog = new ImageLookDialog(activity, discImage);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_three:
                // Same guard for the third slot: it needs at least three scene items.
                if (moreModel.getHiddDetailsData().getSceneList().size() < 3) break;
                discImage = AppUtils.getDiscCacheImage("http://images.example" +moreModel.getHiddDetailsData().getSceneList().get(2).getPath(), imageLoader);
                if (null != discImage) {
                    imageLookDialog = new ImageLookDialog(activity, discImage);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_one_after:
                // The after slots use getAfterSceneList in the same way, with the same cache
                // lookup and null check before a dialog is opened.
                discImage = AppUtils.getDiscCacheImage("http://images.example" +moreModel.getHiddDetailsData().getAfterSceneList().get(0).getPath(), imageLoader);
                if (null != discImage) {
                    imageLookDialog = new ImageLookDialog(activity, discImage);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_two_after:
                // The guard keeps taps on unfilled after slots from indexing beyond the after
                // list's size.
                if (moreModel.getHiddDetailsData().getAfterSceneList().size() < 2) break;
                discImage = AppUtils.getDiscCacheImage("http://images.example" +moreModel.getHiddDetailsData().getAfterSceneList().get(1).getPath(), imageLoader);
                if (null != discImage) {
                    imageLookDialog = new ImageLookDialog(activity, discImage);
                    imageLookDialog.show();
                }
                break;
            case R.id.iv_pic_three_after:
                // The third after slot needs at least three items. A shorter list leaves the tap
                // without effect.
                if (moreModel.getHiddDetailsData().getAfterSceneList().size() < 3) break;
                discImage = AppUtils.getDiscCacheImage("http://images.example" +moreModel.getHiddDetailsData().getAfterSceneList().get(2).getPath(), imageLoader);
                if (null != discImage) {
                    imageLookDialog = new ImageLookDialog(activity, discImage);
                    imageLookDialog.show();
                }
                break;
        }

    }
}
