/*
 * Binds DriverRegisterStep3Fragment's views from its layout and routes their clicks to its
 * handlers. The constructor finds each view by id, stores the plate field, keyboard container,
 * image views and remove buttons on the fragment, and gives each clickable view a
 * DebouncingOnClickListener that calls onUploadClick, onRemoveUpload or onStepClick. Each
 * clickable view is also kept in a field here, so unbind can detach its listener. unbind works
 * once: it clears the fragment's view fields and every listener, and a second call throws.
 */
package com.galvidex.employee.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class DriverRegisterStep3Fragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DriverRegisterStep3Fragment target;

  /**
   * Each view field here holds one clickable view and is kept only so unbind can remove that
   * view's click listener.
   */
  private View view2131296692;

  private View view2131296702;

  private View view2131296688;

  private View view2131296664;

  private View view2131296671;

  private View view2131296666;

  private View view2131296421;

  private View view2131296426;

  @UiThread
  public DriverRegisterStep3Fragment_ViewBinding(final DriverRegisterStep3Fragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from source, and the quoted text names the
    // field or method in the message.
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.etCarNo, "field 'etCarNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDrivingLicenseFileUrl, "field 'ivDrivingLicenseFileUrl' and method 'onUploadClick'");
    target.ivDrivingLicenseFileUrl = Utils.castView(view, R.id.ivDrivingLicenseFileUrl, "field 'ivDrivingLicenseFileUrl'", ImageView.class);
    view2131296692 = view;
    // Debouncing drops taps that come in quick succession, so a fast double tap on an image
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRoadFileUrl, "field 'ivRoadFileUrl' and method 'onUploadClick'");
    target.ivRoadFileUrl = Utils.castView(view, R.id.ivRoadFileUrl, "field 'ivRoadFileUrl'", ImageView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarFileUrl, "field 'ivCarFileUrl' and method 'onUploadClick'");
    target.ivCarFileUrl = Utils.castView(view, R.id.ivCarFileUrl, "field 'ivCarFileUrl'", ImageView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    // All three remove buttons go to onRemoveUpload, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ibnRemoveCar, "field 'ibnRemoveCar' and method 'onRemoveUpload'");
    target.ibnRemoveCar = Utils.castView(view, R.id.ibnRemoveCar, "field 'ibnRemoveCar'", ImageButton.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveRoad, "field 'ibnRemoveRoad' and method 'onRemoveUpload'");
    target.ibnRemoveRoad = Utils.castView(view, R.id.ibnRemoveRoad, "field 'ibnRemoveRoad'", ImageButton.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveDrivingLicense, "field 'ibnRemoveDrivingLicense' and method 'onRemoveUpload'");
    target.ibnRemoveDrivingLicense = Utils.castView(view, R.id.ibnRemoveDrivingLicense, "field 'ibnRemoveDrivingLicense'", ImageButton.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveUpload(p0);
      }
    });
    target.keyboardParent = Utils.findRequiredViewAsType(source, R.id.keyboardParent, "field 'keyboardParent'", LinearLayout.class);
    // The step buttons are bound for clicks only and have no fragment field, so the listener
    // fields here are their only references.
    view = Utils.findRequiredView(source, R.id.btnPrevStep, "method 'onStepClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onStepClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRegisterStep3Fragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared before the listeners are detached; after this, code
    // in the fragment that uses them will find null.
    target.etCarNo = null;
    target.ivDrivingLicenseFileUrl = null;
    target.ivRoadFileUrl = null;
    target.ivCarFileUrl = null;
    target.ibnRemoveCar = null;
    target.ibnRemoveRoad = null;
    target.ibnRemoveDrivingLicense = null;
    target.keyboardParent = null;

    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
