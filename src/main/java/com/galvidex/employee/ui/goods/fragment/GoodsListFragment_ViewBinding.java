/*
 * Attaches the list fragment's header, list, refresh and empty-state views to its fields. It sends
 * taps on the three header controls to one handler, onSortClick, which tells them apart by view
 * id. Each lookup runs under the given source view and fails at once if a required id is missing
 * or has the wrong type. unbind nulls every field and detaches the three listeners, and any later
 * call to it throws.
 */
package com.galvidex.employee.ui.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  /**
   * Each of the three stored views backs one click target. They are kept only so that unbind can
   * clear their listeners.
   */
  private View view7f0901e7;

  private View view7f0901ea;

  private View view7f090193;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // vFill and layoutNoData are used without a cast, so they are found as plain View.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPublishSortLabel = Utils.findRequiredViewAsType(source, R.id.tvPublishSortLabel, "field 'tvPublishSortLabel'", TextView.class);
    target.ivPublishSort = Utils.findRequiredViewAsType(source, R.id.ivPublishSort, "field 'ivPublishSort'", ImageView.class);
    target.tvSurplusSortLabel = Utils.findRequiredViewAsType(source, R.id.tvSurplusSortLabel, "field 'tvSurplusSortLabel'", TextView.class);
    target.ivSurplusSort = Utils.findRequiredViewAsType(source, R.id.ivSurplusSort, "field 'ivSurplusSort'", ImageView.class);
    // The message string names the method and is reported if the id is missing.
    view = Utils.findRequiredView(source, R.id.llPublishSortInfo, "method 'onSortClick'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSurplusSortInfo, "method 'onSortClick'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
    // The message button shares the sort handler, and the switch in onSortClick sends it to the
    // message list.
    view = Utils.findRequiredView(source, R.id.ibnMessage, "method 'onSortClick'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // Throws on a second release instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFill = null;
    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
    target.tvPublishSortLabel = null;
    target.ivPublishSort = null;
    target.tvSurplusSortLabel = null;
    target.ivSurplusSort = null;

    // Until this point the stored views still hold listeners that reference the fragment, so each
    // listener is detached before its view is dropped.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
