package cn.trinea.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import cn.trinea.android.common.util.JsonUtils;
import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.NetWorkUtil;
import cn.trinea.android.common.util.ToastUtils;
import cn.trinea.android.common.util.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * a common {@link BaseAdapter} adds some method easy to use such as "context","{@link #findView}", "ToastUtils",
 * "toJSONString" and so on, you can use it to do more things with less code
 * <p/>
 * 类 名 称：CommonAdapter
 * <p/>
 * 类 描 述：ListView、GridView等格式界面的adapter
 *
 * @param <T> type of the list items
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private Activity activity;
    private Resources res;
    private LayoutInflater layoutInflater;
    private List<T> list;

    public CommonAdapter(Activity activity, List<T> list) {
        init(activity, list);
    }

    public CommonAdapter(Activity activity, T[] array) {
        List<T> list = Arrays.asList(array);
        init(activity, list);
    }

    private void init(Activity activity, List<T> list) {
        this.activity = activity;
        this.res = activity.getResources();
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    public int getPosition(T item) {
        return list.indexOf(item);
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * get activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * equals to getActivity
     */
    public Context getContext() {
        return activity;
    }

    /**
     * get list
     */
    public List<T> getList() {
        return list;
    }

    /**
     * get res of activity
     */
    public Resources getRes() {
        return res;
    }

    /**
     * get the LayoutInflater of activity
     */
    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * get color from res
     */
    public int getColor(int id) {
        return res.getColor(id);
    }

    /**
     * get color from string, e.g "#000000"
     */
    public int getColor(String colorString) {
        return Color.parseColor(colorString);
    }

    /**
     * get drawable from res
     */
    public Drawable getDrawable(int id) {
        return res.getDrawable(id);
    }

    /**
     * Finds a view that was identified by the id attribute inside the given view.
     *
     * @param id the resource identifier of the view to find.
     * @return the view if found or null otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> V findView(View view, int id) {
        return (V) view.findViewById(id);
    }

    /**
     * get a view by id through {@link ViewHolder}
     */
    public static <V extends View> V get(View view, int id) {
        return ViewHolder.get(view, id);
    }

    /**
     * show toast from activity
     */
    public void showToast(String text) {
        ToastUtils.show(activity, text);
    }

    /**
     * return true if list is empty, else return false
     */
    public <V> boolean isEmpty(List<V> list) {
        return ListUtils.isEmpty(list);
    }

    /**
     * return true if list is not empty, else return false
     */
    public <V> boolean isNotEmpty(List<V> list) {
        return !isEmpty(list);
    }

    /**
     * if CharSequence is empty, str == null || str.length() == 0，return true if is empty, else return false
     */
    public boolean isEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence);
    }

    /***
     * if CharSequence is not empty, str != null && str.length() != 0，return true if is not empty, else return false
     */
    public boolean isNotEmpty(CharSequence charSequence) {
        return !isEmpty(charSequence);
    }

    /**
     * to json string
     */
    public String toJSONString(Object object) {
        return JsonUtils.toJSONString(object);
    }

    /**
     * parse Object from json string
     */
    public <V> V parseObject(String jsonString, Class<V> tClass) {
        return JsonUtils.parseObject(jsonString, tClass);
    }

    /**
     * get size of list
     */
    public <V> int getSize(List<V> list) {
        return ListUtils.getSize(list);
    }

    /**
     * start Activity without extras
     */
    public void startActivity(Class<?> tClass) {
        startActivity(tClass, null, 0);
    }

    /**
     * start Activity with extras
     */
    public void startActivity(Class<?> tClass, Bundle bundle) {
        startActivity(tClass, bundle, 0);
    }

    /**
     * start Activity with requestCode when Activity needs to return data
     */
    public void startActivity(Class<?> tClass, int requestCode) {
        startActivity(tClass, null, requestCode);
    }

    /**
     * start Activity with extras and requestCode when Activity needs to return data
     *
     * @param requestCode if==0, not startActivityForResult
     */
    public void startActivity(Class<?> tClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (requestCode == 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Whether there is a network connection
     */
    public boolean hasNetWork() {
        return NetWorkUtil.isNetworkConnected(activity);
    }
}
