/*
 * Shows a tab strip over a ViewPager with two MyApprovalListFragment pages, for list types 0 and
 * 1. initUI sets the title and then wires the pager. The adapter is attached before
 * setupWithViewPager, so the tabs take their count and titles from it. The bound pager and
 * tabLayout fields must be filled before initUI, and the presenter comes from initInject.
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
import com.galvidex.employee.ui.approval.contract.MyApprovalIndexContract;
import com.galvidex.employee.ui.approval.fragment.MyApprovalListFragment;
import com.galvidex.employee.ui.approval.presenter.MyApprovalIndexPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.widget.CustomTabLayout;

/**
 * @describe 我的审批
 */
public class MyApprovalIndexActivity extends BaseActivity<MyApprovalIndexPresenter> implements MyApprovalIndexContract.View {


    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;

    /**
     * Launches the screen with a plain Intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyApprovalIndexActivity.class));
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("我的审批");
        initTabLayout();
    }

    private void initTabLayout() {
        pager.setHorizontalScrollBarEnabled(true);
        // The limit of 2 is larger than the two-page count, so both fragments stay alive once they
        // are created.
        pager.setOffscreenPageLimit(2);
        // Setting the adapter first lets setupWithViewPager create one tab per page title.
        pager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_approval_index;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * The titles array fixes the page count at two. getItem is only asked for positions the
     * FragmentManager has not yet created.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{"待审批", "已审批"};

        public PageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position doubles as the list type; for example, position 1 gives newInstance(1).
            // Any other value falls back to type 0.
            if (position == 0) {
                return MyApprovalListFragment.newInstance(0);
            } else if (position == 1) {
                return MyApprovalListFragment.newInstance(1);
            }
            return MyApprovalListFragment.newInstance(0);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Direct array access, which is valid only for positions 0 and 1.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
