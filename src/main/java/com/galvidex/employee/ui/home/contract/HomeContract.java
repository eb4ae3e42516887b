/*
 * Pairs the home screen with its presenter: initMenuList returns the menu items directly from a
 * Context, while pending counts and notices are fetched and come back through showPendingCount and
 * showNoticeList; callServicePhone is the view's dialer hook after a permission check.
 */
package com.galvidex.employee.ui.home.contract;

import android.content.Context;

import com.galvidex.employee.model.bean.AuditflowCountInfoBean;
import com.galvidex.employee.model.bean.MenuInfoBean;
import com.galvidex.employee.model.bean.NoticeInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        void showPendingCount(AuditflowCountInfoBean pendingCount);

        void callServicePhone(String servicePhone);

        void showNoticeList(List<NoticeInfoBean> noticeInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {

        List<MenuInfoBean> initMenuList(Context context);

        void getPendingCount();

        void checkCallPhonePermissions(RxPermissions rxPermissions);

        void queryNoticeList();
    }
}
