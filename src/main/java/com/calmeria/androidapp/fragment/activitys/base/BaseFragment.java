/*
 * Base fragment that inflates its layout from getLayoutId only once, binds views with ButterKnife
 * and then hands them to initViews. Lazy loading depends on two flags: onViewCreated sets
 * viewCreated, and setUserVisibleHint sets userVisible. Each of these paths calls lazyLoad, so a
 * subclass that checks both flags loads whenever the later of the two events arrives. The dialog
 * and toast helpers forward to the host BaseActivity, and only while the fragment is added and not
 * being removed.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.data.entities.User;

public abstract class BaseFragment extends Fragment {

    protected boolean userVisible;
    protected boolean viewCreated;
    public BaseActivity activity;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getBaseActivity();
        // The root view is inflated once and kept after the view is destroyed, so a later
        // onCreateView returns the same views with their state.
        if (rootView == null) {
            rootView = inflateView(inflater, container);

        }
        // A reused root may still be attached to its old container. Detaching it first avoids the
        // framework's error when it adds a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initViews, so subclasses can use their @Bind fields there.
        // Binding is released again in onDestroyView.
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: container only supplies layout params, and the fragment framework
        // attaches the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    private boolean isActive() {
        return isAdded() && !isRemoving();
    }

    /**
     * 公开实例化的activity
     */
    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the host is not a BaseActivity. Before the
        // fragment is attached, getActivity gives null, which is not cached, so a later call tries
        // again.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        return activity;
    }

    public User getUser() {
        return AnjdApplication.getInstance().loadUserFromPrefs();
    }

    public void showMessage(String msg) {
        // The isActive guard makes this a no-op while the fragment is detached or being removed.
        if (this.isActive()) {
            BaseActivity activity = this.getBaseActivity();
            if (null != activity) {
                activity.showProgressDialog(msg);
            }
        }
    }

    public void showDefaultMessage() {
        showMessage("");
    }

    public void hideLoading() {
        if (this.isActive()) {
            BaseActivity activity = this.getBaseActivity();
            if (null != activity) {
                activity.hideProgressDialog();
            }
        }
    }

    public void showMessageRes(int resId) {
        if (this.isActive()) {
            BaseActivity activity = this.getBaseActivity();
            if (null != activity) {
                activity.showToastRes(resId);
            }
        }
    }

    public void showErrorMessage(String msg) {
        if (this.isActive()) {
            BaseActivity activity = this.getBaseActivity();
            if (null != activity) {
                activity.showToast(msg);
            }
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view, Bundle savedInstanceState);

}
