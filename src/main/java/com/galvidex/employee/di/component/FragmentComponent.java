/*
 * Declares the fragment-scoped Dagger component, which uses AppComponent as a dependency and
 * FragmentModule for the Activity binding. It offers one inject overload per fragment type that
 * expects a presenter.
 */
package com.galvidex.employee.di.component;

import android.app.Activity;
import android.app.Fragment;

import com.galvidex.employee.di.module.FragmentModule;
import com.galvidex.employee.di.scope.FragmentScope;
import com.galvidex.employee.ui.approval.fragment.ApplyListFragment;
import com.galvidex.employee.ui.approval.fragment.MyApprovalListFragment;
import com.galvidex.employee.ui.goods.fragment.GoodsListFragment;
import com.galvidex.employee.ui.home.fragment.HomeFragment;
import com.galvidex.employee.ui.home.fragment.MineFragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep1Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep2Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep3Fragment;
import com.galvidex.employee.ui.waybill.fragment.WaybillIndexFragment;
import com.galvidex.employee.ui.waybill.fragment.WaybillListFragment;
import com.galvidex.employee.ui.waybill.fragment.WaybillListLastFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    /**
     * Accepts any Fragment, but the implementation injects nothing through it. Concrete fragments
     * must call their own overload below.
     */
    void inject(Fragment fragment);

    void inject(HomeFragment fragment);

    void inject(MineFragment fragment);

    void inject(GoodsListFragment fragment);

    void inject(WaybillIndexFragment fragment);

    void inject(WaybillListFragment fragment);

    /**
     * Implemented with the same base injector as WaybillListFragment, so this fragment also
     * receives a WaybillListPresenter.
     */
    void inject(WaybillListLastFragment fragment);

    void inject(ApplyListFragment fragment);

    void inject(MyApprovalListFragment fragment);

    /**
     * Each registration step has its own overload and its own presenter type in the
     * implementation.
     */
    void inject(DriverRegisterStep1Fragment fragment);

    void inject(DriverRegisterStep2Fragment fragment);

    void inject(DriverRegisterStep3Fragment fragment);
}
