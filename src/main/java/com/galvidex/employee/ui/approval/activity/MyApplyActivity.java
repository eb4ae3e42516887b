/*
 * Shows a tab strip over a ViewPager with three ApplyListFragment pages, one for each list type 0
 * to 2. initUI sets the title and then wires the pager. The pager gets its adapter before the tab
 * layout is linked to it, so the tabs are built from the adapter's count and titles. initTabLayout
 * uses the pager and tabLayout fields, so they must already be bound when initUI runs. The
 * presenter is supplied through initInject.
 */
package com.galvidex.employee.ui.approval.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.ui.approval.contract.MyApplyContract;
import com.galvidex.employee.ui.approval.fragment.ApplyListFragment;
import com.galvidex.employee.ui.approval.presenter.MyApplyPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.widget.CustomTabLayout;

/**
 * @describe 我的申请
 */
public class MyApplyActivity extends BaseActivity<MyApplyPresenter> implements MyApplyContract.View {

    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;

    /**
     * Starts this screen with a bare Intent that carries no extras, so the pages depend on nothing
     * from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyApplyActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("我的申请");
        initTabLayout();
    }

    private void initTabLayout() {
        pager.setHorizontalScrollBarEnabled(true);
        // A limit of 2 keeps up to two pages alive on each side of the current one. With only
        // three pages, all three fragments stay created while the user swipes.
        pager.setOffscreenPageLimit(2);
        // The adapter must be set before setupWithViewPager, because the tab layout builds its
        // tabs from getCount and getPageTitle.
        pager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initEventAndData() {

    }


    /**
     * Each page is created by getItem only when the FragmentManager has no fragment for that
     * position yet. The length of titles sets the page count.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{"审核中", "已通过", "已拒绝"};

        public PageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position passes straight through as the list type; for example, position 1 gives
            // newInstance(1). Any other position falls back to type 0, although getCount limits
            // positions to 0 to 2.
            if (position == 0) {
                return ApplyListFragment.newInstance(0);
            } else if (position == 1) {
                return ApplyListFragment.newInstance(1);
            } else if (position == 2) {
                return ApplyListFragment.newInstance(2);
            }
            return ApplyListFragment.newInstance(0);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so it is only valid for positions below getCount.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
