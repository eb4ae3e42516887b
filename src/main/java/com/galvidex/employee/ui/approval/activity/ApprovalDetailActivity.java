package com.galvidex.employee.ui.approval.activity;

import com.galvidex.employee.R;
import com.galvidex.employee.ui.approval.contract.ApprovalDetailContract;
import com.galvidex.employee.ui.approval.presenter.ApprovalDetailPresenter;
import com.galvidex.employee.ui.base.BaseActivity;

/**
 * @describe 审批详情
 * Its contract is empty and no screen opens it: approvals are shown by ApplyDetailActivity in
 * approver mode.
 */
public class ApprovalDetailActivity extends BaseActivity<ApprovalDetailPresenter> implements ApprovalDetailContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_approval_detail;
    }

    @Override
    protected void initInject() {
        // Must set mPresenter here, because BaseActivity attaches the presenter right after this
        // call.
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // Shows only the title; initEventAndData loads nothing.
        setTitle("审批详情");
    }

    @Override
    protected void initEventAndData() {

    }
}
