/*
 * Fills waybill list rows from WaybillInfoBean items and passes taps on each row's confirm,
 * abnormal and fee buttons to one listener, along with the item and its position. What a row shows
 * depends on the waybill status code. Below the STATUS_TIHUODAODA code the action buttons are
 * visible; at or above it they are hidden and a status image is shown instead. The confirm label
 * is set for four specific statuses. The fee button appears for two statuses, and only when the
 * stored user type matches the driver or staff type.
 */
package com.galvidex.employee.ui.waybill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.model.enums.WaybillStatus;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StringUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WaybillListAdapter extends BaseRecyclerViewAdapter<WaybillInfoBean> {
    private Context context;
    /**
     * Stays null until setOnButtonClickListener is called; taps made before then do nothing.
     */
    private WaybillListAdapter.OnButtonClickListener onButtonClickListener;
    LayoutInflater layoutInflater;
    public WaybillListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnButtonClickListener(WaybillListAdapter.OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }


    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself; parent is still passed
        // so the layout's own size parameters apply.
        return layoutInflater.inflate(R.layout.adapter_waybill_list_item,parent,false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, WaybillInfoBean waybillInfoBean, int position) {
        holder.getTextView(R.id.tvOrderNo).setText(waybillInfoBean.getWaybillNo());
        holder.getTextView(R.id.tvProductName).setText("货物名称："+waybillInfoBean.getProductName());
        // The weight is inserted into a formatted string resource, so the surrounding wording
        // comes from resources.
        holder.getTextView(R.id.tvLoadingWeight).setText(context.getString(R.string.waybill_loading_weight, waybillInfoBean.getLoadingWeight()));
        holder.getTextView(R.id.tvUnloadWeight).setText(context.getString(R.string.waybill_unload_weight, waybillInfoBean.getUnloadWeight()));
        holder.getTextView(R.id.tvCompleteLoadingTime).setText(waybillInfoBean.getCompleteLoadingTime());
        holder.getTextView(R.id.tvLoading).setText(waybillInfoBean.getLoading());
        holder.getTextView(R.id.tvUnload).setText(waybillInfoBean.getUnload());
        holder.getTextView(R.id.tvCompleteUnloadTime).setText(waybillInfoBean.getCompleteUnloadTime());

        // With a status equal to the STATUS_TIHUODAODA code, this hides the buttons group and the
        // next line shows imgStatus; these two lines always show exactly one of the two.
        holder.getView(R.id.buttonsInfoView).setVisibility(waybillInfoBean.getWaybillStatus() >= WaybillStatus.STATUS_TIHUODAODA.getCode() ? View.GONE : View.VISIBLE);

        holder.getView(R.id.imgStatus).setVisibility(waybillInfoBean.getWaybillStatus() >= WaybillStatus.STATUS_TIHUODAODA.getCode() ? View.VISIBLE : View.GONE);
        // Reset on every bind so that a reused row which showed the fee button before starts out
        // hidden; only the two branches below can show it again.
        holder.getView(R.id.btnFee).setVisibility(View.GONE);

        SuperButton superButton = (SuperButton) holder.getView(R.id.btnConfirm);
        // Read from preferences on every bind and used only to decide whether the fee button is
        // visible.
        String userType=PreferenceUtils.getString("file_user_info", "user_info_type_info");

        // Each of the first four statuses only relabels the confirm button; the last two leave the
        // label alone and choose the status image.
        if (WaybillStatus.STATUS_DAIQIANGDAN.getCode() == waybillInfoBean.getWaybillStatus()) {
            superButton.setText("确认到装车地");
        } else if (WaybillStatus.STATUS_DAIKAISHI.getCode() == waybillInfoBean.getWaybillStatus()) {
            superButton.setText("确认装车");
        } else if (WaybillStatus.STATUS_TIHUOZHONG.getCode() == waybillInfoBean.getWaybillStatus()) {
            superButton.setText("确认到卸车地");
        } else if (WaybillStatus.STATUS_YUNSHUZHONG.getCode() == waybillInfoBean.getWaybillStatus()) {
            superButton.setText("确认卸车");
        } else if (waybillInfoBean.getWaybillStatus() == WaybillStatus.STATUS_TIHUODAODA.getCode()){
            // Visible when the stored type equals either the driver type or the staff type; any
            // other value keeps it hidden.
            holder.getView(R.id.btnFee).setVisibility((StringUtils.stringIsEquals(UserType.USER_DRIVER.getType(),userType)||StringUtils.stringIsEquals(UserType.USER_STAFF.getType(),userType))?View.VISIBLE:View.GONE);
            holder.getImageView(R.id.imgStatus).setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.img_waybill_status_dhd));
        } else if (waybillInfoBean.getWaybillStatus() == WaybillStatus.STATUS_DAIKAIDAN.getCode()) {
            holder.getView(R.id.btnFee).setVisibility((StringUtils.stringIsEquals(UserType.USER_DRIVER.getType(),userType)||StringUtils.stringIsEquals(UserType.USER_STAFF.getType(),userType))?View.VISIBLE:View.GONE);
            holder.getImageView(R.id.imgStatus).setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.img_waybill_status_ywc));
        }

        // Listeners are replaced on every bind so they capture this row's bean and position; the
        // null check runs at tap time, so a listener set later still takes effect.
        superButton.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirmClick(waybillInfoBean,position);
            }
        });
        holder.getView(R.id.btnAbnormal).setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onAbnormalClick(waybillInfoBean,position);
            }
        });
        holder.getView(R.id.btnFee).setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onFeeClick(waybillInfoBean,position);
            }
        });
    }

    /**
     * Receiver for the three row buttons; each call gets the bound item and the position it was
     * bound at.
     */
    public interface OnButtonClickListener {
        void onConfirmClick(WaybillInfoBean data,int position);

        void onAbnormalClick(WaybillInfoBean data,int position);
        void onFeeClick(WaybillInfoBean data,int position);
    }
}
