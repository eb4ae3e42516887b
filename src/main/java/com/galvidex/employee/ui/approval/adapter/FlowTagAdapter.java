/*
 * Tag adapter for a flow layout. It inflates one view per string and writes the string into its
 * tv_tag TextView, which also serves as the holder.
 */
package com.galvidex.employee.ui.approval.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvidex.employee.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The TextView itself is the holder, so convert only needs to set its text.
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView viewHolder, String item, int position) {
        viewHolder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_refuel_type_item;
    }
}
