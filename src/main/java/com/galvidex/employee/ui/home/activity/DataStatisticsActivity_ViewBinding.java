/*
 * Binds DataStatisticsActivity's view fields to views in its layout and sends clicks on six views
 * to the activity's onMonthClick. The constructor looks up each required view under the given root
 * and casts it where a typed field needs it. It also stores every clickable view in one of the
 * view fields, so unbind can later detach the listeners. unbind clears the activity's fields and
 * those listeners, and it may run only once per binding.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.galvidex.employee.R;
import com.galvidex.employee.widget.SportProgressView;
import com.galvidex.employee.widget.chart.MyPieChart;

/**
 * Lookup fails fast: a missing id or a view of the wrong type throws while binding, not later when
 * the field is first used.
 */
public class DataStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set for the life of the binding; unbind resets it to null, and a null here marks the
     * bindings as already cleared.
     */
    private DataStatisticsActivity target;

    /**
     * The six clickable views are kept so unbind can remove their listeners; four of them are
     * bound only for clicks and have no field on the activity, so these are the only references to
     * them.
     */
    private View view2131230781;
    private View view2131230887;
    private View view2131230932;
    private View view2131230933;
    private View view2131231019;
    private View view2131231020;

    @UiThread
    public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target) {
        // Searches the whole window by starting from the decor view, so the activity's content
        // view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing,
        // naming both the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.tvBasicMonth, "field 'tvBasicMonth' and method 'onMonthClick'");
        target.tvBasicMonth = Utils.castView(view, R.id.tvBasicMonth, "field 'tvBasicMonth'", TextView.class);
        view2131231019 = view;
        // One debouncing listener per view passes the tapped view to onMonthClick, so a single
        // handler serves all six views and can tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
        // Same pattern as above: the month date label is both a typed field and a click source.
        view = Utils.findRequiredView(source, R.id.tvMonthDate, "field 'tvMonthDate' and method 'onMonthClick'");
        target.tvMonthDate = Utils.castView(view, R.id.tvMonthDate, "field 'tvMonthDate'", TextView.class);
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; a view whose class does
        // not match throws with the field name in the message.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.tvWaybillNumber, "field 'tvWaybillNumber'", TextView.class);
        target.tvCarUtilization = Utils.findRequiredViewAsType(source, R.id.tvCarUtilization, "field 'tvCarUtilization'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
        target.tvTotalExpenditure = Utils.findRequiredViewAsType(source, R.id.tvTotalExpenditure, "field 'tvTotalExpenditure'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvProfit, "field 'tvProfit'", TextView.class);
        target.rcvExpendList = Utils.findRequiredViewAsType(source, R.id.rcvExpendList, "field 'rcvExpendList'", RecyclerView.class);
        target.lineChartOrderCount = Utils.findRequiredViewAsType(source, R.id.lineChartOrderCount, "field 'lineChartOrderCount'", LineChart.class);
        target.lineChartWaybillCount = Utils.findRequiredViewAsType(source, R.id.lineChartWaybillCount, "field 'lineChartWaybillCount'", LineChart.class);
        target.pieChartIncome = Utils.findRequiredViewAsType(source, R.id.pieChartIncome, "field 'pieChartIncome'", MyPieChart.class);
        target.pieChartExpend = Utils.findRequiredViewAsType(source, R.id.pieChartExpend, "field 'pieChartExpend'", MyPieChart.class);
        target.sportView = Utils.findRequiredViewAsType(source, R.id.sportView, "field 'sportView'", SportProgressView.class);
        // These four containers are looked up only to attach the click handler, so the view fields
        // below are the only place they are held.
        view = Utils.findRequiredView(source, R.id.llOrderListInfoView, "method 'onMonthClick'");
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOrderListInfo2, "method 'onMonthClick'");
        view2131230781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWaybillListInfoView, "method 'onMonthClick'");
        view2131230932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWaybillListInfo2, "method 'onMonthClick'");
        view2131230933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataStatisticsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity; activity code that runs after
        // this must not use these fields.
        target.tvBasicMonth = null;
        target.tvMonthDate = null;
        target.tvOrderNumber = null;
        target.tvWaybillNumber = null;
        target.tvCarUtilization = null;
        target.tvTotalIncome = null;
        target.tvTotalExpenditure = null;
        target.tvProfit = null;
        target.rcvExpendList = null;
        target.lineChartOrderCount = null;
        target.lineChartWaybillCount = null;
        target.pieChartIncome = null;
        target.pieChartExpend = null;
        target.sportView = null;

        // Each listener holds the activity through target, so removing it stops the views from
        // keeping the activity alive; the order matches the order in which the views were bound.
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
        view2131230932.setOnClickListener(null);
        view2131230932 = null;
        view2131230933.setOnClickListener(null);
        view2131230933 = null;
    }
}
