/*
 * Holds only the injected DataManager and adds no behaviour beyond what RxPresenter and the
 * contract already give.
 */
package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.waybill.contract.WaybillIndexContract;

import javax.inject.Inject;

public class WaybillIndexPresenter extends RxPresenter<WaybillIndexContract.View> implements WaybillIndexContract.Presenter {
    private DataManager mDataManager;

    @Inject
    WaybillIndexPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

}
