/*
 * Renders a list of titled rows in which at most one row is expanded at a time. Tapping a row's
 * header toggles which row is expanded and redraws the list. The expanded row shows a horizontal
 * RecyclerView backed by a GalleryAdapter over the eight-entry list built in the constructor, and
 * a tap on a gallery cell shows that cell's position as a toast. currentItem is the only state
 * shared between rows: getView reads it and the header click listener writes it.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyMenuAdapter extends CommonAdapter<String> {
	
	private List<String> mDatas;
	
	/**
	 * Position of the expanded row; -1 means no row is expanded, so every second level starts
	 * hidden.
	 */
	private int currentItem = -1;
	private Activity context;
	private GalleryAdapter galleryAdapter;
	public ClassifyMenuAdapter(Activity context, List<String> datas) {
		super(context, datas);
		this.context = context;
		initDatas();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView=getLayoutInflater().inflate(R.layout.item_classify_menu, parent, false);
			viewHolder.tvClassifyTitle = (TextView) get(convertView, R.id.tv_classify_title);
			viewHolder.lyClassifyMenu = (LinearLayout) get(convertView, R.id.ly_classify_menu);
			viewHolder.lyClassifyItem = (LinearLayout) get(convertView, R.id.ly_c_item);
			viewHolder.rlClassify = (RecyclerView) get(convertView, R.id.rl_classify);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// The position is stored on the header so the click listener reads the row this recycled
		// view is bound to now, not the one it was first created for.
		viewHolder.lyClassifyMenu.setTag(position);
		viewHolder.tvClassifyTitle.setText(getList().get(position));
		if (currentItem == position) {
			viewHolder.lyClassifyItem.setVisibility(View.VISIBLE);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
			//设置RecyclerView 水平排列
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			viewHolder.rlClassify.setLayoutManager(linearLayoutManager);
			//设置 设配
			galleryAdapter = new GalleryAdapter(context,mDatas);
			viewHolder.rlClassify.setAdapter(galleryAdapter);
			galleryAdapter.setOnItemGameListener(new GalleryAdapter.ItemClickListener() {
				@Override
				public void onItemClick(int position) {
					showToast(position+"");
				}
			});
		}else {
			// Hiding must be explicit because a recycled view may come from the row that was
			// expanded.
			viewHolder.lyClassifyItem.setVisibility(View.GONE);
		}
		viewHolder.lyClassifyMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int p = (int)v.getTag();
				// Tapping the expanded row collapses it (currentItem 2, tap 2 → -1), and tapping
				// another row moves the expansion there; notifyDataSetChanged then rebinds the
				// visible rows.
				if (p == currentItem){
					currentItem = -1;
				}else {
					currentItem = p;
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private class ViewHolder{
		private TextView tvClassifyTitle;//1级目录 名
		private LinearLayout lyClassifyMenu;//一级目录
		private LinearLayout lyClassifyItem;//二级目录
		private RecyclerView rlClassify;//二级目录RecyclerView
	}

	/**
	 * 初始化数据
	 */
	private void initDatas()
	{
		// Eight entries give the gallery eight cells for whichever row is expanded.
		mDatas = new ArrayList<String>();
		mDatas.add("");
		mDatas.add("");
		mDatas.add("");
		mDatas.add("");
		mDatas.add("");
		mDatas.add("");
		mDatas.add("");
		mDatas.add("");
	}
}
