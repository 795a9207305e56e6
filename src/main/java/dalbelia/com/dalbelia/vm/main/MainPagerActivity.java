/*
 * Shows four fragments in a swipeable pager under a title bar, and keeps a bottom tab bar and the
 * title text matched to whichever page is visible. The base activity receives the layout in
 * onCreate, and initViews, initBoot and initData set things up. initData reads the views found in
 * initViews and the fragment made in initBoot, so those two must run before it. Tab taps only move
 * the pager, and the pager's page-change callback then restyles the tab bar, so taps and swipes
 * reach the tab bar the same way.
 */
package dalbelia.com.dalbelia.vm.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.main.fragment.HomeFragment;
import dalbelia.com.dalbelia.vm.main.fragment.MessageFragment;
import dalbelia.com.dalbelia.vm.main.fragment.MoreFragment;
import dalbelia.com.dalbelia.vm.main.fragment.MyFragment;

import cn.trinea.android.common.base.CommonFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPagerActivity extends CommonFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * These indices must match the order in which initMainViewPager adds the fragments, because
	 * onClick and setBottomColor both use them as page positions.
	 */
	private static final int HOME_INDEX = 0;
	private static final int MESSAGE_INDEX = 1;
	private static final int CONSULT_INDEX = 2;
	private static final int MY_INDEX = 3;
	private LinearLayout lyTitleBack;
	private RelativeLayout rlTitleMore;
	private TextView tvTitle;
	private ImageView ivTitleMore,ivTitleBack;
	private ViewPager mViewPager;

	/**
	 * Backs the pager adapter, so its order is the page order; it is filled only in
	 * initMainViewPager.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();

	private HomeFragment homeFragment;
	private MessageFragment messageFragment;
	private MoreFragment moreFragment;
	private MyFragment myFragment;

	private ImageView ivMainHome, ivMainMessage, ivMainConsult, ivMainMy;
	private TextView tvMainHome, tvMainMessage, tvMainConsult, tvMainMy;
	private LinearLayout lyHome, lyMessage, lyConsult, lyMy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view ids looked up later in initViews belong to this layout, which is passed to the
		// base class here.
		super.onCreate(savedInstanceState, R.layout.activity_main_pager);
	}

	@Override
	public void initViews() {
		lyTitleBack = (LinearLayout) findView(R.id.ly_title_back);
		rlTitleMore = (RelativeLayout) findView(R.id.rl_title_more);
		tvTitle = (TextView) findView(R.id.tv_title);
		ivTitleMore = (ImageView) findView(R.id.iv_title_more);
		ivTitleBack=(ImageView)findView(R.id.iv_title_back);
		mViewPager = (ViewPager) findViewById(R.id.main_viewpager);


		ivMainHome = (ImageView) findView(R.id.iv_main_home);
		ivMainMessage = (ImageView) findView(R.id.iv_main_message);
		ivMainConsult = (ImageView) findView(R.id.iv_main_consult);
		ivMainMy = (ImageView) findView(R.id.iv_main_my);

		tvMainHome = (TextView) findView(R.id.tv_main_home);
		tvMainMessage = (TextView) findView(R.id.tv_main_message);
		tvMainConsult = (TextView) findView(R.id.tv_main_consult);
		tvMainMy = (TextView) findView(R.id.tv_main_my);

		lyHome = (LinearLayout) findView(R.id.ly_home);
		lyMessage = (LinearLayout) findView(R.id.ly_message);
		lyConsult = (LinearLayout) findView(R.id.ly_consult);
		lyMy = (LinearLayout) findView(R.id.ly_my);

		// All four tabs share this activity as their click listener, and onClick tells them apart
		// by view id.
		lyHome.setOnClickListener(this);
		lyMessage.setOnClickListener(this);
		lyConsult.setOnClickListener(this);
		lyMy.setOnClickListener(this);
	}

	@Override
	public void initEvents() {
	}

	@Override
	public void initBoot() {
		// initMainViewPager adds this instance as page 0, so it must exist before initData runs or
		// a null page would be added.
		homeFragment = new HomeFragment();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		SysBarUtils.setSYsTemBarColor(this, R.color.color_2282be);
		tvTitle.setText(R.string.main_home);
		// INVISIBLE rather than GONE keeps the back icon's space in the title bar while hiding it.
		ivTitleBack.setVisibility(View.INVISIBLE);
		initMainViewPager();
		// The pager opens on page 0 without reporting a page selection, so the tab bar is styled
		// for that page here.
		setBottomColor(0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setBottomColor(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void initMainViewPager() {
		// Each call appends four more pages, so this must run once; a second call would make
		// getCount return 8.
		fragmentList.add(homeFragment);
		fragmentList.add(new MessageFragment());
		fragmentList.add(new MoreFragment());
		fragmentList.add(new MyFragment());
		FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(
				getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {

				return fragmentList.get(position);
			}

			@Override
			public int getCount() {
				return fragmentList.size();
			}
		};
		mViewPager.setAdapter(mAdapter);
		// With four pages, a limit of 4 keeps every page's fragment alive once it is created,
		// instead of destroying pages that are far from the current one.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Resets all four tabs to the unselected look, then highlights only the tab at index and sets
	 * its title; an index outside 0 to 3 leaves every tab unselected and the title unchanged.
	 */
	private void setBottomColor(int index) {
		tvMainHome.setSelected(false);
		tvMainMessage.setSelected(false);
		tvMainConsult.setSelected(false);
		tvMainMy.setSelected(false);

		ivMainHome.setImageResource(R.mipmap.home_tab_sy_n);
		ivMainMessage.setImageResource(R.mipmap.home_tab_xx_n);
		ivMainConsult.setImageResource(R.mipmap.home_tab_zx_n);
		ivMainMy.setImageResource(R.mipmap.home_tab_wd_n);

		switch (index) {
			case HOME_INDEX:
				tvMainHome.setSelected(true);
				ivMainHome.setImageResource(R.mipmap.home_tab_sy_s);
                    tvTitle.setText(R.string.main_home);
				break;
			case MESSAGE_INDEX:
				tvMainMessage.setSelected(true);
				ivMainMessage.setImageResource(R.mipmap.home_tab_xx_s);
				tvTitle.setText(R.string.main_message);
				break;
			case CONSULT_INDEX:
				tvMainConsult.setSelected(true);
				ivMainConsult.setImageResource(R.mipmap.home_tab_zx_s);
				tvTitle.setText(R.string.main_consult);
				break;
			case MY_INDEX:
				tvMainMy.setSelected(true);
				ivMainMy.setImageResource(R.mipmap.home_tab_wd_s);
				tvTitle.setText(R.string.main_my);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.ly_home:
				// Passing false jumps to the page without animation; the pager's onPageSelected
				// then calls setBottomColor, and tapping the tab already shown changes nothing.
				mViewPager.setCurrentItem(HOME_INDEX, false);
				break;
			case R.id.ly_message:
				mViewPager.setCurrentItem(MESSAGE_INDEX, false);
				break;
			case R.id.ly_consult:
				mViewPager.setCurrentItem(CONSULT_INDEX, false);
				break;
			case R.id.ly_my:
				mViewPager.setCurrentItem(MY_INDEX, false);
				break;

		}

	}
}
