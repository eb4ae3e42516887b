package com.galvidex.employee.widget.rx;

import android.text.TextUtils;

import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.http.ApiException;
import com.galvidex.employee.http.HttpCode;
import com.galvidex.employee.ui.base.BaseView;
import com.galvidex.employee.util.UserInfoUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;

/**
 * Subscriber of the presenters' requests. Subclasses override onNext (payloads) or onComplete (Void
 * requests) and call super first; failures are handled here: the loading indicator is hidden and
 * the message goes to the view. The view is kept under its own private name, since the anonymous
 * subclasses in the presenters use mView and other presenter names of their own.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mBaseView;

    protected CommonSubscriber(BaseView view) {
        this.mBaseView = view;
    }

    /**
     * Empty so subclasses can call super. The loading indicator is hidden in onComplete, so it
     * stays up until the stream ends.
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
        if (mBaseView != null) {
            mBaseView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Printed before the null check, so failures of requests without a view still reach the
        // log.
        e.printStackTrace();
        if (mBaseView == null) {
            // Without a view only the stack trace is printed; the sign-out and online codes are
            // then not acted on either.
            return;
        }
        mBaseView.hideLoading();
        // Both special codes still show the server's message; an empty message falls back to the
        // generic text.
        if (e instanceof ApiException) {
            if (((ApiException) e).getCode() == HttpCode.SINGLE_LOGIN) {
                // The session is gone on the server: sign out and back to the login screen.
                UserInfoUtil.doSingleSignOn();
            } else if (((ApiException) e).getCode() == HttpCode.ONLINE_OFFLINE) {
                // The server kept the user online: the mine tab sets its switch back on.
                RxBus.get().send(RxBus.Code.ONLINE_STATUS_OFFLINE_ERROR);
            }
            mBaseView.showErrorMsg(TextUtils.isEmpty(e.getMessage()) ? "请求失败，请稍后重试" : e.getMessage());
        } else if (e instanceof IOException) {
            // IOException covers no network, timeouts and dropped connections.
            mBaseView.showErrorMsg("网络连接失败，请检查网络");
        } else {
            mBaseView.showErrorMsg("请求失败，请稍后重试");
        }
    }
}
