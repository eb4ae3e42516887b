/*
 * Declares the Dagger component that injects activities, one overload per activity class, and
 * exposes the Activity binding through getActivity.
 */
package com.galvidex.employee.di.component;

import android.app.Activity;

import com.galvidex.employee.di.module.ActivityModule;
import com.galvidex.employee.di.scope.ActivityScope;
import com.galvidex.employee.ui.approval.activity.ApplyAttendanceActivity;
import com.galvidex.employee.ui.approval.activity.ApplyCarForPublicUseActivity;
import com.galvidex.employee.ui.approval.activity.ApplyCarRepairActivity;
import com.galvidex.employee.ui.approval.activity.ApplyDetailActivity;
import com.galvidex.employee.ui.approval.activity.ApplyExpenseAccountActivity;
import com.galvidex.employee.ui.approval.activity.ApplyLeaveActivity;
import com.galvidex.employee.ui.approval.activity.ApplyRefuelingActivity;
import com.galvidex.employee.ui.approval.activity.ApplyTravelActivity;
import com.galvidex.employee.ui.approval.activity.ApplyUseCarActivity;
import com.galvidex.employee.ui.approval.activity.ApprovalDetailActivity;
import com.galvidex.employee.ui.approval.activity.MyApplyActivity;
import com.galvidex.employee.ui.approval.activity.MyApprovalIndexActivity;
import com.galvidex.employee.ui.goods.activity.GoodsDetailActivity;
import com.galvidex.employee.ui.home.activity.DataOrderListActivity;
import com.galvidex.employee.ui.home.activity.DataStatisticsActivity;
import com.galvidex.employee.ui.home.activity.DataWaybillListActivity;
import com.galvidex.employee.ui.home.activity.EmployeeListActivity;
import com.galvidex.employee.ui.home.activity.FeedbackActivity;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.home.activity.SettingActivity;
import com.galvidex.employee.ui.login.activity.DriverRegisterActivity;
import com.galvidex.employee.ui.login.activity.LoginActivity;
import com.galvidex.employee.ui.login.activity.RegisterActivity;
import com.galvidex.employee.ui.message.activity.MessageListActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillAbnormalUploadActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillDetailActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillLoadActivity;
import com.galvidex.employee.ui.web.activity.WebViewActivity;

import dagger.Component;

/**
 * Bindings scoped with ActivityScope are kept once per component instance. AppComponent is a
 * component dependency, so only objects it exposes through its own provision methods can be used
 * here, alongside the bindings declared in ActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Provision method that returns the Activity bound by ActivityModule, so code holding the
     * component can reach the activity without a reference of its own.
     */
    Activity getActivity();

    /**
     * Dagger chooses members injection by the declared parameter type, so each activity needs its
     * own overload. Passing an activity through an overload for one of its supertypes would leave
     * the activity's own injected fields unset.
     */
    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(DriverRegisterActivity activity);

    void inject(EmployeeListActivity activity);

    void inject(MainActivity activity);

    void inject(SettingActivity activity);

    void inject(FeedbackActivity activity);

    void inject(DataWaybillListActivity activity);

    void inject(DataOrderListActivity activity);

    void inject(DataStatisticsActivity activity);

    void inject(GoodsDetailActivity activity);

    void inject(WebViewActivity activity);

    void inject(MessageListActivity activity);

    void inject(WaybillLoadActivity activity);

    void inject(WaybillDetailActivity activity);

    void inject(WaybillAbnormalUploadActivity activity);

    void inject(MyApplyActivity activity);

    void inject(ApplyUseCarActivity activity);

    void inject(ApplyCarRepairActivity activity);

    void inject(ApplyCarForPublicUseActivity activity);

    void inject(ApplyTravelActivity activity);

    void inject(ApplyAttendanceActivity activity);

    void inject(ApplyRefuelingActivity activity);

    void inject(ApplyLeaveActivity activity);

    void inject(ApplyExpenseAccountActivity activity);

    void inject(ApplyDetailActivity activity);

    void inject(ApprovalDetailActivity activity);

    /**
     * A new activity that relies on injected fields needs an overload added alongside these. No
     * catch-all Activity overload exists here to fall back on.
     */
    void inject(MyApprovalIndexActivity activity);

}
