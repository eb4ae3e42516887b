/*
 * Screen where an employee files a clock-in reissue request. initEventAndData asks the presenter
 * for a dictionary type, and showDictTypeList stores the returned list. The time wheel offers that
 * list, and onOptionPicked maps the chosen position back to an entry. The date wheel fills
 * workDate within thirty days either side of today. onConfirmClick checks date, interval and
 * reason, then hands them to the presenter. successSubmit opens the user's application list and
 * closes this screen.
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
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.ui.approval.contract.Apply2AttendanceContract;
import com.galvidex.employee.ui.approval.presenter.Apply2AttendancePresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;

import java.util.List;

public class ApplyAttendanceActivity extends BaseActivity<Apply2AttendancePresenter> implements
        Apply2AttendanceContract.View, OnOptionPickedListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvWorkDate)
    TextView tvWorkDate;
    @BindView(R.id.tvWorkTime)
    TextView tvWorkTime;
    @BindView(R.id.etReason)
    EditText etReason;

    /**
     * Set only by the date picker and empty until then, which onConfirmClick rejects.
     */
    private String workDate;
    /**
     * Null until an interval is picked. Its label is what the user sees, and its dict value is
     * what gets submitted.
     */
    private DictTypeInfoBean chooseTimeInterval;

    //补打卡时段
    private List<DictTypeInfoBean> timeIntervalTypeList;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyAttendanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_attendance;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("补打卡");
        // The nickname stored at login becomes the heading, as nickname followed by the fixed
        // suffix.
        String userAccount = PreferenceUtils.getString("file_user_info",
                "user_info_nickname");
        tvTitle.setText(userAccount + "的补打卡申请");
    }

    @Override
    protected void initEventAndData() {
        // The reply arrives asynchronously in showDictTypeList, so the interval list can still be
        // null if the user opens the time wheel right away.
        mPresenter.queryDictType("tms_attendance_reissue_type");
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("申请提交成功");
        // Finishing after opening the list keeps Back from returning to an already-submitted form.
        MyApplyActivity.start(this);
        finish();
    }

    @Override
    public void showDictTypeList(String dictType, List<DictTypeInfoBean> list) {
        // dictType is not checked because only one type is ever queried here. Each call replaces
        // the stored list.
        this.timeIntervalTypeList = list;
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClick(View view) {
        // The checks run in the order date, interval, reason, and the first missing one shows its
        // toast and returns, so the presenter only ever receives all three. Because isEmpty tests
        // length, a reason of only spaces counts as entered.
        String reason = etReason.getText().toString();
        if (TextUtils.isEmpty(workDate)) {
            ToastUtil.showMsg("请选择日期");
            return;
        }
        if (chooseTimeInterval == null) {
            ToastUtil.showMsg("请选择补打卡时段");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showMsg("请录入忘打卡原因");
            return;
        }
        // The dictionary value, not the displayed label, is sent as the interval.
        mPresenter.submit(workDate, chooseTimeInterval.getDictValue(), reason);
    }

    @OnClick({R.id.tvWorkDate, R.id.tvWorkTime})
    public void onDateViewClick(View view) {
        // Both picker views share this handler, which dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tvWorkDate:
                showDateWheel();
                break;
            case R.id.tvWorkTime:
                showTimeWheel();
                break;
            default:
                break;
        }
    }

    private void showDateWheel() {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The same formatted string is both stored for submission and shown, so what the
                // user sees is what is sent.
                workDate = TimeUtil.dateFormat(year, month, day);
                tvWorkDate.setText(workDate);
            }
        });

        // 年月日模式
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Selectable dates run from 30 days before today to 30 days after, with today preselected.
        wheelLayout.setRange(DateEntity.dayOnFuture(-30), DateEntity.dayOnFuture(30));
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }

    private void showTimeWheel() {
        OptionPicker picker = new OptionPicker(this);
        // The picker shows the entries of the stored list in order, which is what lets
        // onOptionPicked use the returned position as an index into it.
        picker.setData(timeIntervalTypeList);
        picker.setOnOptionPickedListener(this);
        picker.show();
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // position indexes timeIntervalTypeList, so it must be the same list given to the picker
        // in showTimeWheel. Confirmed before the list has arrived, there is nothing to pick.
        if (timeIntervalTypeList == null) {
            return;
        }
        this.chooseTimeInterval = timeIntervalTypeList.get(position);
        // The label is displayed, while the entry itself is kept for the value that is submitted.
        tvWorkTime.setText(this.chooseTimeInterval.getDictLabel());
    }

}
