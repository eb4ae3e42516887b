/*
 * Loads one goods record and submits an out price for it, passing each data-manager call through
 * the base presenter's post with a subscriber bound to the attached view. Results go back to the
 * view: fetched detail goes to showDetailData, and completion of the price submission goes to
 * successSubmit.
 */
package com.galvidex.employee.ui.goods.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.goods.contract.GoodsDetailContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import javax.inject.Inject;

/**
 * @description: goods
 */
public class GoodsDetailPresenter extends RxPresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {

    private DataManager mDataManager;

    @Inject
    GoodsDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getDetail(String orderId) {
        // The view receives the bean only after the base subscriber's own onNext handling has run.
        post(mDataManager.getGoodsDetail(orderId), new CommonSubscriber<GoodsInfoBean>(mView) {
            @Override
            public void onNext(GoodsInfoBean goodsBean) {
                super.onNext(goodsBean);
                mView.showDetailData(goodsBean);
            }
        });
    }

    @Override
    public void submitOutPrice(String orderId, String latelyProductName, double outPrice) {
        // The submission yields no value, so success is signalled on completion rather than in
        // onNext.
        post(mDataManager.submitOutPrice(orderId, latelyProductName, outPrice), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }
}
