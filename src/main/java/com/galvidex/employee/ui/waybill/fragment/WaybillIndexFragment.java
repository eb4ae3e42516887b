/*
 * Shows six waybill list pages in a swipeable pager linked to a tab strip, plus a "more" label
 * whose popup picks which status the fifth page lists. initUI first pads the status bar spacer,
 * then builds the popup and the pager. The adapter gives pages 0–3 and 5 a WaybillListFragment
 * whose status equals the page index, and page 4 a WaybillListLastFragment. Picking a popup item
 * sets currentStatus to 4 or 5, renames the label and tabTitles[4], jumps to page 4 and sends the
 * status over RxBus; WaybillListLastFragment handles that event by re-querying. The message button
 * opens the message list.
 */
package com.galvidex.employee.ui.waybill.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.message.activity.MessageListActivity;
import com.galvidex.employee.ui.waybill.contract.WaybillIndexContract;
import com.galvidex.employee.ui.waybill.presenter.WaybillIndexPresenter;
import com.galvidex.employee.util.StatusBarUtils;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

public class WaybillIndexFragment extends BaseFragment<WaybillIndexPresenter> implements WaybillIndexContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.v_fill)
    View vFill;

    /**
     * Order matters: initMenuPopup maps popup position 0 to status 4 and position 1 to status 5.
     */
    public static String[] menuItems = {"已卸车", "已回单"};
    private XUISimplePopup mMenuPopup;

    /**
     * Starts at 4 to match the status given to page 4 by newInstance(4), and changes only when a
     * popup item is picked.
     */
    private int currentStatus = 4;

    /**
     * Its length (6) is the page count from getCount, and each index is both a tab position and
     * the status passed to that page's fragment; the popup overwrites entry 4.
     */
    String[] tabTitles = {"待发车", "待装车", "完成装车", "待卸车", "已卸车", "已回单"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_index;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        //沉浸状态栏
        ViewGroup.LayoutParams layoutParams = vFill.getLayoutParams();
        // Sets the spacer to the status bar height so the tabs sit below the bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(layoutParams);

        // onMoreClick dereferences mMenuPopup without a null check, so the popup has to exist
        // before the rlMoreType view can be clicked.
        initMenuPopup();
        initTabLayout();
    }

    private void initTabLayout() {

        pager.setHorizontalScrollBarEnabled(true);
        // With six pages, a limit of 5 on each side keeps every created page alive, so lists are
        // not rebuilt when the user swipes across the tabs.
        pager.setOffscreenPageLimit(5);
        pager.setAdapter(new PageAdapter(getChildFragmentManager()));
        // Only onPageSelected does work; the other two callbacks are required by the interface.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // the "more" tab is highlighted when selected
                if (position == 4) {
                    tvMore.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvMore.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvMore.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_757474));
                    tvMore.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so it must run
        // after setAdapter.
        tabLayout.setupWithViewPager(pager);

    }

    private void initMenuPopup() {
        // The popup is built once here and reused on every later click of the more label.
        mMenuPopup = new XUISimplePopup<>(getContext(), menuItems).create(
                (adapter, item, position) -> {
                    String title;
                    if (position == 0) {
                        title = "已卸车";
                    } else {
                        title = "已回单";
                    }
                    // Example: tapping the second item (position 1) sets currentStatus to 5 and
                    // the title to the second menu string.
                    currentStatus = position == 0 ? 4 : 5;
                    tvMore.setText(title);
                    // Writing into tabTitles makes getPageTitle(4) return the chosen title.
                    tabTitles[4] = title;
                    // Page 4 is shown first, then the event below tells its fragment which status
                    // to load.
                    pager.setCurrentItem(4);
                    // WaybillListLastFragment receives this code, stores the value as its status
                    // and reloads from the first page.
                    RxBus.get().send(RxBus.Code.SWITCH_LAST_WAYBILL_STATUS, currentStatus);
                });
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.rlMoreType)
    public void onMoreClick(View view) {
        // The popup opens anchored below the clicked view.
        mMenuPopup.showDown(view);
    }

    @OnClick(R.id.ibnMessage)
    public void onMessageClick(View view) {
        MessageListActivity.start(getActivity());
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment has not been created yet, so
     * each status's fragment is built once per child fragment manager.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // Example: i = 2 gives a WaybillListFragment with status 2. The final else falls back
            // to status 0 but is not reached while getCount is 6.
            if (i == 0) {
                return WaybillListFragment.newInstance(0);
            } else if (i == 1) {
                return WaybillListFragment.newInstance(1);
            } else if (i == 2) {
                return WaybillListFragment.newInstance(2);
            } else if (i == 3) {
                return WaybillListFragment.newInstance(3);
            } else if (i == 4) {
                return WaybillListLastFragment.newInstance(4);
            } else if (i == 5) {
                return WaybillListFragment.newInstance(5);
            } else {
                return WaybillListFragment.newInstance(0);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to 5 because getCount returns tabTitles.length.
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }


}
