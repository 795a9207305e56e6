/*
 * Stand-in for trinea android-common's CommonFragment (not served): a support-library Fragment
 * that inflates its view through bootView, then (once the view is made) runs initBoot, initViews,
 * initData, initEvents.
 */
package cn.trinea.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ToastUtils;

public abstract class CommonFragment extends Fragment {

    protected Activity activity;
    protected View view;

    public abstract View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initBoot();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initEvents();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = bootView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Runs after onCreateView has returned, so that views a subclass binds in its own
     * onCreateView (ButterKnife, after super.onCreateView) are there for the init steps.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBoot();
        initViews();
        initData(savedInstanceState);
        initEvents();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) view.findViewById(id);
    }

    public void showToast(String text) {
        ToastUtils.show(activity, text);
    }

    public void showToast(int resId) {
        ToastUtils.show(activity, getString(resId));
    }

    public void startActivity(Class<?> tClass) {
        startActivity(tClass, null);
    }

    public void startActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(activity, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
