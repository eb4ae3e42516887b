/*
 * Declares the contract between the goods detail screen and its presenter. The presenter loads an
 * order by id and submits a price offer, then reports back through showDetailData and
 * successSubmit.
 */
package com.galvidex.employee.ui.goods.contract;

import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

public interface GoodsDetailContract {

    interface View extends BaseView {
        void showDetailData(GoodsInfoBean goodsInfoBean);

        void successSubmit();
    }

    interface Presenter extends BasePresenter<GoodsDetailContract.View> {
        void getDetail(String orderId);
        void submitOutPrice(String orderId, String latelyProductName, double amount);
    }
}
