package cn.trinea.android.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.trinea.android.common.util.JsonUtils;
import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.NetWorkUtil;
import cn.trinea.android.common.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * a common {@link RecyclerView.Adapter} adds some method easy to use such as "{@link #findView}", "ToastUtils",
 * "toJSONString" and so on, you can use it to do more things with less code
 * <p/>
 * 类 名 称：CommonRecyclerAdapter
 * <p/>
 * 类 描 述：RecyclerView格式界面的adapter
 */
public abstract class CommonRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> list;
    private Activity activity;
    private Resources res;
    private LayoutInflater layoutInflater;

    public CommonRecyclerAdapter(Activity activity, List<T> list) {
        init(activity, list);
    }

    public CommonRecyclerAdapter(Activity activity, T[] array) {
        List<T> list = Arrays.asList(array);
        init(activity, list);
    }

    private void init(Activity activity, List<T> list) {
        this.list = list;
        this.activity = activity;
        this.res = activity.getResources();
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return ListUtils.getSize(list);
    }

    /**
     * get list
     */
    public List<T> getList() {
        return list;
    }

    /**
     * get activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * get the LayoutInflater of activity
     */
    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * get res of activity
     */
    public Resources getRes() {
        return res;
    }

    /**
     * get data at specified position of list
     */
    public T getItem(int position) {
        return list.get(position);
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
