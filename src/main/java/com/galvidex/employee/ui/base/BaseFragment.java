package com.galvidex.employee.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.galvidex.employee.app.App;
import com.galvidex.employee.di.component.DaggerFragmentComponent;
import com.galvidex.employee.di.component.FragmentComponent;
import com.galvidex.employee.di.module.FragmentModule;
import com.galvidex.employee.util.ToastUtil;

import javax.inject.Inject;

/**
 * Fragment base with a presenter: the presenter is injected and attached once the view is bound
 * and before initUI, so initUI may already call it; it is detached when the view is destroyed.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    private AlertDialog mLoadingDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Injection must come first, because mPresenter is null until initInject runs. attachView
        // must come before super.onViewCreated, because that call runs initUI and
        // initEventAndData.
        initInject();
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Any loading dialog still showing is closed before the presenter lets go of the view.
        hideLoading();
        mPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Each call builds a new component, tied to this fragment through FragmentModule.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * Runs again on every onViewCreated, so a recreated view gets a newly injected presenter.
     */
    protected abstract void initInject();

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showMsg(msg);
    }

    /**
     * A spinner dialog over the host screen; Back closes it, a touch outside does not.
     */
    @Override
    public void showLoading() {
        // Built once per fragment and reused; a second call while it shows leaves a single dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(getActivity())
                    .setView(new ProgressBar(getActivity()))
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
