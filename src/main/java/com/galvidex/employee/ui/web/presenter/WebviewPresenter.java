package com.galvidex.employee.ui.web.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.web.contract.WebviewContract;

import javax.inject.Inject;

/**
 * Presenter for the web page screen. The page is loaded by the WebView itself, so it holds only
 * the DataManager and has no requests of its own.
 */
public class WebviewPresenter extends RxPresenter<WebviewContract.View> implements WebviewContract.Presenter {

    private DataManager mDataManager;

    /**
     * Built by WebviewPresenter_Factory, which passes the DataManager and then injects members.
     */
    @Inject
    WebviewPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
