package com.galvidex.employee.ui.base;

import com.galvidex.employee.http.ApiException;
import com.galvidex.employee.http.HttpCode;
import com.galvidex.employee.http.response.RowsHttpResponse;
import com.galvidex.employee.http.response.StrategyHttpResponse;
import com.galvidex.employee.http.response.TokenHttpResponse;
import com.galvidex.employee.util.RxUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the presenters. The post methods run a request on the io threads, unwrap its envelope
 * and deliver on the main thread: code 200 gives the payload to onNext (nothing when it is null, as
 * for Void, so only onComplete runs); any other code ends in onError with an ApiException carrying
 * msg. Every subscription is disposed in detachView.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(T view) {
        // Attaching does not touch subscriptions left from earlier; only detachView disposes them.
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is dropped before disposal. Code that runs later finds mView null and must
        // check it, as addSubscribe does.
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear disposes every subscription but keeps the container usable, so a presenter
            // attached again can still add requests.
            mCompositeDisposable.clear();
        }
    }

    /**
     * Keeps the subscription until detachView; isShowLoading first shows the view's loading
     * indicator, which CommonSubscriber hides when the request ends.
     */
    protected void addSubscribe(boolean isShowLoading, Disposable disposable) {
        // With no view attached, no indicator is shown, but the request still runs.
        if (isShowLoading && mView != null) {
            mView.showLoading();
        }
        if (mCompositeDisposable == null) {
            // Created lazily on the first request.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Emits data, with the loading indicator.
     */
    protected <D> void post(Flowable<StrategyHttpResponse<D>> flowable, CommonSubscriber<D> subscriber) {
        post(true, flowable, subscriber);
    }

    /**
     * Emits data; false runs the request without the loading indicator.
     */
    protected <D> void post(boolean isShowLoading, Flowable<StrategyHttpResponse<D>> flowable, CommonSubscriber<D> subscriber) {
        // flatMap turns the envelope into the payload or an error before the result is sent to the
        // main thread.
        addSubscribe(isShowLoading, flowable
                .flatMap(response -> result(response.getCode(), response.getMsg(), response.getData()))
                .compose(RxUtil.<D>rxSchedulerHelper())
                .subscribeWith(subscriber));
    }

    /**
     * Emits rows, an empty list when the response has none.
     */
    protected <D> void postList(Flowable<RowsHttpResponse<List<D>>> flowable, CommonSubscriber<List<D>> subscriber) {
        addSubscribe(true, flowable
                .flatMap(response -> result(response.getCode(), response.getMsg(),
                        response.getRows() == null ? new ArrayList<D>() : response.getRows()))
                .compose(RxUtil.<List<D>>rxSchedulerHelper())
                .subscribeWith(subscriber));
    }

    /**
     * Emits the token of login and register.
     */
    protected <D> void postToken(Flowable<TokenHttpResponse<D>> flowable, CommonSubscriber<D> subscriber) {
        addSubscribe(true, flowable
                .flatMap(response -> result(response.getCode(), response.getMsg(), response.getToken()))
                .compose(RxUtil.<D>rxSchedulerHelper())
                .subscribeWith(subscriber));
    }

    private static <D> Flowable<D> result(int code, String msg, D payload) {
        // Any code other than HttpCode.SUCCESS is an error, even when data is present.
        if (code != HttpCode.SUCCESS) {
            return Flowable.error(new ApiException(code, msg));
        }
        // RxJava 2 does not allow null items, so a null payload completes without onNext.
        return payload == null ? Flowable.<D>empty() : Flowable.just(payload);
    }
}
