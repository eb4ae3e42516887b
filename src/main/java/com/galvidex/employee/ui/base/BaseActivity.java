package com.galvidex.employee.ui.base;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvidex.employee.app.App;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.di.component.ActivityComponent;
import com.galvidex.employee.di.component.DaggerActivityComponent;
import com.galvidex.employee.di.module.ActivityModule;
import com.galvidex.employee.util.ToastUtil;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Base of every screen with a presenter. onCreate sets the layout, binds the views, lets the
 * subclass inject its presenter, attaches it, subscribes to RxBus (events arrive on the main thread
 * in onEventAccept) and then runs initUI and initEventAndData, in that order. onDestroy undoes it.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
        implements BaseView, RxBus.OnEventListener {

    /**
     * Null until the subclass's initInject runs. onCreate calls attachView right after it, so
     * every subclass must inject.
     */
    @Inject
    protected T mPresenter;

    private Unbinder mUnBinder;
    private Disposable mRxBusDisposable;
    private AlertDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding comes after setContentView, because the bound views only exist once the layout
        // is inflated.
        mUnBinder = ButterKnife.bind(this);
        // Must run before attachView, which dereferences mPresenter.
        initInject();
        mPresenter.attachView(this);
        mRxBusDisposable = RxBus.get().subscribe(this);
        initUI();
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        // Closes the spinner first, so the dialog is not left attached to a window that is going
        // away.
        hideLoading();
        // The presenter is detached before the views are unbound, so it stops reaching views that
        // are about to be nulled.
        mPresenter.detachView();
        mUnBinder.unbind();
        RxBus.get().release(mRxBusDisposable);
        super.onDestroy();
    }

    /**
     * Builds a new component on every call. Subclasses call it once, from initInject.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected void initUI() {
    }

    protected abstract void initEventAndData();

    /**
     * Every RxBus event reaches every open screen; subclasses call super and pick their codes.
     */
    @Override
    public void onEventAccept(int code, Object data) {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showMsg(msg);
    }

    /**
     * A spinner dialog over the screen; Back closes it, a touch outside does not.
     */
    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(this)
                    .setView(new ProgressBar(this))
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // No dialog is shown on a finishing screen, and a dialog that is already up is not shown
        // again.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading has ever run, since the dialog is created only on first
        // show.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
