/*
 * Collects a travel request and hands it to Apply2TravelPresenter. At startup the presenter is
 * asked for the travel-type dictionary, which comes back through showDictTypeList. Taps on the
 * choice views open wheel pickers whose callbacks fill both the string fields and the visible
 * labels. Confirm checks the required values and calls submit, and a successful submit opens
 * MyApplyActivity and closes this screen.
 */
package com.galvidex.employee.ui.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.ui.approval.contract.Apply2TravelContract;
import com.galvidex.employee.ui.approval.presenter.Apply2TravelPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;

import java.util.List;

/**
 * 出差申请: travel type from a dictionary list, start and end date and time, destination and
 * reason, all required before submit.
 */
public class ApplyTravelActivity extends BaseActivity<Apply2TravelPresenter> implements
        Apply2TravelContract.View, OnOptionPickedListener {

    /**
     * Set by the ViewBinding during BaseActivity.onCreate and nulled again by unbind in onDestroy.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTravelType)
    TextView tvTravelType;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etDestination)
    EditText etDestination;
    @BindView(R.id.etReason)
    EditText etReason;

    /**
     * Null until a date is picked, so the empty-check in onConfirmClick also catches an untouched
     * field.
     */
    private String startDate;
    /**
     * Start and end times hold "HH:mm"; the presenter appends the seconds.
     */
    private String startTime;
    private String endDate;
    private String endTime;

    /**
     * Null until a row is picked; its label is shown and its dict value is what gets submitted.
     */
    private DictTypeInfoBean chooseTravelType;

    //出差类型
    private List<DictTypeInfoBean> travelTypeList;

    /**
     * Starts the screen without extras; every field begins empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyTravelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_travel;
    }

    @Override
    protected void initInject() {
        // Must fill mPresenter, because BaseActivity calls attachView on it right after this
        // returns.
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("出差申请");
        // The nickname stored in the user-info preferences titles the form.
        String userAccount = PreferenceUtils.getString("file_user_info",
                "user_info_nickname");
        tvTitle.setText(userAccount + "的出差申请");
    }

    @Override
    protected void initEventAndData() {
        // Only one dictionary type is requested, so the reply is the travel-type list.
        mPresenter.queryDictType("bss_travel_type");
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("申请提交成功");
        MyApplyActivity.start(this);
        finish();
    }

    @Override
    public void showDictTypeList(String dictType, List<DictTypeInfoBean> list) {
        // dictType is not checked, since this screen asks for one type only; each reply replaces
        // the list.
        this.travelTypeList = list;
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClick(View view) {
        // Read here, but only used after the picker checks pass.
        String destination = etDestination.getText().toString();
        String reason = etReason.getText().toString();
        // Checks run in on-screen order and stop at the first missing field.
        if (chooseTravelType == null) {
            ToastUtil.showMsg("请选择出差类型");
            return;
        }
        // TextUtils.isEmpty treats null as empty, so a date or time that was never picked stops
        // here.
        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.showMsg("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showMsg("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            ToastUtil.showMsg("请选择结束日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showMsg("请选择结束时间");
            return;
        }
        // isEmpty checks length only, so text of spaces alone passes.
        if (TextUtils.isEmpty(destination)) {
            ToastUtil.showMsg("请输入目的地");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showMsg("请输入出差事由");
            return;
        }
        // The presenter takes the destination before the times, so the arguments follow its order.
        mPresenter.submit(chooseTravelType.getDictValue(), destination,
                startDate + " " + startTime, endDate + " " + endTime, reason);
    }

    /**
     * The boolean passed to the shared date and time pickers picks the pair of fields: true fills
     * start, false fills end.
     */
    @OnClick({R.id.tvTravelType, R.id.tvStartDate, R.id.tvStartTime, R.id.tvEndDate, R.id.tvEndTime})
    public void onChooseView(View view) {
        switch (view.getId()) {
            case R.id.tvTravelType:
                showTravelTypeWheel();
                break;
            case R.id.tvStartDate:
                showDateWheel(true);
                break;
            case R.id.tvStartTime:
                showTimeWheel(true);
                break;
            case R.id.tvEndDate:
                showDateWheel(false);
                break;
            case R.id.tvEndTime:
                showTimeWheel(false);
                break;
            // Other ids never reach here, since only the five views above are bound to this
            // method.
            default:
                break;
        }
    }

    /**
     * A new picker is built for each tap, with this activity as its listener.
     */
    private void showTravelTypeWheel() {
        OptionPicker picker = new OptionPicker(this);
        picker.setData(travelTypeList);
        picker.setOnOptionPickedListener(this);
        picker.show();
    }

    /**
     * position indexes the same list that was handed to the picker, so it matches the row the user
     * saw.
     */
    @Override
    public void onOptionPicked(int position, Object item) {
        // Until the dictionary reply arrives there is no list to index.
        if (travelTypeList == null) {
            return;
        }
        this.chooseTravelType = travelTypeList.get(position);
        tvTravelType.setText(this.chooseTravelType.getDictLabel());
    }

    /**
     * start is captured by the listener, so one method serves both date fields.
     */
    private void showDateWheel(final boolean start) {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The same text is stored and shown, so the label matches what is submitted.
                String date = TimeUtil.dateFormat(year, month, day);
                if (start) {
                    startDate = date;
                    tvStartDate.setText(date);
                } else {
                    endDate = date;
                    tvEndDate.setText(date);
                }
            }
        });

        // 年月日模式
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // The range runs from 30 days before today to 30 days after, with today preselected.
        wheelLayout.setRange(DateEntity.dayOnFuture(-30), DateEntity.dayOnFuture(30));
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }

    private void showTimeWheel(final boolean start) {
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // The picked second is dropped; only hour and minute are formatted.
                String time = TimeUtil.timeFormat(hour, minute);
                if (start) {
                    startTime = time;
                    tvStartTime.setText(time);
                } else {
                    endTime = time;
                    tvEndTime.setText(time);
                }
            }
        });

        // 24小时制，不含秒
        wheelLayout.setTimeMode(0);
        wheelLayout.setDefaultValue(TimeEntity.now());
        // The third label is empty to match the hidden seconds column.
        wheelLayout.setTimeLabel("时", "分", "");
        picker.show();
    }
}
