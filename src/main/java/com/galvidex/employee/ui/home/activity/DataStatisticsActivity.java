/*
 * Shows monthly business statistics in two sections, each with its own chosen year-month. The
 * basic section has order and waybill counts, two line charts and a utilization gauge; the
 * statistics section has income and expenditure totals, profit, two pie charts and an expenditure
 * list. initUI sets up the charts, then initEventAndData asks the presenter for the current
 * month's data. The presenter calls back into showBasicData and showStatisticInfoData, which fill
 * the views. Picking a different month in either date picker stores the new month and asks the
 * presenter again for just that section. The line-chart axis labels read the date list from the
 * last BasicDataBean received.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.BasicDataBean;
import com.galvidex.employee.model.bean.StatisticDataBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.home.adapter.ExpendListAdapter;
import com.galvidex.employee.ui.home.contract.DataStatisticsContract;
import com.galvidex.employee.ui.home.presenter.DataStatisticsPresenter;
import com.galvidex.employee.util.CalculationUtil;
import com.galvidex.employee.util.DateUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.widget.MyMarkerView;
import com.galvidex.employee.widget.SportProgressView;
import com.galvidex.employee.widget.chart.MyPercentFormatter;
import com.galvidex.employee.widget.chart.MyPieChart;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsActivity extends BaseActivity<DataStatisticsPresenter>
        implements DataStatisticsContract.View {

    /**
     * Static launcher; it adds no extras, so the screen always opens on the current month.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DataStatisticsActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.tvBasicMonth)
    TextView tvBasicMonth;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.lineChartOrderCount)
    LineChart lineChartOrderCount;
    @BindView(R.id.tvWaybillNumber)
    TextView tvWaybillNumber;
    @BindView(R.id.lineChartWaybillCount)
    LineChart lineChartWaybillCount;
    @BindView(R.id.tvCarUtilization)
    TextView tvCarUtilization;
    @BindView(R.id.sportView)
    SportProgressView sportView;

    @BindView(R.id.tvMonthDate)
    TextView tvMonthDate;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.pieChartIncome)
    MyPieChart pieChartIncome;

    @BindView(R.id.tvTotalExpenditure)
    TextView tvTotalExpenditure;
    @BindView(R.id.tvProfit)
    TextView tvProfit;
    @BindView(R.id.pieChartExpend)
    MyPieChart pieChartExpend;
    @BindView(R.id.rcvExpendList)
    RecyclerView rcvExpendList;

    /**
     * Each picker is built on first use in showBasicMonth or showMonthDate and then reused, so its
     * listener and range are set up only once.
     */
    private DatePicker basicPicker;
    private DatePicker monthDatePicker;


    /**
     * Filled from the expenditure list on each statistics response. The same list also drives the
     * expenditure pie chart.
     */
    private ExpendListAdapter listAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("数据统计");

        listAdapter = new ExpendListAdapter(this);

        // The RecyclerView needs a layout manager before it can lay out rows, so it is set
        // together with the adapter.
        rcvExpendList.setLayoutManager(new LinearLayoutManager(this));
        rcvExpendList.setAdapter(listAdapter);
        // Charts are configured here, before any data arrives, so the load methods only need to
        // supply data sets.
        initOrderCountLineChart();
        initLineChartWaybillCount();
        initIncomePieChart();
        initExpendPieChart();




    }

    @Override
    protected void initEventAndData() {
        // Both months start as the current month. One is added to the DateUtil month before
        // formatting, while the picker callbacks pass their month unchanged to yearMonthFormat,
        // and the result is compared with these fields in the duplicate checks.
        monthDate = TimeUtil.yearMonthFormat(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth() + 1);
        queryMonth = TimeUtil.yearMonthFormat(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth() + 1);
        // Starts the two requests; their results come back through showBasicData and
        // showStatisticInfoData.
        mPresenter.getBasicData(queryMonth);
        mPresenter.getStatisticInfo(monthDate);

        // Display labels use the Chinese year-month form; the query strings above use
        // yearMonthFormat.
        tvBasicMonth.setText(TimeUtil.yearMonthFormatChinese(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth() + 1));
        tvMonthDate.setText(TimeUtil.yearMonthFormatChinese(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth() + 1));
    }


    /**
     * Latest basic data. It is kept so the x-axis formatters of both line charts can map an entry
     * index to its date.
     */
    BasicDataBean basicDataBean;


    @Override
    public void showBasicData(BasicDataBean basicDataBean) {
        this.basicDataBean = basicDataBean;
        tvOrderNumber.setText(String.valueOf(basicDataBean.getOrderNumber()));
        tvWaybillNumber.setText(String.valueOf(basicDataBean.getWaybillNumber()));
        tvCarUtilization.setText(basicDataBean.getCarUtilization());

        // With an empty order list, the existing data set is emptied and not removed, so a later
        // non-empty load takes the update branch in loadOrderCountChartData. If the chart never
        // had data, nothing changes.
        if (basicDataBean.getOrderList().isEmpty()){
            if (lineChartOrderCount.getData() != null) {
                lineChartOrderCount.getData().clearValues();
            }
        }else {
            loadOrderCountChartData(basicDataBean);
        }
        // Invalidate runs in both branches so the chart redraws after either a reload or a clear.
        lineChartOrderCount.invalidate();

        if (basicDataBean.getWaybillList().isEmpty()){
            if (lineChartWaybillCount.getData() != null) {
                lineChartWaybillCount.getData().clearValues();
            }
        }else {
            loadWaybillCountChartData(basicDataBean);
        }
        lineChartWaybillCount.invalidate();


        // Drops the last character of the utilization string, parses the rest as a double and
        // truncates it to int. For example "85.6%" gives "85.6" and then progress 85. This
        // requires a non-empty string whose prefix is numeric.
        sportView.setProgress((int) Double.parseDouble(basicDataBean.getCarUtilization()
                .substring(0, basicDataBean.getCarUtilization().length() - 1)));

    }

    @Override
    public void showStatisticInfoData(StatisticDataBean statisticDataBean) {
        tvTotalIncome.setText(String.valueOf(statisticDataBean.getTotalIncome()));
        tvTotalExpenditure.setText(String.valueOf(statisticDataBean.getTotalExpenditure()));
        // Profit is not sent by the presenter; it is the result of CalculationUtil.sub on total
        // income and total expenditure.
        tvProfit.setText(String.valueOf(CalculationUtil.sub(statisticDataBean.getTotalIncome(), statisticDataBean.getTotalExpenditure())));

        // The adapter gets the expenditure list before the pie chart is built, so the list still
        // updates if the chart code throws.
        listAdapter.setData(statisticDataBean.getExpenditureStatisticList());

        // Each pie chart loads inside its own try block, so an exception in one is printed and
        // swallowed and does not stop the other chart from updating.
        try {
            if (!statisticDataBean.getIncomeStatisticList().isEmpty()){
                loadIncomePieChartData(statisticDataBean.getIncomeStatisticList());
                pieChartIncome.invalidate();
            }else{
                // clearValues empties the income chart's current data, while the expenditure chart
                // below uses clear.
                pieChartIncome.clearValues();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (!statisticDataBean.getExpenditureStatisticList().isEmpty()){
                loadExpendPieChartData(statisticDataBean.getExpenditureStatisticList());
                pieChartExpend.invalidate();
            }else{
                // clear drops the chart's data, so the no-data text set in initExpendPieChart is
                // what shows.
                pieChartExpend.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @OnClick({
            R.id.llOrderListInfo2,
            R.id.llWaybillListInfoView,
            R.id.tvBasicMonth,
            R.id.tvMonthDate,
            R.id.llOrderListInfoView,
            R.id.llWaybillListInfo2
    })
    public void onMonthClick(View view) {

        // Two views open each list page. Both list pages get the basic-section query month plus
        // its display label, not the statistics month.
        switch (view.getId()) {

            case R.id.llOrderListInfo2:
            case R.id.llOrderListInfoView:
                DataOrderListActivity.start(this, queryMonth, tvBasicMonth.getText().toString());
                break;

            case R.id.llWaybillListInfoView:
            case R.id.llWaybillListInfo2:
                DataWaybillListActivity.start(this, queryMonth, tvBasicMonth.getText().toString());
                break;

            case R.id.tvBasicMonth:
                //基本数据日期选择
                showBasicMonth();
                break;

            case R.id.tvMonthDate:
                //每月统计信息日期选择
                showMonthDate();
                break;
        }
    }


    /**
     * Query month for the basic section; it is separate from monthDate so the two sections can
     * show different months.
     */
    String queryMonth;
    private void showBasicMonth() {
        // Lazily builds the picker; later clicks only call show on the same instance.
        if (basicPicker == null) {

            basicPicker = new DatePicker(this);
            DateWheelLayout wheelLayout = basicPicker.getWheelLayout();

            // The listener returns early when the picked month equals the stored one, so
            // re-selecting the shown month sends no request. Otherwise it updates the field, then
            // the label, then requests data.
            basicPicker.setOnDatePickedListener((year, month, day) -> {

                String yearMonth = TimeUtil.yearMonthFormat(year, month);
                if (StringUtils.stringIsEquals(queryMonth, yearMonth)) {
                    return;
                }
                queryMonth = yearMonth;
                tvBasicMonth.setText(TimeUtil.yearMonthFormatChinese(year, month));
                mPresenter.getBasicData(queryMonth);
            });

            //年月模式
            wheelLayout.setDateMode(DateMode.YEAR_MONTH);
            // Limits choice to the twelve months before the current month through the current
            // month, so future months cannot be picked.
            wheelLayout.setRange(DateEntity.monthOnFuture(-12), DateEntity.monthOnFuture(0));
            // Sets the default to today only when the picker is first built; later openings keep
            // whatever the wheel holds.
            wheelLayout.setDefaultValue(DateEntity.today());

            wheelLayout.setDateLabel("年", "月", "日");
        }
        basicPicker.show();


    }

    /**
     * Query month for the statistics section; it is compared and updated by showMonthDate's
     * listener only.
     */
    String monthDate;

    private void showMonthDate() {
        // Same lazy setup as showBasicMonth, but the callback updates monthDate and tvMonthDate
        // and requests statistic info.
        if (monthDatePicker == null) {

            monthDatePicker = new DatePicker(this);
            DateWheelLayout wheelLayout = monthDatePicker.getWheelLayout();

            monthDatePicker.setOnDatePickedListener((year, month, day) -> {
                String yearMonth = TimeUtil.yearMonthFormat(year, month);
                if (StringUtils.stringIsEquals(monthDate, yearMonth)) {
                    return;
                }
                monthDate = yearMonth;
                tvMonthDate.setText(TimeUtil.yearMonthFormatChinese(year, month));
                mPresenter.getStatisticInfo(monthDate);
            });

            //年月模式
            wheelLayout.setDateMode(DateMode.YEAR_MONTH);
            wheelLayout.setRange(DateEntity.monthOnFuture(-12), DateEntity.monthOnFuture(0));
            wheelLayout.setDefaultValue(DateEntity.today());

            wheelLayout.setDateLabel("年", "月", "日");
        }
        monthDatePicker.show();
    }


    /**
     * Drag is on and both scale axes are off, so the user can pan a zoomed view but cannot
     * pinch-zoom. Legend, description and grid background are hidden.
     */
    private void initLineChartWaybillCount() {
        lineChartWaybillCount.setNoDataText("暂无数据");
        lineChartWaybillCount.setTouchEnabled(true);
        lineChartWaybillCount.setScaleXEnabled(false);
        lineChartWaybillCount.setScaleYEnabled(false);

        lineChartWaybillCount.setDoubleTapToZoomEnabled(false);
        lineChartWaybillCount.getLegend().setEnabled(false);
        lineChartWaybillCount.getDescription().setEnabled(false);
        lineChartWaybillCount.setDrawGridBackground(false);
        lineChartWaybillCount.setDragEnabled(true);


        //点击事件
        lineChartWaybillCount.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });


        // The marker shows a popup for the highlighted entry; setChartView ties it to this chart
        // so it can position itself within the chart bounds.
        MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view);
        myMarkerView.setChartView(lineChartWaybillCount);
        lineChartWaybillCount.setMarker(myMarkerView);

        XAxis xAxis = lineChartWaybillCount.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#C8CACC"));
        xAxis.setTextSize(10f);
        // Entry x values are list positions 0..n-1, so the label for x is the date at that index
        // in basicDataBean's date list. This works only once showBasicData has stored a bean.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = 0;
                // Clamps an x beyond the list to the last date. For example, with 7 dates, a value
                // of 8 maps to index 6, and 3.0 maps to index 3.
                if (value < basicDataBean.getDateList().size()) {
                    index = (int) value;
                } else {
                    index = basicDataBean.getDateList().size() - 1;
                }
                String date = basicDataBean.getDateList().get(index);
                // Keeps the text after the first hyphen, so a year-month-day string is shown as
                // month-day.
                return date.substring(date.indexOf("-") + 1);
            }
        });
        xAxis.setDrawGridLines(false);

        //设置Y轴
        YAxis axisLeft = lineChartWaybillCount.getAxisLeft();
        //摒弃定义新的limit线根据最新值
        axisLeft.removeAllLimitLines();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Fixing the minimum at zero keeps counts anchored at the baseline instead of letting the
        // axis start at the lowest value.
        axisLeft.setAxisMinimum(0f);


        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(Color.parseColor("#C8CACC"));
        axisLeft.setDrawGridLines(false);

        // Only the left axis shows labels; the right axis is hidden so values are not labelled
        // twice.
        lineChartWaybillCount.getAxisRight().setEnabled(false);




    }




    /**
     * Same configuration as initLineChartWaybillCount, applied to the order chart, with its own
     * marker instance.
     */
    private void initOrderCountLineChart() {
        lineChartOrderCount.setNoDataText("暂无数据");
        lineChartOrderCount.setTouchEnabled(true);
        lineChartOrderCount.setScaleXEnabled(false);
        lineChartOrderCount.setScaleYEnabled(false);

        lineChartOrderCount.setDoubleTapToZoomEnabled(false);
        lineChartOrderCount.getLegend().setEnabled(false);
        lineChartOrderCount.getDescription().setEnabled(false);

        lineChartOrderCount.setDrawGridBackground(false);
        lineChartOrderCount.setDragEnabled(true);

        //点击事件
        lineChartOrderCount.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Each chart needs its own marker, because setChartView binds a marker to a single chart.
        MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view);
        myMarkerView.setChartView(lineChartOrderCount);
        lineChartOrderCount.setMarker(myMarkerView);

        XAxis xAxis = lineChartOrderCount.getXAxis();
        xAxis.setTextColor(Color.parseColor("#C8CACC"));
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Same index-to-date mapping as the waybill chart. Both charts read the same date list, so
        // the order and waybill lists are expected to line up with it by position.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = 0;
                if (value < basicDataBean.getDateList().size()) {
                    index = (int) value;
                } else {
                    index = basicDataBean.getDateList().size() - 1;
                }
                String date = basicDataBean.getDateList().get(index);
                return date.substring(date.indexOf("-") + 1);
            }
        });
        xAxis.setDrawGridLines(false);


        //设置Y轴
        YAxis axisLeft = lineChartOrderCount.getAxisLeft();
        //摒弃定义新的limit线根据最新值
        axisLeft.removeAllLimitLines();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setTextColor(Color.parseColor("#C8CACC"));
        axisLeft.setTextSize(10f);

        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);


        lineChartOrderCount.getAxisRight().setEnabled(false);


    }

    /**
     * Builds one entry per order count, using its list position as x. It reuses the chart's first
     * data set when one exists and creates a styled one otherwise.
     */
    private void loadOrderCountChartData(BasicDataBean bean) {

        ArrayList<Entry> orderCountValues = new ArrayList<>();

        // Each value is converted with Float.valueOf; a value that cannot be converted throws
        // here, before the chart is touched.
        for (int i = 0; i < bean.getOrderList().size(); i++) {
            float val = Float.valueOf(bean.getOrderList().get(i));
            orderCountValues.add(new Entry(i, val));
        }

        //第二步 判断数据
        if (lineChartOrderCount.getData() != null && lineChartOrderCount.getData().getDataSetCount() > 0) {
            // Update path: setValues replaces the entries, and the three notify calls recompute
            // data-set, chart-data and chart bounds in that order. Without them, the axes would
            // keep the old ranges.
            LineDataSet dataSet = (LineDataSet) lineChartOrderCount.getData().getDataSetByIndex(0);
            dataSet.setValues(orderCountValues);
            dataSet.notifyDataSetChanged();
            lineChartOrderCount.getData().notifyDataChanged();
            lineChartOrderCount.notifyDataSetChanged();
        } else {
            // Styling is applied only when the set is created, so updates through the branch above
            // keep it.
            LineDataSet lineDataSet = new LineDataSet(orderCountValues, "DataSet 1");
            lineDataSet.setDrawIcons(false);

            lineDataSet.setLineWidth(2f);
            lineDataSet.setColor(Color.parseColor("#0038A9"));
            lineDataSet.setDrawCircleHole(false);

            // Circles and value text are off, so only the line is drawn; individual values appear
            // through the marker.
            lineDataSet.setDrawCircles(false);

            lineDataSet.setDrawValues(false);

            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{
                    10f, 5f}, 0f));
            lineDataSet.setFormSize(15.f);

            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(lineDataSet);

            LineData lineData = new LineData(iLineDataSets);
            lineChartOrderCount.setData(lineData);
        }

    }

    /**
     * Same build-or-update logic as loadOrderCountChartData, fed by the waybill list.
     */
    private void loadWaybillCountChartData(BasicDataBean bean) {

        ArrayList<Entry> waybillCountValues = new ArrayList<>();

        for (int i = 0; i < bean.getWaybillList().size(); i++) {
            float val = Float.valueOf(bean.getWaybillList().get(i));
            waybillCountValues.add(new Entry(i, val));
        }

        //第二步 判断数据
        if (lineChartWaybillCount.getData() != null && lineChartWaybillCount.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) lineChartWaybillCount.getData().getDataSetByIndex(0);
            dataSet.setValues(waybillCountValues);
            dataSet.notifyDataSetChanged();
            lineChartWaybillCount.getData().notifyDataChanged();
            lineChartWaybillCount.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(waybillCountValues, "DataSet 1");
            lineDataSet.setDrawIcons(false);

            lineDataSet.setLineWidth(2f);
            lineDataSet.setColor(Color.parseColor("#0038A9"));
            lineDataSet.setDrawCircleHole(false);

            lineDataSet.setDrawCircles(false);

            lineDataSet.setDrawValues(false);

            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{
                    10f, 5f}, 0f));
            lineDataSet.setFormSize(15.f);

            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(lineDataSet);

            LineData lineData = new LineData(iLineDataSets);
            lineChartWaybillCount.setData(lineData);
        }



    }


    /**
     * Percent mode is on, so slices are drawn as shares of the total of the entry values. Entry
     * labels are off, so the fee-type text in each PieEntry is not drawn on the slices.
     */
    private void initIncomePieChart() {
        pieChartIncome.setNoDataText("暂无数据");
        pieChartIncome.setNoDataTextColor(ContextCompat.getColor(this, R.color.gray));
        pieChartIncome.getLegend().setEnabled(false);
        pieChartIncome.getDescription().setEnabled(false);
        pieChartIncome.setDrawHoleEnabled(false);
        pieChartIncome.setUsePercentValues(true);
        pieChartIncome.setDrawEntryLabels(false);
        pieChartIncome.setEntryLabelColor(Color.BLACK);
        pieChartIncome.setEntryLabelTextSize(12f);
    }


    /**
     * Matches the income chart setup except that no gray no-data text color is set.
     */
    private void initExpendPieChart() {
        pieChartExpend.setNoDataText("暂无数据");

        pieChartExpend.getLegend().setEnabled(false);
        pieChartExpend.getDescription().setEnabled(false);
        pieChartExpend.setDrawHoleEnabled(false);
        pieChartExpend.setUsePercentValues(true);
        pieChartExpend.setDrawEntryLabels(false);
        pieChartExpend.setEntryLabelColor(Color.BLACK);
        pieChartExpend.setEntryLabelTextSize(12f);

    }


    /**
     * Each slice's value is the bean's proportion, and its label is fee type and fee on two lines.
     * The chart is rebuilt with a new data set on every call rather than updated in place.
     */
    private void loadIncomePieChartData(List<StatisticDataBean.IncomeStatisticListBean> beans) {
        //数据
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();

        for (int i = 0; i < beans.size(); i++) {
            StatisticDataBean.IncomeStatisticListBean bean = beans.get(i);
            float val = (float) bean.getProportion();
            values.add(new PieEntry(val, bean.getFeeType() + "\n" + bean.getFee()));
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        //设置饼状图每个区块间的距离
        dataSet.setSliceSpace(2f);
        //设置值的颜色
        dataSet.setValueTextColor(Color.BLACK);
        //设置饼状图的颜色，使用ColorTemplate中的模板，有好几套呢。
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        //Y轴值的大小
        dataSet.setValueTextSize(12f);
        //数据摆放到外部
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // The formatter is given the chart, so it can read the chart's state when it formats each
        // value.
        dataSet.setValueFormatter(new MyPercentFormatter(pieChartIncome));
        PieData pieData = new PieData(dataSet);
        pieChartIncome.setData(pieData);
    }

    /**
     * Mirrors loadIncomePieChartData for expenditure entries, with the same colors, spacing and
     * outside-slice values.
     */
    private void loadExpendPieChartData(List<StatisticDataBean.ExpenditureStatisticListBean> beans) {

        //数据
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();

        for (int i = 0; i < beans.size(); i++) {
            float val = (float) beans.get(i).getProportion();
            // Label joins fee type and fee with a newline, as for income; the proportion becomes
            // the slice size.
            values.add(new PieEntry(val, beans.get(i).getFeeType() + "\n" + beans.get(i).getFee()));
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        //设置饼状图每个区块间的距离
        dataSet.setSliceSpace(2f);
        //设置饼状图的颜色，使用ColorTemplate中的模板，有好几套呢。
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        //Y轴值的大小
        dataSet.setValueTextSize(12f);
        //设置值的颜色
        dataSet.setValueTextColor(Color.BLACK);
        //数据摆放到外部
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        dataSet.setValueFormatter(new MyPercentFormatter(pieChartExpend));

        PieData pieData = new PieData(dataSet);
        pieChartExpend.setData(pieData);
    }




}
