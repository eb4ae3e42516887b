/*
 * Shows the staff contact list with search by name, confirm-then-dial for phone numbers and
 * editing of the user's own card. initUI wires the adapter's three item callbacks.
 * initEventAndData loads the list and re-queries when the keyboard's search action fires. A phone
 * tap opens a confirm dialog whose confirm button asks the presenter to check permissions for the
 * number; callPhone opens the dialer. For the card, the presenter fetches it, showMyCardInfo opens
 * an edit dialog, and a valid confirm sends updateMyCard.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.EmployeeInfoBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.home.adapter.EmployeeListAdapter;
import com.galvidex.employee.ui.home.contract.EmployeeListContract;
import com.galvidex.employee.ui.home.presenter.EmployeeListPresenter;
import com.galvidex.employee.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.List;

public class EmployeeListActivity extends BaseActivity<EmployeeListPresenter> implements EmployeeListContract.View {

    @BindView(R.id.rcvEmployeeList)
    RecyclerView rcvEmployeeList;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.etSearchName)
    EditText etSearchName;

    private EmployeeListAdapter listAdapter;
    /**
     * Each dialog is stored so its own buttons can dismiss it; showing a new one replaces the
     * stored reference.
     */
    private MaterialDialog callPhoneAlertDialog;
    private MaterialDialog dialogEditMyCard;

    /**
     * Holds the last searched text; it starts empty and is sent unchanged on the first load.
     */
    String name = "";

    /**
     * 启动页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EmployeeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_employee_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        setTitle("通讯录");

        listAdapter = new EmployeeListAdapter(this);
        listAdapter.setOnItemClickListener(new EmployeeListAdapter.OnItemClickListener() {
            @Override
            public void onPhoneClick(EmployeeInfoBean employee) {
                // The mobile and extension taps share one dialog and differ only in the message
                // and in which number is passed.
                String message = "拨打" + employee.getEmployeeName() + "联系电话";
                showCallPhoneDialog(message, employee.getMobile());
            }

            @Override
            public void onGroupPhoneClick(EmployeeInfoBean employee) {
                String message = "拨打" + employee.getEmployeeName() + "分机号";
                showCallPhoneDialog(message, employee.getGroupPhone());
            }

            @Override
            public void onEditMyCard() {
               mPresenter.getMyCardInfo();
            }
        });

        rcvEmployeeList.setLayoutManager(new LinearLayoutManager(this));
        rcvEmployeeList.setAdapter(listAdapter);
    }

    @Override
    protected void initEventAndData() {
        // The first query runs with the empty name before any search text has been entered.
        mPresenter.queryList(name);

        etSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action re-queries; returning false leaves the action unconsumed,
                // so the default handling for it still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = etSearchName.getText().toString();
                    mPresenter.queryList(name);
                }
                return false;
            }
        });
    }

    private void showCallPhoneDialog(String message, String number) {
        // Inflated with no parent because the dialog builder attaches the view itself.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_confirm, null);
        TextView tvContentMsg = customView.findViewById(R.id.tvContentMsg);
        tvContentMsg.setText(message);
        customView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (callPhoneAlertDialog != null) {
                callPhoneAlertDialog.dismiss();
            }
        });

        // The number is captured by the lambda, so confirm acts on the number of the row that was
        // tapped even if another dialog was shown earlier.
        customView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            callPhoneAlertDialog.dismiss();
            mPresenter.checkPermissions(new RxPermissions(this), number);
        });

        // The button lambdas read the field only when clicked, and by then show has returned and
        // assigned it, so they dismiss this dialog.
        callPhoneAlertDialog = new MaterialDialog.Builder(this)
                .customView(customView, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }



    @Override
    public void showDataList(List<String> letterList, List<EmployeeInfoBean> employeeList) {
        // Reverses showEmptyData: the list is shown again and its data replaced.
        layoutNoData.setVisibility(View.GONE);
        rcvEmployeeList.setVisibility(View.VISIBLE);
        listAdapter.setData(employeeList);
    }

    @Override
    public void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so this
        // intent needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void successUpdate() {
        ToastUtil.showMsg("更新成功");
    }

    @Override
    public void showMyCardInfo(EmployeeInfoBean myCard) {
        showEditMyInfoDialog(myCard);
    }

    @Override
    public void showEmptyData() {
        // Hides the list so stale rows from an earlier search are not left on screen.
        layoutNoData.setVisibility(View.VISIBLE);
        rcvEmployeeList.setVisibility(View.GONE);
    }

    private void showEditMyInfoDialog(EmployeeInfoBean employeeInfo) {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_my_card, null);

        MaterialEditText etPhoneNumber = customView.findViewById(R.id.etPhoneNumber);
        MaterialEditText etGroupPhone = customView.findViewById(R.id.etGroupPhone);

        // Only non-empty values are copied in, so a null or empty number leaves the field blank.
        if (!TextUtils.isEmpty(employeeInfo.getMobile())) {
            etPhoneNumber.setText(employeeInfo.getMobile());
        }

        if (!TextUtils.isEmpty(employeeInfo.getGroupPhone())) {
            etGroupPhone.setText(employeeInfo.getGroupPhone());
        }

        customView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (dialogEditMyCard != null) {
                dialogEditMyCard.dismiss();
            }
        });

        customView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The dialog closes before validation, so after a failed check the user must reopen it
            // to try again.
            dialogEditMyCard.dismiss();
            String mobile = etPhoneNumber.getText().toString();
            String groupPhone =  etGroupPhone.getText().toString();
            // Both numbers are required and the mobile number is checked first, so with both empty
            // only the first message appears.
            if (TextUtils.isEmpty(mobile )) {
                ToastUtil.showMsg("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(groupPhone)) {
                ToastUtil.showMsg("内部号");
                return;
            }
            // The employee id comes from the card the presenter fetched, so the update goes to
            // that same record.
            mPresenter.updateMyCard(employeeInfo.getEmployeeId(), mobile, groupPhone);
        });

        dialogEditMyCard = new MaterialDialog.Builder(this)
                .customView(customView, true)
                .title("编辑")
                .positiveText("")
                .negativeText("")
                .show();
    }
}
