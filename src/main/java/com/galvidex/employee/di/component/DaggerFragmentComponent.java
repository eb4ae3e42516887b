/*
 * Wires the fragment component: builds presenter providers over the app's DataManager and hands
 * each presenter to its fragment through the shared BaseFragment injector. The Builder must
 * receive a FragmentModule and an AppComponent before build(). The constructor then runs
 * initialize once, creating every provider and injector in dependency order. After that, each
 * inject overload forwards its fragment to the matching stored injector, and getActivity reads the
 * cached activity provider.
 */
package com.galvidex.employee.di.component;

import android.app.Activity;
import android.app.Fragment;

import com.galvidex.employee.di.module.FragmentModule;
import com.galvidex.employee.di.module.FragmentModule_ProvideActivityFactory;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.approval.fragment.ApplyListFragment;
import com.galvidex.employee.ui.approval.fragment.MyApprovalListFragment;
import com.galvidex.employee.ui.approval.presenter.ApplyListPresenter;
import com.galvidex.employee.ui.approval.presenter.ApplyListPresenter_Factory;
import com.galvidex.employee.ui.approval.presenter.MyApprovalListPresenter;
import com.galvidex.employee.ui.approval.presenter.MyApprovalListPresenter_Factory;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.base.BaseFragment_MembersInjector;
import com.galvidex.employee.ui.goods.fragment.GoodsListFragment;
import com.galvidex.employee.ui.goods.presenter.GoodsListPresenter;
import com.galvidex.employee.ui.goods.presenter.GoodsListPresenter_Factory;
import com.galvidex.employee.ui.home.fragment.HomeFragment;
import com.galvidex.employee.ui.home.fragment.MineFragment;
import com.galvidex.employee.ui.home.presenter.HomePresenter;
import com.galvidex.employee.ui.home.presenter.HomePresenter_Factory;
import com.galvidex.employee.ui.home.presenter.MinePresenter;
import com.galvidex.employee.ui.home.presenter.MinePresenter_Factory;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep1Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep2Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep3Fragment;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep1Presenter;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep1Presenter_Factory;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep2Presenter;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep2Presenter_Factory;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep3Presenter;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep3Presenter_Factory;
import com.galvidex.employee.ui.waybill.fragment.WaybillIndexFragment;
import com.galvidex.employee.ui.waybill.fragment.WaybillListFragment;
import com.galvidex.employee.ui.waybill.fragment.WaybillListLastFragment;
import com.galvidex.employee.ui.waybill.presenter.WaybillIndexPresenter;
import com.galvidex.employee.ui.waybill.presenter.WaybillIndexPresenter_Factory;
import com.galvidex.employee.ui.waybill.presenter.WaybillListPresenter;
import com.galvidex.employee.ui.waybill.presenter.WaybillListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Shared by every presenter factory, so all presenters built here get their DataManager from the
   * same AppComponent.
   */
  private Provider<DataManager> getDataManagerProvider;
  private Provider<HomePresenter> homePresenterProvider;
  /**
   * Raw-typed injector for BaseFragment parameterised with HomePresenter. The numbered fields that
   * follow repeat this pattern, one per presenter type.
   */
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<MinePresenter> minePresenterProvider;
  private MembersInjector<BaseFragment<MinePresenter>> baseFragmentMembersInjector1;
  private MembersInjector<MineFragment> mineFragmentMembersInjector;
  private Provider<GoodsListPresenter> goodsListPresenterProvider;
  private MembersInjector<BaseFragment<GoodsListPresenter>> baseFragmentMembersInjector2;
  private MembersInjector<GoodsListFragment> goodsListFragmentMembersInjector;
  private Provider<WaybillIndexPresenter> waybillIndexPresenterProvider;
  private MembersInjector<BaseFragment<WaybillIndexPresenter>> baseFragmentMembersInjector3;
  private MembersInjector<WaybillIndexFragment> waybillIndexFragmentMembersInjector;
  private Provider<WaybillListPresenter> waybillListPresenterProvider;
  private MembersInjector<BaseFragment<WaybillListPresenter>> baseFragmentMembersInjector4;
  private MembersInjector<WaybillListFragment> waybillListFragmentMembersInjector;
  /**
   * Has no base injector of its own; initialize points it at the WaybillListPresenter base
   * injector.
   */
  private MembersInjector<WaybillListLastFragment> waybillListLastFragmentMembersInjector;
  private Provider<ApplyListPresenter> applyListPresenterProvider;
  private MembersInjector<BaseFragment<ApplyListPresenter>> baseFragmentMembersInjector5;
  private MembersInjector<ApplyListFragment> applyListFragmentMembersInjector;
  private Provider<MyApprovalListPresenter> myApprovalListPresenterProvider;
  private MembersInjector<BaseFragment<MyApprovalListPresenter>> baseFragmentMembersInjector6;
  private MembersInjector<MyApprovalListFragment> myApprovalListFragmentMembersInjector;
  private Provider<DriverRegisterStep1Presenter> driverRegisterStep1PresenterProvider;
  private MembersInjector<BaseFragment<DriverRegisterStep1Presenter>> baseFragmentMembersInjector7;
  private MembersInjector<DriverRegisterStep1Fragment>
      driverRegisterStep1FragmentMembersInjector;
  private Provider<DriverRegisterStep2Presenter> driverRegisterStep2PresenterProvider;
  private MembersInjector<BaseFragment<DriverRegisterStep2Presenter>> baseFragmentMembersInjector8;
  private MembersInjector<DriverRegisterStep2Fragment>
      driverRegisterStep2FragmentMembersInjector;
  private Provider<DriverRegisterStep3Presenter> driverRegisterStep3PresenterProvider;
  private MembersInjector<BaseFragment<DriverRegisterStep3Presenter>> baseFragmentMembersInjector9;
  private MembersInjector<DriverRegisterStep3Fragment>
      driverRegisterStep3FragmentMembersInjector;
  /**
   * Wrapped in ScopedProvider, so the Activity is taken from the module once and reused for the
   * life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private so that construction goes through the Builder, whose build() has already checked both
   * dependencies.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is read from its field when the next factory is created, so
   * moving an assignment below its first use would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first result of the module factory, which is why repeated
    // getActivity calls return the same object.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // The AppComponent is read once when this factory is created. Every get() call then asks it
    // again for a DataManager, and this factory adds no caching of its own.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager returnValue = appComponent.getDataManager();
            // Rejects a null DataManager immediately, so the failure appears here rather than
            // later inside a presenter.
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };
    // Not wrapped in ScopedProvider, so this component adds no caching to presenters. The no-op
    // members injector means nothing is injected into the presenter beyond its factory arguments.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getDataManagerProvider);
    // The casts to raw MembersInjector and Provider bridge the generic BaseFragment type
    // parameter. The no-op injector stands for the supertype, which contributes no injected
    // members.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) homePresenterProvider);
    // delegatingTo reuses the base injector unchanged. A HomeFragment therefore receives only what
    // BaseFragment's injector sets, namely the presenter from homePresenterProvider.
    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(baseFragmentMembersInjector);
    this.minePresenterProvider =
        MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) minePresenterProvider);
    this.mineFragmentMembersInjector =
        MembersInjectors.<MineFragment>delegatingTo(baseFragmentMembersInjector1);
    this.goodsListPresenterProvider =
        GoodsListPresenter_Factory.create(
            MembersInjectors.<GoodsListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) goodsListPresenterProvider);
    this.goodsListFragmentMembersInjector =
        MembersInjectors.<GoodsListFragment>delegatingTo(baseFragmentMembersInjector2);
    this.waybillIndexPresenterProvider =
        WaybillIndexPresenter_Factory.create(
            MembersInjectors.<WaybillIndexPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) waybillIndexPresenterProvider);
    this.waybillIndexFragmentMembersInjector =
        MembersInjectors.<WaybillIndexFragment>delegatingTo(baseFragmentMembersInjector3);
    this.waybillListPresenterProvider =
        WaybillListPresenter_Factory.create(
            MembersInjectors.<WaybillListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector4 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) waybillListPresenterProvider);
    this.waybillListFragmentMembersInjector =
        MembersInjectors.<WaybillListFragment>delegatingTo(baseFragmentMembersInjector4);
    // Shares baseFragmentMembersInjector4 with WaybillListFragment. Both fragments therefore
    // receive a presenter from the same WaybillListPresenter provider.
    this.waybillListLastFragmentMembersInjector =
        MembersInjectors.<WaybillListLastFragment>delegatingTo(baseFragmentMembersInjector4);
    this.applyListPresenterProvider =
        ApplyListPresenter_Factory.create(
            MembersInjectors.<ApplyListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector5 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) applyListPresenterProvider);
    this.applyListFragmentMembersInjector =
        MembersInjectors.<ApplyListFragment>delegatingTo(baseFragmentMembersInjector5);
    this.myApprovalListPresenterProvider =
        MyApprovalListPresenter_Factory.create(
            MembersInjectors.<MyApprovalListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector6 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), (Provider) myApprovalListPresenterProvider);
    this.myApprovalListFragmentMembersInjector =
        MembersInjectors.<MyApprovalListFragment>delegatingTo(baseFragmentMembersInjector6);
    this.driverRegisterStep1PresenterProvider =
        DriverRegisterStep1Presenter_Factory.create(
            MembersInjectors.<DriverRegisterStep1Presenter>noOp(), getDataManagerProvider);
    // The three driver-registration steps each get a separate presenter provider and base
    // injector, so step 1, 2 and 3 never share a presenter provider.
    this.baseFragmentMembersInjector7 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) driverRegisterStep1PresenterProvider);
    this.driverRegisterStep1FragmentMembersInjector =
        MembersInjectors.<DriverRegisterStep1Fragment>delegatingTo(baseFragmentMembersInjector7);
    this.driverRegisterStep2PresenterProvider =
        DriverRegisterStep2Presenter_Factory.create(
            MembersInjectors.<DriverRegisterStep2Presenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector8 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) driverRegisterStep2PresenterProvider);
    this.driverRegisterStep2FragmentMembersInjector =
        MembersInjectors.<DriverRegisterStep2Fragment>delegatingTo(baseFragmentMembersInjector8);
    this.driverRegisterStep3PresenterProvider =
        DriverRegisterStep3Presenter_Factory.create(
            MembersInjectors.<DriverRegisterStep3Presenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector9 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) driverRegisterStep3PresenterProvider);
    this.driverRegisterStep3FragmentMembersInjector =
        MembersInjectors.<DriverRegisterStep3Fragment>delegatingTo(baseFragmentMembersInjector9);
  }

  /**
   * Returns the Activity held by the scoped provider, the same object on every call for this
   * component.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Uses a no-op injector, so a fragment passed through this overload gets no fields set. Concrete
   * fragments must call their own overload to receive a presenter.
   */
  @Override
  public void inject(Fragment fragment) {
    MembersInjectors.<Fragment>noOp().injectMembers(fragment);
  }

  /**
   * Forwards to the injector chain built in initialize, which sets the HomePresenter on the
   * fragment's BaseFragment members.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(GoodsListFragment goodsListFragment) {
    goodsListFragmentMembersInjector.injectMembers(goodsListFragment);
  }

  @Override
  public void inject(WaybillIndexFragment waybillIndexFragment) {
    waybillIndexFragmentMembersInjector.injectMembers(waybillIndexFragment);
  }

  @Override
  public void inject(WaybillListFragment waybillListFragment) {
    waybillListFragmentMembersInjector.injectMembers(waybillListFragment);
  }

  /**
   * Goes through the WaybillListFragment base injector, so this fragment receives a
   * WaybillListPresenter.
   */
  @Override
  public void inject(WaybillListLastFragment waybillListLastFragment) {
    waybillListLastFragmentMembersInjector.injectMembers(waybillListLastFragment);
  }

  @Override
  public void inject(ApplyListFragment applyListFragment) {
    applyListFragmentMembersInjector.injectMembers(applyListFragment);
  }

  @Override
  public void inject(MyApprovalListFragment myApprovalListFragment) {
    myApprovalListFragmentMembersInjector.injectMembers(myApprovalListFragment);
  }

  @Override
  public void inject(DriverRegisterStep1Fragment driverRegisterStep1Fragment) {
    driverRegisterStep1FragmentMembersInjector.injectMembers(driverRegisterStep1Fragment);
  }

  @Override
  public void inject(DriverRegisterStep2Fragment driverRegisterStep2Fragment) {
    driverRegisterStep2FragmentMembersInjector.injectMembers(driverRegisterStep2Fragment);
  }

  @Override
  public void inject(DriverRegisterStep3Fragment driverRegisterStep3Fragment) {
    // Like the other typed overloads, this only forwards to the injector prepared in initialize
    // and builds nothing on each call.
    driverRegisterStep3FragmentMembersInjector.injectMembers(driverRegisterStep3Fragment);
  }

  /**
   * Collects the two required dependencies. The setters reject null at once, and build() rejects
   * any dependency that was never set.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize can read builder.fragmentModule and
     * builder.appComponent without null checks.
     */
    public FragmentComponent build() {
      // Fails with IllegalStateException when the setter was never called, as opposed to the
      // NullPointerException the setter throws on an explicit null.
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Returns this so the calls can be chained, for example
     * builder().fragmentModule(m).appComponent(a).build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * A null argument throws straight away and leaves any earlier value unchanged, because the
     * assignment is skipped.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
