/*
 * Lists employees under a header showing the upper-cased first letter. This relies on the data
 * being ordered so that equal letters are adjacent. Row 0 always shows its header, plus a my-card
 * entry when the stored user type is staff. Later rows show a header only when their letter
 * differs from the row above. Phone, group-phone and card clicks go to an OnItemClickListener,
 * which must be set before any row is tapped.
 */
package com.galvidex.employee.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.EmployeeInfoBean;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StringUtils;

public class EmployeeListAdapter extends BaseRecyclerViewAdapter<EmployeeInfoBean> {
  LayoutInflater layoutInflater;
  Context context;
  String userType;
  private OnItemClickListener onItemClickListener;
  public EmployeeListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
    // The user type is read once here, so a later change shows only in a new adapter.
    userType = PreferenceUtils.getString("file_user_info", "user_info_type_info");
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    return layoutInflater.inflate(R.layout.adapter_employee_list_item, parent, false);
  }

  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, EmployeeInfoBean data, int position) {
    if(position == 0 ){
      holder.getView(R.id.rlMyCard).setVisibility(StringUtils.
          stringIsEquals(UserType.USER_STAFF.getType(),userType) ? View.VISIBLE : View.GONE);
      holder.getTextView(R.id.tv_key).setVisibility(View.VISIBLE);
    }else {
      holder.getView(R.id.rlMyCard).setVisibility(View.GONE);
      // Both letters are upper-cased before comparing. For example, the letters a, A, B give
      // headers at rows 0 and 2 only.
      if (StringUtils.stringIsEquals(getData().get(position).getFirstChar().toUpperCase(), getData().get(position - 1).getFirstChar().toUpperCase())) {
        holder.getTextView(R.id.tv_key).setVisibility(View.GONE);
      } else {
        holder.getTextView(R.id.tv_key).setVisibility(View.VISIBLE);
      }
    }
    // The header text is set on every row, even a hidden one, so a recycled view never carries a
    // stale letter.
    holder.getTextView(R.id.tv_key).setText(data.getFirstChar().toUpperCase());

    holder.getTextView(R.id.tv_name).setText(data.getEmployeeName());
    holder.getTextView(R.id.tv_phone).setText(data.getMobile());
    holder.getTextView(R.id.tv_phone).setOnClickListener(view -> {
      onItemClickListener.onPhoneClick(data);
    });

    holder.getTextView(R.id.tvGroupPhone).setText(data.getGroupPhone());
    // The group phone is hidden when it is null or empty.
    holder.getTextView(R.id.tvGroupPhone).setVisibility(TextUtils.isEmpty(data.getGroupPhone()) ? View.GONE : View.VISIBLE);
    holder.getTextView(R.id.tvGroupPhone).setOnClickListener(view -> {
      onItemClickListener.onGroupPhoneClick(data);
    });
    holder.getTextView(R.id.tvDeptName).setText(data.getDeptName());

    // A listener is attached on every row, but the card view is visible only on row 0 for staff.
    holder.getView(R.id.rlMyCard).setOnClickListener(view -> {
      onItemClickListener.onEditMyCard();
    });
  }

  /**
   * Implemented by the host. The phone callbacks get the bound row's bean, and onEditMyCard takes
   * none.
   */
  public interface  OnItemClickListener{
    void onPhoneClick(EmployeeInfoBean data);
    void onGroupPhoneClick(EmployeeInfoBean data);
    void onEditMyCard();
  }

}
