/*
 * Supplies the home screen: it builds the menu grid from the stored user type, dials the stored
 * customer-service number after a permission check, and fetches notices and the pending count.
 * initMenuList runs synchronously and reads only preferences and resources. The other methods go
 * through addSubscribe, postList or post and report back through the view.
 */
package com.galvidex.employee.ui.home.presenter;

import android.Manifest;
import android.content.Context;

import com.galvidex.employee.R;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.AuditflowCountInfoBean;
import com.galvidex.employee.model.bean.MenuInfoBean;
import com.galvidex.employee.model.bean.NoticeInfoBean;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.HomeContract;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    HomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public List<MenuInfoBean> initMenuList(Context context) {
        // Driver and staff share the first four entries, and staff gets four more. Staff therefore
        // sees eight entries, a driver four, and any other or missing type an empty list.
        List<MenuInfoBean> menuList = new ArrayList<>();
        // The type is read from preferences on every call, so a changed stored type affects the
        // next build.
        String userType = PreferenceUtils.getString("file_user_info", "user_info_type_info");
        if (StringUtils.stringIsEquals(UserType.USER_DRIVER.getType(), userType) ||
                StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), userType)) {
            menuList.add(new MenuInfoBean(context.getString(R.string.menu_bxsq), MenuInfoBean.TYPE_BXSQ, R.mipmap.icon_bxsq));
            menuList.add(new MenuInfoBean(context.getString(R.string.menu_qjsq), MenuInfoBean.TYPE_QJSQ, R.mipmap.icon_qjsq));
            menuList.add(new MenuInfoBean(context.getString(R.string.menu_clwx), MenuInfoBean.TYPE_CLWX, R.mipmap.icon_clwx));
            menuList.add(new MenuInfoBean(context.getString(R.string.menu_jysq), MenuInfoBean.TYPE_JYSQ, R.mipmap.icon_jysq));

            // The staff-only entries are appended after the shared ones, so they always follow
            // those four in the returned list.
            if (StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), userType)) {
                menuList.add(new MenuInfoBean(context.getString(R.string.menu_bdk), MenuInfoBean.TYPE_BDK, R.mipmap.icon_bdk));
                menuList.add(new MenuInfoBean(context.getString(R.string.menu_ycsq), MenuInfoBean.TYPE_YCSQ, R.mipmap.icon_ycsq));
                menuList.add(new MenuInfoBean(context.getString(R.string.menu_scgy), MenuInfoBean.TYPE_SCGY, R.mipmap.icon_scgy));
                menuList.add(new MenuInfoBean(context.getString(R.string.menu_wcsq), MenuInfoBean.TYPE_WCSQ, R.mipmap.icon_wcsq));
            }
        }
        return menuList;
    }

    @Override
    public void checkCallPhonePermissions(RxPermissions rxPermissions) {
        addSubscribe(false, rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // The number is read when the grant arrives, not when the method is
                        // called, and is passed to the view exactly as stored.
                        String servicePhone = PreferenceUtils.getString("file_common", "customer_service");
                        mView.callServicePhone(servicePhone);
                    } else {
                        mView.showErrorMsg("拨打电话权限未开启～");
                    }
                }));
    }

    @Override
    public void queryNoticeList() {
        postList(mDataManager.getNoticeList(), new CommonSubscriber<List<NoticeInfoBean>>(mView) {

            @Override
            public void onNext(List<NoticeInfoBean> data) {
                super.onNext(data);
                mView.showNoticeList(data);
            }
        });
    }

    @Override
    public void getPendingCount() {
        // Unlike queryNoticeList, which uses the two-argument postList, this passes false as the
        // first argument to post.
        post(false,mDataManager.getPendingCount(), new CommonSubscriber<AuditflowCountInfoBean>(mView) {

            @Override
            public void onNext(AuditflowCountInfoBean data) {
                super.onNext(data);
                mView.showPendingCount(data);
            }
        });
    }
}
