/*
 * Collects a request to use a company car and sends it to Apply2UseCarPresenter as one
 * UseCarParamVO. initUI creates that object and sets its car type. Date and time pickers fill
 * useDate and useTime and their labels. On confirm, the required fields are checked in screen
 * order, and then the object is filled and passed to submitPost. A successful submit opens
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
import com.galvidex.employee.ui.approval.contract.Apply2UseCarContract;
import com.galvidex.employee.ui.approval.presenter.Apply2UseCarPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;

/**
 * Form for using a company car; the same form as the private car for business, sent with its own
 * car type.
 */
public class ApplyUseCarActivity extends BaseActivity<Apply2UseCarPresenter>
        implements Apply2UseCarContract.View {

    /**
     * Bound during BaseActivity.onCreate and nulled by unbind in onDestroy.
     */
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
     * Hour and minute only, from TimeUtil.timeFormat; null until picked, and the seconds are added
     * on submit.
     */
    private String useTime;

    /**
     * Built once in initUI and reused, so a second submit after a failure overwrites the same
     * fields with the current input.
     */
    private UseCarParamVO carParamVO;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyUseCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        // The layout must hold every id the ViewBinding requires, or binding throws during
        // onCreate.
        return R.layout.activity_apply_use_car;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter before BaseActivity attaches it.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("用车申请");
        // BaseActivity runs initUI before any click can arrive, so onSubmitClick never sees a null
        // carParamVO.
        carParamVO = new UseCarParamVO();
        // Car type 1 is the private car for business; this screen applies for a company car.
        carParamVO.setCarType(2);
        // The nickname from the user-info preferences titles the form.
        String userAccount = PreferenceUtils.getString("file_user_info",
                "user_info_nickname");
        tvTitle.setText(userAccount + "的用车申请");
    }

    @Override
    public void successSubmit() {
        // Called back by the presenter only after submitPost succeeds.
        ToastUtil.showMsg("申请提交成功");
        MyApplyActivity.start(this);
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onSubmitClick(View view) {
        // All five texts are read up front, including the remark, which is never checked.
        String cause = etCause.getText().toString();
        String fromAddress = etFromAddress.getText().toString();
        String toAddress = etToAddress.getText().toString();
        String certifierName = etCertifierName.getText().toString();
        String remark = etRemark.getText().toString();

        // TextUtils.isEmpty treats null as empty, so an unpicked date or time stops here; a text
        // field of spaces alone passes its check.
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
        // Joins the picked values with a space and adds seconds: a time of "09:30" becomes "<date>
        // 09:30:00".
        carParamVO.setStartTime(useDate + " " + useTime + ":00");
        carParamVO.setCause(cause);
        carParamVO.setFromAddress(fromAddress);
        carParamVO.setToAddress(toAddress);
        // The remark is the only optional field.
        carParamVO.setRemark(remark);
        // Set last among the fields, but checked before any of them is written, so a failed check
        // leaves carParamVO unchanged.
        carParamVO.setCertifierName(certifierName);
        // The result comes back through successSubmit or the base view's error handling.
        mPresenter.submitPost(carParamVO);
    }

    /**
     * Both picker views share this handler, which calls the right picker by view id.
     */
    @OnClick({R.id.tvUseDate, R.id.tvUseTime})
    public void onChooseDateView(View view) {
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

    /**
     * A new picker is built for each tap; its listener writes only the use date.
     */
    private void showDateWheel() {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The same text is stored and shown, so the label matches what is submitted.
                useDate = TimeUtil.dateFormat(year, month, day);
                tvUseDate.setText(useDate);
            }
        });

        // 年月日模式
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Dates from 30 days before today to 30 days after are allowed, with today preselected.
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
                // The picked second is ignored; onSubmitClick appends ":00" instead.
                useTime = TimeUtil.timeFormat(hour, minute);
                tvUseTime.setText(useTime);
            }
        });

        // 24小时制，不含秒
        wheelLayout.setTimeMode(0);
        wheelLayout.setDefaultValue(TimeEntity.now());
        // The empty third label matches the seconds column being hidden.
        wheelLayout.setTimeLabel("时", "分", "");
        picker.show();
    }
}
