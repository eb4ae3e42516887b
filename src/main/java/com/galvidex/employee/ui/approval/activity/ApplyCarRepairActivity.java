/*
 * Collects a vehicle repair request and passes it to the injected presenter. The request holds a
 * plate number, a damage reason, the parts to repair, a remark and a planned date. initUI creates
 * the shared CarMaintainParamVO and sets the title. initEventAndData attaches a custom keyboard to
 * the plate field, plus a watcher that switches its layout. The date picker writes its date into
 * the param object straight away, while onSubmitClick checks the text fields, copies them in and
 * calls mPresenter.submit. The presenter reports success back through successSubmit. paramVO is
 * only non-null once initUI has run, so picking a date or submitting relies on that call having
 * happened.
 */
package com.galvidex.employee.ui.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.king.keyboard.KingKeyboard;
import com.galvidex.employee.R;
import com.galvidex.employee.model.vo.CarMaintainParamVO;
import com.galvidex.employee.ui.approval.contract.Apply2CarRepairContract;
import com.galvidex.employee.ui.approval.presenter.Apply2CarRepairPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;

public class ApplyCarRepairActivity extends BaseActivity<Apply2CarRepairPresenter> implements Apply2CarRepairContract.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etCarNo)
    EditText etCarNo;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.etRepairParts)
    EditText etRepairParts;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvPlanDate)
    TextView tvPlanDate;
    @BindView(R.id.keyboardParent)
    LinearLayout keyboardParent;

    /**
     * Null until initEventAndData runs, which is why both click handlers check it before hiding.
     */
    private KingKeyboard mKingKeyboard;

    /**
     * One instance for the whole screen: the picker callback sets the plan date as soon as a date
     * is chosen, and submit sets the other four fields, so a second submit press reuses and
     * overwrites the same object.
     */
    private CarMaintainParamVO paramVO;

    /**
     * Plain launch with no extras; the screen reads everything it needs from preferences and user
     * input.
     */
    public static void start(final Context context) {
        context.startActivity(new Intent(context, ApplyCarRepairActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_car_repair;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("车辆维修");
        paramVO = new CarMaintainParamVO();
        // The title is the stored nickname followed by a fixed suffix meaning "'s vehicle repair
        // request".
        tvTitle.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname") + "的车辆维修申请");
    }

    @Override
    protected void initEventAndData() {
        mKingKeyboard = new KingKeyboard(this, keyboardParent);
        // The watcher below compares against this same keyboard type value, so the two must be
        // kept in step.
        mKingKeyboard.register(etCarNo, 1028);

        // Switch the keyboard layout depending on whether the plate number is empty or has its first character
        etCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the length before the edit so onTextChanged can tell a first character
                // typed into an empty field from text shrinking to one character. For example,
                // going from "" to "京" has beforeCount 0 and switches with -2, but deleting "京A"
                // down to "京" has beforeCount 2 and leaves the keyboard as it is.
                beforeCount = TextUtils.isEmpty(s) ? 0 : s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is cleared, key -102 is sent, but only if the keyboard is not
                // already on the registered type 1028.
                if (s.length() == 0) {
                    if (mKingKeyboard.getKeyboardType() != 1028) {
                        mKingKeyboard.sendKey(-102);
                    }
                } else if (s.length() == 1 && beforeCount == 0) {
                    if (mKingKeyboard.getKeyboardType() == 1028) {
                        mKingKeyboard.sendKey(-2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void successSubmit() {
        // Shows a success toast, opens the user's application list, then finishes so Back does not
        // return to the submitted form.
        ToastUtil.showMsg("申请提交成功");
        MyApplyActivity.start(this);
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onSubmitClick(final View view) {
        // The custom keyboard is hidden on every press, even when validation then fails.
        if (mKingKeyboard != null && mKingKeyboard.isShow()) {
            mKingKeyboard.hide();
        }

        final String carNo = etCarNo.getText().toString();
        final String reason = etReason.getText().toString();
        final String repairParts = etRepairParts.getText().toString();
        final String remark = etRemark.getText().toString();

        // Checks run in order and stop at the first empty field, each with its own toast. Remark
        // and plan date are optional. TextUtils.isEmpty treats whitespace-only text as filled, so
        // a value of " " passes.
        if (TextUtils.isEmpty(carNo)) {
            ToastUtil.showMsg("请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showMsg("请输入车辆损坏原因、时间、地点等信息");
            return;
        }
        if (TextUtils.isEmpty(repairParts)) {
            ToastUtil.showMsg("请输入车辆需要维修部件");
            return;
        }
        // Fields are copied into paramVO only after all three checks pass.
        paramVO.setCarNo(carNo);
        paramVO.setReason(reason);
        paramVO.setRepairParts(repairParts);
        paramVO.setRemark(remark);
        // No result is handled here; success arrives later through successSubmit.
        mPresenter.submit(paramVO);
    }

    @OnClick(R.id.tvPlanDate)
    public void onChoosePlanDate(final View view) {
        if (mKingKeyboard != null && mKingKeyboard.isShow()) {
            mKingKeyboard.hide();
        }
        showDateWheel();
    }

    private void showDateWheel() {
        final DatePicker picker = new DatePicker(this);
        final DateWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The same formatted string is both stored for submission and shown, so what the
                // user sees is exactly what is sent.
                final String dateStr = TimeUtil.dateFormat(year, month, day);
                paramVO.setMaintainPlanTime(dateStr);
                tvPlanDate.setText(dateStr);
            }
        });
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Selectable dates run from 30 days before today to 30 days after, with today preselected.
        wheelLayout.setRange(DateEntity.dayOnFuture(-30), DateEntity.dayOnFuture(30));
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }

    /**
     * Written only by the plate watcher's beforeTextChanged and read in onTextChanged.
     */
    int beforeCount;
}
