/*
 * Builds the dependency graph for one activity's lifetime and injects a presenter into each of 28
 * activity screens. A Builder collects an ActivityModule and an AppComponent and refuses to build
 * unless both are set. The constructor then runs initialize and initialize1 in that order to fill
 * every provider and injector field. All presenter factories share one DataManager provider that
 * asks the AppComponent each time. Each screen uses the same three-step chain: a presenter
 * factory, a BaseActivity members injector that sets the presenter, and a delegating injector. The
 * matching inject overload runs that chain on the activity it is passed.
 */
package com.galvidex.employee.di.component;

import android.app.Activity;

import com.galvidex.employee.di.module.ActivityModule;
import com.galvidex.employee.di.module.ActivityModule_ProvideActivityFactory;
import com.galvidex.employee.model.DataManager;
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
import com.galvidex.employee.ui.approval.presenter.Apply2AttendancePresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2AttendancePresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2CarForPublicUsePresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2CarForPublicUsePresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2CarRepairPresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2CarRepairPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2ExpenseAccountPresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2ExpenseAccountPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2LeavePresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2LeavePresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2RefuelingPresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2RefuelingPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2TravelPresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2TravelPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.Apply2UseCarPresenter;
import com.galvidex.employee.ui.approval.presenter.Apply2UseCarPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.ApplyDetailPresenter;
import com.galvidex.employee.ui.approval.presenter.ApplyDetailPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.ApprovalDetailPresenter;
import com.galvidex.employee.ui.approval.presenter.ApprovalDetailPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.MyApplyPresenter;
import com.galvidex.employee.ui.approval.presenter.MyApplyPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.MyApprovalIndexPresenter;
import com.galvidex.employee.ui.approval.presenter.MyApprovalIndexPresenter_Factory;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.base.BaseActivity_MembersInjector;
import com.galvidex.employee.ui.goods.activity.GoodsDetailActivity;
import com.galvidex.employee.ui.goods.presenter.GoodsDetailPresenter;
import com.galvidex.employee.ui.goods.presenter.GoodsDetailPresenter_Factory;
import com.galvidex.employee.ui.home.activity.DataOrderListActivity;
import com.galvidex.employee.ui.home.activity.DataStatisticsActivity;
import com.galvidex.employee.ui.home.activity.DataWaybillListActivity;
import com.galvidex.employee.ui.home.activity.EmployeeListActivity;
import com.galvidex.employee.ui.home.activity.FeedbackActivity;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.home.activity.SettingActivity;
import com.galvidex.employee.ui.home.presenter.DataOrderListPresenter;
import com.galvidex.employee.ui.home.presenter.DataOrderListPresenter_Factory;
import com.galvidex.employee.ui.home.presenter.DataStatisticsPresenter;
import com.galvidex.employee.ui.home.presenter.DataStatisticsPresenter_Factory;
import com.galvidex.employee.ui.home.presenter.DataWaybillListPresenter;
import com.galvidex.employee.ui.home.presenter.DataWaybillListPresenter_Factory;
import com.galvidex.employee.ui.home.presenter.EmployeeListPresenter;
import com.galvidex.employee.ui.home.presenter.EmployeeListPresenter_Factory;
import com.galvidex.employee.ui.home.presenter.FeedbackPresenter;
import com.galvidex.employee.ui.home.presenter.FeedbackPresenter_Factory;
import com.galvidex.employee.ui.home.presenter.MainPresenter;
import com.galvidex.employee.ui.home.presenter.MainPresenter_Factory;
import com.galvidex.employee.ui.home.presenter.SettingPresenter;
import com.galvidex.employee.ui.home.presenter.SettingPresenter_Factory;
import com.galvidex.employee.ui.login.activity.DriverRegisterActivity;
import com.galvidex.employee.ui.login.activity.LoginActivity;
import com.galvidex.employee.ui.login.activity.RegisterActivity;
import com.galvidex.employee.ui.login.presenter.DriverRegisterPresenter;
import com.galvidex.employee.ui.login.presenter.DriverRegisterPresenter_Factory;
import com.galvidex.employee.ui.login.presenter.LoginPresenter;
import com.galvidex.employee.ui.login.presenter.LoginPresenter_Factory;
import com.galvidex.employee.ui.login.presenter.RegisterPresenter;
import com.galvidex.employee.ui.login.presenter.RegisterPresenter_Factory;
import com.galvidex.employee.ui.message.activity.MessageListActivity;
import com.galvidex.employee.ui.message.presenter.MessageListPresenter;
import com.galvidex.employee.ui.message.presenter.MessageListPresenter_Factory;
import com.galvidex.employee.ui.waybill.activity.WaybillAbnormalUploadActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillDetailActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillLoadActivity;
import com.galvidex.employee.ui.waybill.presenter.WaybillAbnormalUploadPresenter;
import com.galvidex.employee.ui.waybill.presenter.WaybillAbnormalUploadPresenter_Factory;
import com.galvidex.employee.ui.waybill.presenter.WaybillDetailPresenter;
import com.galvidex.employee.ui.waybill.presenter.WaybillDetailPresenter_Factory;
import com.galvidex.employee.ui.waybill.presenter.WaybillLoadPresenter;
import com.galvidex.employee.ui.waybill.presenter.WaybillLoadPresenter_Factory;
import com.galvidex.employee.ui.web.activity.WebViewActivity;
import com.galvidex.employee.ui.web.presenter.WebviewPresenter;
import com.galvidex.employee.ui.web.presenter.WebviewPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one wiring chain per screen plus two shared providers. Every field is assigned once during
 * construction and only read afterwards, so an inject call can rely on its chain being complete by
 * the time build() returns.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Wraps the module's activity factory in a ScopedProvider, so the first Activity it supplies
     * is cached and returned by every later getActivity call on this component.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * The single DataManager source passed to all 28 presenter factories. Replacing it would
     * change what every presenter receives.
     */
    private Provider<DataManager> getDataManagerProvider;
    /**
     * The first link of the MainActivity chain. The fields that follow repeat the same triple
     * (presenter provider, base-class injector, delegating injector) for each screen, with the
     * numbered baseActivityMembersInjector suffix counting up in the same order.
     */
    private Provider<MainPresenter> mainPresenterProvider;
    /**
     * Sets the presenter on the BaseActivity part of a MainActivity using mainPresenterProvider.
     * The unnumbered name belongs to the first screen; later screens use suffixes 1 to 27.
     */
    private MembersInjector<BaseActivity<MainPresenter>> baseActivityMembersInjector;
    /**
     * Passes the work on to baseActivityMembersInjector, because the concrete activity adds no
     * injected members of its own beyond those in its base class.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjector1;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<WebviewPresenter> webviewPresenterProvider;
    private MembersInjector<BaseActivity<WebviewPresenter>> baseActivityMembersInjector2;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    private Provider<WaybillDetailPresenter> waybillDetailPresenterProvider;
    private MembersInjector<BaseActivity<WaybillDetailPresenter>> baseActivityMembersInjector3;
    private MembersInjector<WaybillDetailActivity> waybillDetailActivityMembersInjector;
    private Provider<RegisterPresenter> registerPresenterProvider;
    private MembersInjector<BaseActivity<RegisterPresenter>> baseActivityMembersInjector4;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private Provider<DriverRegisterPresenter> driverRegisterPresenterProvider;
    private MembersInjector<BaseActivity<DriverRegisterPresenter>> baseActivityMembersInjector5;
    private MembersInjector<DriverRegisterActivity> driverRegisterActivityMembersInjector;
    private Provider<MyApplyPresenter> myApplyPresenterProvider;
    private MembersInjector<BaseActivity<MyApplyPresenter>> baseActivityMembersInjector6;
    private MembersInjector<MyApplyActivity> myApplyActivityMembersInjector;
    private Provider<MyApprovalIndexPresenter> myApprovalIndexPresenterProvider;
    private MembersInjector<BaseActivity<MyApprovalIndexPresenter>> baseActivityMembersInjector7;
    private MembersInjector<MyApprovalIndexActivity> myApprovalIndexActivityMembersInjector;
    private Provider<ApplyDetailPresenter> applyDetailPresenterProvider;
    private MembersInjector<BaseActivity<ApplyDetailPresenter>> baseActivityMembersInjector8;
    private MembersInjector<ApplyDetailActivity> applyDetailActivityMembersInjector;
    private Provider<ApprovalDetailPresenter> approvalDetailPresenterProvider;
    private MembersInjector<BaseActivity<ApprovalDetailPresenter>> baseActivityMembersInjector9;
    private MembersInjector<ApprovalDetailActivity> approvalDetailActivityMembersInjector;
    /**
     * Field ordering here follows the order of the initialize steps rather than the package
     * layout. It keeps the ApplyLeaveActivity chain beside its Apply2LeavePresenter provider.
     */
    private Provider<Apply2LeavePresenter> apply2LeavePresenterProvider;
    private MembersInjector<BaseActivity<Apply2LeavePresenter>> baseActivityMembersInjector10;
    private MembersInjector<ApplyLeaveActivity> applyLeaveActivityMembersInjector;
    private Provider<Apply2AttendancePresenter> apply2AttendancePresenterProvider;
    private MembersInjector<BaseActivity<Apply2AttendancePresenter>> baseActivityMembersInjector11;
    private MembersInjector<ApplyAttendanceActivity> applyAttendanceActivityMembersInjector;
    private Provider<Apply2CarForPublicUsePresenter> apply2CarForPublicUsePresenterProvider;
    private MembersInjector<BaseActivity<Apply2CarForPublicUsePresenter>> baseActivityMembersInjector12;
    private MembersInjector<ApplyCarForPublicUseActivity> applyCarForPublicUseActivityMembersInjector;
    private Provider<Apply2CarRepairPresenter> apply2CarRepairPresenterProvider;
    private MembersInjector<BaseActivity<Apply2CarRepairPresenter>> baseActivityMembersInjector13;
    private MembersInjector<ApplyCarRepairActivity> applyCarRepairActivityMembersInjector;
    private Provider<Apply2ExpenseAccountPresenter> apply2ExpenseAccountPresenterProvider;
    private MembersInjector<BaseActivity<Apply2ExpenseAccountPresenter>> baseActivityMembersInjector14;
    private MembersInjector<ApplyExpenseAccountActivity> applyExpenseAccountActivityMembersInjector;
    private Provider<Apply2RefuelingPresenter> apply2RefuelingPresenterProvider;
    private MembersInjector<BaseActivity<Apply2RefuelingPresenter>> baseActivityMembersInjector15;
    private MembersInjector<ApplyRefuelingActivity> applyRefuelingActivityMembersInjector;
    private Provider<Apply2UseCarPresenter> apply2UseCarPresenterProvider;
    private MembersInjector<BaseActivity<Apply2UseCarPresenter>> baseActivityMembersInjector16;
    private MembersInjector<ApplyUseCarActivity> applyUseCarActivityMembersInjector;
    /**
     * The provider is assigned at the end of initialize, but its base injector and delegating
     * injector are only assigned at the start of initialize1. All three must be set before the
     * travel screen can be injected.
     */
    private Provider<Apply2TravelPresenter> apply2TravelPresenterProvider;
    private MembersInjector<BaseActivity<Apply2TravelPresenter>> baseActivityMembersInjector17;
    private MembersInjector<ApplyTravelActivity> applyTravelActivityMembersInjector;
    private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;
    private MembersInjector<BaseActivity<GoodsDetailPresenter>> baseActivityMembersInjector18;
    private MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;
    private Provider<WaybillAbnormalUploadPresenter> waybillAbnormalUploadPresenterProvider;
    private MembersInjector<BaseActivity<WaybillAbnormalUploadPresenter>> baseActivityMembersInjector19;
    private MembersInjector<WaybillAbnormalUploadActivity> waybillAbnormalUploadActivityMembersInjector;
    private Provider<WaybillLoadPresenter> waybillLoadPresenterProvider;
    private MembersInjector<BaseActivity<WaybillLoadPresenter>> baseActivityMembersInjector20;
    private MembersInjector<WaybillLoadActivity> waybillLoadActivityMembersInjector;
    private Provider<MessageListPresenter> messageListPresenterProvider;
    private MembersInjector<BaseActivity<MessageListPresenter>> baseActivityMembersInjector21;
    private MembersInjector<MessageListActivity> messageListActivityMembersInjector;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<BaseActivity<FeedbackPresenter>> baseActivityMembersInjector22;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
    private Provider<EmployeeListPresenter> employeeListPresenterProvider;
    private MembersInjector<BaseActivity<EmployeeListPresenter>> baseActivityMembersInjector23;
    private MembersInjector<EmployeeListActivity> employeeListActivityMembersInjector;
    private Provider<DataStatisticsPresenter> dataStatisticsPresenterProvider;
    private MembersInjector<BaseActivity<DataStatisticsPresenter>> baseActivityMembersInjector24;
    private MembersInjector<DataStatisticsActivity> dataStatisticsActivityMembersInjector;
    private Provider<SettingPresenter> settingPresenterProvider;
    private MembersInjector<BaseActivity<SettingPresenter>> baseActivityMembersInjector25;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;
    private Provider<DataOrderListPresenter> dataOrderListPresenterProvider;
    private MembersInjector<BaseActivity<DataOrderListPresenter>> baseActivityMembersInjector26;
    private MembersInjector<DataOrderListActivity> dataOrderListActivityMembersInjector;
    private Provider<DataWaybillListPresenter> dataWaybillListPresenterProvider;
    private MembersInjector<BaseActivity<DataWaybillListPresenter>> baseActivityMembersInjector27;
    /**
     * The last chain. The builder-populated constructor fills it as the final step of initialize1.
     */
    private MembersInjector<DataWaybillListActivity> dataWaybillListActivityMembersInjector;

    /**
     * The constructor is private, so Builder.build() is the only way to create an instance, and
     * its null checks have already passed when this runs.
     */
    private DaggerActivityComponent(Builder builder) {
        // Must run first because it creates getDataManagerProvider and
        // apply2TravelPresenterProvider, and initialize1 reads both of them.
        initialize(builder);
        // Completes the chains that initialize leaves unfinished, starting with the travel
        // screen's base injector.
        initialize1(builder);
    }

    /**
     * Returns a fresh, empty Builder. Callers must supply both activityModule and appComponent
     * before build(), or build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the shared providers and then the screen chains in a fixed order. Within each chain,
     * the presenter provider is created before the injector that reads it, and the base injector
     * before the delegating one, because each create call receives the earlier object.
     */
    private void initialize(final Builder builder) {
        // The activity factory reads builder.activityModule here, so a module set on the builder
        // after build() has no effect on this component.
        this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Adapts the parent AppComponent into a Provider so that presenter factories can depend on
        // a DataManager without knowing about AppComponent. No caching wrapper is applied, so each
        // get() calls the parent again.
        this.getDataManagerProvider = new Factory<DataManager>() {
            // Captured when the anonymous factory is created during construction. Later changes to
            // the builder's appComponent field do not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataManager get() {
                // Sameness of the returned instance is decided entirely by the parent component,
                // because this method only forwards the call.
                DataManager provided = appComponent.getDataManager();
                // A null from the parent fails fast here with NullPointerException. Otherwise the
                // null would surface later inside a presenter that was constructed with it.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The noOp members injector means nothing is field-injected into the presenter itself, so
        // its only dependency is the DataManager provider handed to its factory.
        this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);
        // The noOp argument stands for the supertypes above BaseActivity, which contribute no
        // injection. The presenter provider supplies the value this injector sets on the activity.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
        // Every inject(MainActivity) call goes through this delegate to
        // baseActivityMembersInjector. Adding injected fields to MainActivity itself would need a
        // different injector here.
        this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
        // Same pattern as the main screen. Reordering any of these chains is harmless as long as
        // each provider is still created before the injector that takes it.
        this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector1 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
        this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector1);
        this.webviewPresenterProvider = WebviewPresenter_Factory.create(MembersInjectors.<WebviewPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector2 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), webviewPresenterProvider);
        this.webViewActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector2);
        this.waybillDetailPresenterProvider = WaybillDetailPresenter_Factory.create(MembersInjectors.<WaybillDetailPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector3 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), waybillDetailPresenterProvider);
        this.waybillDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector3);
        this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector4 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), registerPresenterProvider);
        this.registerActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector4);
        this.driverRegisterPresenterProvider = DriverRegisterPresenter_Factory.create(MembersInjectors.<DriverRegisterPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector5 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), driverRegisterPresenterProvider);
        this.driverRegisterActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector5);
        this.myApplyPresenterProvider = MyApplyPresenter_Factory.create(MembersInjectors.<MyApplyPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector6 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), myApplyPresenterProvider);
        this.myApplyActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector6);
        this.myApprovalIndexPresenterProvider = MyApprovalIndexPresenter_Factory.create(MembersInjectors.<MyApprovalIndexPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector7 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), myApprovalIndexPresenterProvider);
        this.myApprovalIndexActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector7);
        this.applyDetailPresenterProvider = ApplyDetailPresenter_Factory.create(MembersInjectors.<ApplyDetailPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector8 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), applyDetailPresenterProvider);
        this.applyDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector8);
        this.approvalDetailPresenterProvider = ApprovalDetailPresenter_Factory.create(MembersInjectors.<ApprovalDetailPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector9 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), approvalDetailPresenterProvider);
        this.approvalDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector9);
        // The leave screen pairs ApplyLeaveActivity with Apply2LeavePresenter. The Apply2 prefix
        // on the presenter side is the same for each of the eight apply screens in this block.
        this.apply2LeavePresenterProvider = Apply2LeavePresenter_Factory.create(MembersInjectors.<Apply2LeavePresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector10 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2LeavePresenterProvider);
        this.applyLeaveActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector10);
        this.apply2AttendancePresenterProvider = Apply2AttendancePresenter_Factory.create(MembersInjectors.<Apply2AttendancePresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector11 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2AttendancePresenterProvider);
        this.applyAttendanceActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector11);
        this.apply2CarForPublicUsePresenterProvider = Apply2CarForPublicUsePresenter_Factory.create(MembersInjectors.<Apply2CarForPublicUsePresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector12 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2CarForPublicUsePresenterProvider);
        this.applyCarForPublicUseActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector12);
        this.apply2CarRepairPresenterProvider = Apply2CarRepairPresenter_Factory.create(MembersInjectors.<Apply2CarRepairPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector13 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2CarRepairPresenterProvider);
        this.applyCarRepairActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector13);
        this.apply2ExpenseAccountPresenterProvider = Apply2ExpenseAccountPresenter_Factory.create(MembersInjectors.<Apply2ExpenseAccountPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector14 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2ExpenseAccountPresenterProvider);
        this.applyExpenseAccountActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector14);
        this.apply2RefuelingPresenterProvider = Apply2RefuelingPresenter_Factory.create(MembersInjectors.<Apply2RefuelingPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector15 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2RefuelingPresenterProvider);
        this.applyRefuelingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector15);
        this.apply2UseCarPresenterProvider = Apply2UseCarPresenter_Factory.create(MembersInjectors.<Apply2UseCarPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector16 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2UseCarPresenterProvider);
        this.applyUseCarActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector16);
        // The last assignment in initialize. Its injectors are created in initialize1, which reads
        // this field, so moving this line below the call to initialize1 would hand a null provider
        // to BaseActivity_MembersInjector.create.
        this.apply2TravelPresenterProvider = Apply2TravelPresenter_Factory.create(MembersInjectors.<Apply2TravelPresenter>noOp(), getDataManagerProvider);
    }

    /**
     * Continues the chains from where initialize stops. It relies on getDataManagerProvider and
     * apply2TravelPresenterProvider already being set, which the constructor guarantees by calling
     * initialize first.
     */
    private void initialize1(final Builder builder) {
        // Finishes the travel chain begun at the end of initialize, using the provider assigned
        // there.
        this.baseActivityMembersInjector17 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), apply2TravelPresenterProvider);
        this.applyTravelActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector17);
        // Like every presenter factory, this reads the shared getDataManagerProvider field, which
        // initialize has assigned by this point.
        this.goodsDetailPresenterProvider = GoodsDetailPresenter_Factory.create(MembersInjectors.<GoodsDetailPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector18 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), goodsDetailPresenterProvider);
        this.goodsDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector18);
        this.waybillAbnormalUploadPresenterProvider = WaybillAbnormalUploadPresenter_Factory.create(MembersInjectors.<WaybillAbnormalUploadPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector19 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), waybillAbnormalUploadPresenterProvider);
        this.waybillAbnormalUploadActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector19);
        this.waybillLoadPresenterProvider = WaybillLoadPresenter_Factory.create(MembersInjectors.<WaybillLoadPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector20 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), waybillLoadPresenterProvider);
        this.waybillLoadActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector20);
        this.messageListPresenterProvider = MessageListPresenter_Factory.create(MembersInjectors.<MessageListPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector21 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), messageListPresenterProvider);
        this.messageListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector21);
        this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(MembersInjectors.<FeedbackPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector22 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), feedbackPresenterProvider);
        this.feedbackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector22);
        this.employeeListPresenterProvider = EmployeeListPresenter_Factory.create(MembersInjectors.<EmployeeListPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector23 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), employeeListPresenterProvider);
        this.employeeListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector23);
        this.dataStatisticsPresenterProvider = DataStatisticsPresenter_Factory.create(MembersInjectors.<DataStatisticsPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector24 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), dataStatisticsPresenterProvider);
        this.dataStatisticsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector24);
        this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector25 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), settingPresenterProvider);
        this.settingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector25);
        this.dataOrderListPresenterProvider = DataOrderListPresenter_Factory.create(MembersInjectors.<DataOrderListPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector26 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), dataOrderListPresenterProvider);
        this.dataOrderListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector26);
        // The final chain. After this line every field in the class holds a value, and each inject
        // overload has an injector to call.
        this.dataWaybillListPresenterProvider = DataWaybillListPresenter_Factory.create(MembersInjectors.<DataWaybillListPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector27 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), dataWaybillListPresenterProvider);
        this.dataWaybillListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector27);
    }

    /**
     * Exposes the cached Activity to code that holds the component, such as dependent components
     * or callers of this interface.
     */
    @Override
    public Activity getActivity() {
        // Because the provider is scoped, the first call creates the Activity through
        // ActivityModule and every later call returns that same object.
        return provideActivityProvider.get();
    }

    /**
     * Each inject overload selects the chain for its exact activity type. The argument's static
     * type decides which overload runs, so a reference typed as a supertype will not resolve to
     * these methods.
     */
    @Override
    public void inject(MainActivity activity) {
        // Runs delegating injector → BaseActivity injector → MainPresenter factory → DataManager
        // from the AppComponent. Calling it sets a presenter on the activity passed in.
        mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same flow as the main screen, through the login chain.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
        webViewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WaybillDetailActivity activity) {
        waybillDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DriverRegisterActivity activity) {
        driverRegisterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyApplyActivity activity) {
        myApplyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyApprovalIndexActivity activity) {
        myApprovalIndexActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyDetailActivity activity) {
        applyDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApprovalDetailActivity activity) {
        approvalDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyLeaveActivity activity) {
        applyLeaveActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyAttendanceActivity activity) {
        applyAttendanceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyCarForPublicUseActivity activity) {
        applyCarForPublicUseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyCarRepairActivity activity) {
        applyCarRepairActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyExpenseAccountActivity activity) {
        applyExpenseAccountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyRefuelingActivity activity) {
        applyRefuelingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyUseCarActivity activity) {
        applyUseCarActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The travel chain is split across initialize and initialize1, but both halves are in place by
     * the time construction returns, so this call sees a complete injector.
     */
    @Override
    public void inject(ApplyTravelActivity activity) {
        applyTravelActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
        goodsDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Uses the abnormal-upload chain. This screen's presenter is built from the shared DataManager
     * provider just like the others.
     */
    @Override
    public void inject(WaybillAbnormalUploadActivity activity) {
        waybillAbnormalUploadActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WaybillLoadActivity activity) {
        waybillLoadActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MessageListActivity activity) {
        messageListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EmployeeListActivity activity) {
        employeeListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DataStatisticsActivity activity) {
        dataStatisticsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        settingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DataOrderListActivity activity) {
        dataOrderListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DataWaybillListActivity activity) {
        // The last of the 28 inject overloads. Each one maps to exactly one delegating injector
        // field, with no shared injector between screens.
        dataWaybillListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two inputs the component needs. Its setters return the same Builder so they can
     * be chained, and setting a value twice keeps the later one.
     */
    public static final class Builder {
        /**
         * Stays null until activityModule(...) is called. build() checks this field before
         * constructing the component.
         */
        private ActivityModule activityModule;
        /**
         * Supplies the DataManager through getDataManager(). Also null until set, and checked by
         * build().
         */
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {
        }

        /**
         * Validates that both inputs are present and then constructs the component. The return
         * type is the ActivityComponent interface, so callers see only getActivity and the inject
         * overloads.
         */
        public ActivityComponent build() {
            // The setter already rejects null, so this only fires when activityModule(...) was
            // never called.
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            // Checked second, so a builder missing both inputs reports the module first.
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            // Passes this builder to the private constructor, which reads both fields once during
            // initialize.
            return new DaggerActivityComponent(this);
        }

        /**
         * Rejects null immediately with NullPointerException naming the parameter, so build() can
         * tell "never set" apart from "set to null".
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            // Overwrites any previous module. Only the value present when build() runs is used.
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Same null rule as activityModule. Setting it twice keeps the later value.
         */
        public Builder appComponent(AppComponent appComponent) {
            // Fails at the call site rather than later inside the DataManager provider, where a
            // null appComponent would throw on get().
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            // Read by build() and then captured by the DataManager factory during initialize.
            this.appComponent = appComponent;
            return this;
        }
    }
}
