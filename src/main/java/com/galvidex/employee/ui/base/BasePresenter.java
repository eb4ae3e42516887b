package com.galvidex.employee.ui.base;

/**
 * A presenter works for one view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * BaseFragment calls this before initUI.
     */
    void attachView(T view);

    /**
     * BaseFragment calls this from onDestroyView.
     */
    void detachView();
}
