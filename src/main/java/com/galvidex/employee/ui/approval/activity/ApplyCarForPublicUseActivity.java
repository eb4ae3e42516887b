/*
 * Screen where an employee applies to use a private car for company business. The user picks a
 * date within thirty days of today and a time of day, then fills in cause, start and end points,
 * certifier and an optional remark. onSubmitClick checks the required inputs in order and copies
 * them into one UseCarParamVO, which the presenter posts. successSubmit then opens the user's
 * application list and closes this screen. Nothing is loaded on start.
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
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.galvidex.employee.R;
import com.galvidex.employee.model.vo.UseCarParamVO;
import com.galvidex.employee.ui.approval.contract.Apply2CarForPublicUseContract;
import com.galvidex.employee.ui.approval.presenter.Apply2CarForPublicUsePresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;

public class ApplyCarForPublicUseActivity extends BaseActivity<Apply2CarForPublicUsePresenter>
        implements Apply2CarForPublicUseContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUseDate)
    TextView tvUseDate;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.etCause)
    EditText etCause;
    @BindView(R.id.etFromAddress)
    EditText etFromAddress;
    @BindView(R.id.etToAddress)
    EditText etToAddress;
    @BindView(R.id.etCertifierName)
    EditText etCertifierName;
    @BindView(R.id.etRemark)
    EditText etRemark;

    //用车日期
    private String useDate;
    /**
     * Set only by the time picker; it holds the string TimeUtil.timeFormat builds from hour and
     * minute.
     */
    private String useTime;

    /**
     * Created once in initUI and reused. Every submit overwrites each field set in onSubmitClick,
     * so a retry after a failed post sends the latest input.
     */
    private UseCarParamVO carParamVO;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyCarForPublicUseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_car_for_public_use;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The form needs no server data, so nothing is requested on start.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("私车公用");
        // Because the object is created here, onSubmitClick relies on initUI having run first. The
        // car type is fixed for this screen.
        carParamVO = new UseCarParamVO();
        carParamVO.setCarType(1);
        String userAccount = PreferenceUtils.getString("file_user_info",
                "user_info_nickname");
        // The nickname stored at login becomes the heading, as nickname followed by the fixed
        // suffix.
        tvTitle.setText(userAccount + "的私车公用申请");
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("申请提交成功");
        // Finishing after opening the list keeps Back from returning to an already-submitted form.
        MyApplyActivity.start(this);
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onSubmitClick(View view) {
        String cause = etCause.getText().toString();
        String fromAddress = etFromAddress.getText().toString();
        String toAddress = etToAddress.getText().toString();
        String certifierName = etCertifierName.getText().toString();
        String remark = etRemark.getText().toString();

        // The checks run in field order and the first missing value shows its toast and returns.
        // The remark is never checked, so it may be empty. isEmpty tests length, so text of only
        // spaces passes.
        if (TextUtils.isEmpty(useDate)) {
            ToastUtil.showMsg("请选择用车日期");
            return;
        }
        if (TextUtils.isEmpty(useTime)) {
            ToastUtil.showMsg("请选择用车时间");
            return;
        }

        if (TextUtils.isEmpty(cause)) {
            ToastUtil.showMsg("请输入用车事由及地点");
            return;
        }
        if (TextUtils.isEmpty(fromAddress)) {
            ToastUtil.showMsg("请输入起点");
            return;
        }
        if (TextUtils.isEmpty(toAddress)) {
            ToastUtil.showMsg("请输入终点");
            return;
        }
        if (TextUtils.isEmpty(certifierName)) {
            ToastUtil.showMsg("请输入证明人");
            return;
        }
        // Seconds are fixed to 00 because the time picker offers none. For example, a picked time
        // of "09:05" makes the value end in "09:05:00", after the date and one space.
        carParamVO.setStartTime(useDate + " " + useTime + ":00");
        carParamVO.setCause(cause);
        carParamVO.setFromAddress(fromAddress);
        carParamVO.setToAddress(toAddress);
        carParamVO.setRemark(remark);
        carParamVO.setCertifierName(certifierName);
        // On success the presenter calls back successSubmit.
        mPresenter.submitPost(carParamVO);
    }

    @OnClick({R.id.tvUseDate, R.id.tvUseTime})
    public void onChooseDateView(View view) {
        // Both picker views share this handler, which dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tvUseDate:
                showDateWheel();
                break;
            case R.id.tvUseTime:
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
                // The same formatted string is both stored for submission and shown.
                useDate = TimeUtil.dateFormat(year, month, day);
                tvUseDate.setText(useDate);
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
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // The second argument is ignored, matching the ":00" appended on submit.
                useTime = TimeUtil.timeFormat(hour, minute);
                tvUseTime.setText(useTime);
            }
        });

        // 24小时制，不含秒
        wheelLayout.setTimeMode(0);
        // The current time is preselected.
        wheelLayout.setDefaultValue(TimeEntity.now());
        // The empty third label goes with the seconds wheel this mode leaves out.
        wheelLayout.setTimeLabel("时", "分", "");
        picker.show();
    }
}
