package com.galvidex.employee.ui.base;

/**
 * What every screen offers its presenter besides its own contract.
 */
public interface BaseView {

    void showErrorMsg(String msg);

    void showLoading();

    /**
     * BaseFragment calls this on every onDestroyView, even when nothing is showing.
     */
    void hideLoading();
}
