/*
 * Connects the Step 2 layout to DriverRegisterStep2Fragment. The certificate number field and the
 * three photo slots with their remove buttons are stored into the fragment, and clicks are
 * forwarded to onUploadClick, onRemoveUpload and onStepClick. All of the binding happens in the
 * constructor and fails at once if any required id is missing or has another type. The views that
 * receive listeners are also remembered here, so unbind, which may run only once, can detach every
 * listener after clearing the fragment's fields.
 */
package com.galvidex.employee.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

/**
 * Butter Knife binding: finds each view named by DriverRegisterStep2Fragment's annotations and
 * routes its clicks to the matching handler.
 */
public class DriverRegisterStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private DriverRegisterStep2Fragment target;

  /**
   * Kept for unbind: one entry per view with a listener, including both step buttons, which have
   * no field on the fragment.
   */
  private View ivDriverLicenseFileUrlView;
  private View ibnRemoveDriverLicenseView;
  private View ivQualificationFileUrlView;
  private View ibnRemoveQualificationView;
  private View ivQualificationYearFileUrlView;
  private View ibnRemoveQualificationYearView;
  private View btnPrevStepView;
  private View btnNextStepView;

  @UiThread
  public DriverRegisterStep2Fragment_ViewBinding(final DriverRegisterStep2Fragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent under source or the view is not an
    // EditText.
    target.etQualificationNo = Utils.findRequiredViewAsType(source, R.id.etQualificationNo, "field 'etQualificationNo'", EditText.class);
    // Each photo slot and its remove button route to one handler per kind, which tells the
    // slots apart by view id.
    view = Utils.findRequiredView(source, R.id.ivDriverLicenseFileUrl, "field 'ivDriverLicenseFileUrl' and method 'onUploadClick'");
    // Cast from the view already found, so the field and the listener refer to the same object.
    target.ivDriverLicenseFileUrl = Utils.castView(view, R.id.ivDriverLicenseFileUrl, "field 'ivDriverLicenseFileUrl'", ImageView.class);
    ivDriverLicenseFileUrlView = view;
    // Once one debounced click fires, further clicks on any debounced view are ignored until a
    // re-enable posted to the main thread runs, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUploadClick(clicked);
      }
    });
    // Bound as an ImageButton so the fragment can switch its visibility in showImage and
    // onRemoveUpload.
    view = Utils.findRequiredView(source, R.id.ibnRemoveDriverLicense, "field 'ibnRemoveDriverLicense' and method 'onRemoveUpload'");
    target.ibnRemoveDriverLicense = Utils.castView(view, R.id.ibnRemoveDriverLicense, "field 'ibnRemoveDriverLicense'", ImageButton.class);
    ibnRemoveDriverLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveUpload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQualificationFileUrl, "field 'ivQualificationFileUrl' and method 'onUploadClick'");
    target.ivQualificationFileUrl = Utils.castView(view, R.id.ivQualificationFileUrl, "field 'ivQualificationFileUrl'", ImageView.class);
    ivQualificationFileUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUploadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveQualification, "field 'ibnRemoveQualification' and method 'onRemoveUpload'");
    target.ibnRemoveQualification = Utils.castView(view, R.id.ibnRemoveQualification, "field 'ibnRemoveQualification'", ImageButton.class);
    ibnRemoveQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveUpload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQualificationYearFileUrl, "field 'ivQualificationYearFileUrl' and method 'onUploadClick'");
    target.ivQualificationYearFileUrl = Utils.castView(view, R.id.ivQualificationYearFileUrl, "field 'ivQualificationYearFileUrl'", ImageView.class);
    ivQualificationYearFileUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUploadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveQualificationYear, "field 'ibnRemoveQualificationYear' and method 'onRemoveUpload'");
    target.ibnRemoveQualificationYear = Utils.castView(view, R.id.ibnRemoveQualificationYear, "field 'ibnRemoveQualificationYear'", ImageButton.class);
    ibnRemoveQualificationYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveUpload(clicked);
      }
    });
    // Both step buttons go to onStepClick, which tells them apart by id; neither button is stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.btnPrevStep, "method 'onStepClick'");
    btnPrevStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStepClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onStepClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStepClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRegisterStep2Fragment target = this.target;
    // A second call throws here instead of releasing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated call stops at the guard above.
    this.target = null;

    // Clearing these fields keeps the fragment from holding the destroyed view tree while the
    // fragment object outlives its views.
    target.etQualificationNo = null;
    target.ivDriverLicenseFileUrl = null;
    target.ibnRemoveDriverLicense = null;
    target.ivQualificationFileUrl = null;
    target.ibnRemoveQualification = null;
    target.ivQualificationYearFileUrl = null;
    target.ibnRemoveQualificationYear = null;

    // Each listener captures the fragment, so detaching it removes the view's reference back to
    // the fragment before the local field is cleared.
    ivDriverLicenseFileUrlView.setOnClickListener(null);
    ivDriverLicenseFileUrlView = null;
    ibnRemoveDriverLicenseView.setOnClickListener(null);
    ibnRemoveDriverLicenseView = null;
    ivQualificationFileUrlView.setOnClickListener(null);
    ivQualificationFileUrlView = null;
    ibnRemoveQualificationView.setOnClickListener(null);
    ibnRemoveQualificationView = null;
    ivQualificationYearFileUrlView.setOnClickListener(null);
    ivQualificationYearFileUrlView = null;
    ibnRemoveQualificationYearView.setOnClickListener(null);
    ibnRemoveQualificationYearView = null;
    btnPrevStepView.setOnClickListener(null);
    btnPrevStepView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
