/*
 * Draws each message as one row with its title, its creation time and its body in an expandable
 * text view, inflating the same layout for every view type.
 */
package com.galvidex.employee.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.MessageInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;
import com.xuexiang.xui.widget.textview.ExpandableTextView;

public class MessageListAdapter extends BaseRecyclerViewAdapter<MessageInfoBean> {
    Context context;
    LayoutInflater layoutInflater;
    public MessageListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout params in the XML are applied.
        return layoutInflater.inflate(R.layout.adapter_message_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, MessageInfoBean data, int position) {
        holder.getTextView(R.id.tvTitle).setText(data.getTitle());
        holder.getTextView(R.id.tvCreateTime).setText(data.getCreateTime());

        // The cast needs the expand_text_view id in the item layout to be an ExpandableTextView,
        // otherwise binding throws ClassCastException.
        ExpandableTextView textView = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        textView.setText(data.getMessageText());
    }
}
