/*
 * Looks up the Step 1 form views in the fragment's inflated layout, stores them into the
 * fragment's fields, and attaches click listeners that forward to the fragment's onUploadClick,
 * onRemoveUpload and onNextClick handlers. The constructor does all the binding at once and fails
 * at once if a required view is absent or has the wrong type. unbind is the single release point
 * and may run only once. Each view that carries a listener is also kept in a private field here,
 * so unbind can still detach the listener after the fragment's own fields are cleared.
 */
package com.galvidex.employee.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

/**
 * Butter Knife binding: finds each view named by DriverRegisterStep1Fragment's annotations and
 * routes its clicks to the matching handler.
 */
public class DriverRegisterStep1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private DriverRegisterStep1Fragment target;

  /**
   * One entry per view that received a click listener; the text fields and the radio button get no
   * listener, so they have no entry here.
   */
  private View ivIdentityPersonFileUrlView;
  private View ibnRemoveIdentityPersonView;
  private View ivIdentityNationFileUrlView;
  private View ibnRemoveIdentityNationView;
  private View ivDriverFileUrlView;
  private View ibnRemoveDriverView;
  /**
   * Kept only so its listener can be removed, because the next button has no matching field on the
   * fragment.
   */
  private View btnNextStepView;

  @UiThread
  public DriverRegisterStep1Fragment_ViewBinding(final DriverRegisterStep1Fragment target, View source) {
    this.target = target;

    // Reused for each listener-bearing view in turn, since each one is both stored and given a
    // listener before the next lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view has another class, so a layout without any of these inputs fails here instead of on
    // first use.
    target.rbnEscort = Utils.findRequiredViewAsType(source, R.id.rbnEscort, "field 'rbnEscort'", RadioButton.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.etDriverName, "field 'etDriverName'", EditText.class);
    target.etIdentityNo = Utils.findRequiredViewAsType(source, R.id.etIdentityNo, "field 'etIdentityNo'", EditText.class);
    target.etIdentityTime = Utils.findRequiredViewAsType(source, R.id.etIdentityTime, "field 'etIdentityTime'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
    // Each photo slot and its remove button route to one handler per kind, which tells the
    // slots apart by view id.
    view = Utils.findRequiredView(source, R.id.ivIdentityPersonFileUrl, "field 'ivIdentityPersonFileUrl' and method 'onUploadClick'");
    // The view is found once and then cast, so the same object serves as the typed fragment field
    // and as the host of the listener below.
    target.ivIdentityPersonFileUrl = Utils.castView(view, R.id.ivIdentityPersonFileUrl, "field 'ivIdentityPersonFileUrl'", ImageView.class);
    ivIdentityPersonFileUrlView = view;
    // A debounced listener ignores further clicks on any debounced view until a re-enable posted
    // to the main thread runs, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged so the shared handler can switch on its id.
        target.onUploadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveIdentityPerson, "field 'ibnRemoveIdentityPerson' and method 'onRemoveUpload'");
    target.ibnRemoveIdentityPerson = Utils.castView(view, R.id.ibnRemoveIdentityPerson, "field 'ibnRemoveIdentityPerson'", ImageButton.class);
    ibnRemoveIdentityPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveUpload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdentityNationFileUrl, "field 'ivIdentityNationFileUrl' and method 'onUploadClick'");
    target.ivIdentityNationFileUrl = Utils.castView(view, R.id.ivIdentityNationFileUrl, "field 'ivIdentityNationFileUrl'", ImageView.class);
    ivIdentityNationFileUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUploadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveIdentityNation, "field 'ibnRemoveIdentityNation' and method 'onRemoveUpload'");
    target.ibnRemoveIdentityNation = Utils.castView(view, R.id.ibnRemoveIdentityNation, "field 'ibnRemoveIdentityNation'", ImageButton.class);
    ibnRemoveIdentityNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveUpload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriverFileUrl, "field 'ivDriverFileUrl' and method 'onUploadClick'");
    target.ivDriverFileUrl = Utils.castView(view, R.id.ivDriverFileUrl, "field 'ivDriverFileUrl'", ImageView.class);
    ivDriverFileUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUploadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnRemoveDriver, "field 'ibnRemoveDriver' and method 'onRemoveUpload'");
    target.ibnRemoveDriver = Utils.castView(view, R.id.ibnRemoveDriver, "field 'ibnRemoveDriver'", ImageButton.class);
    ibnRemoveDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveUpload(clicked);
      }
    });
    // The description names only the method, because no fragment field receives this button.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onNextClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRegisterStep1Fragment target = this.target;
    // Throws on a repeated call instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call stops at the guard above.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding the old view tree when the fragment
    // object outlives its views.
    target.rbnEscort = null;
    target.etDriverName = null;
    target.etIdentityNo = null;
    target.etIdentityTime = null;
    target.etDetailAddress = null;
    target.ivIdentityPersonFileUrl = null;
    target.ibnRemoveIdentityPerson = null;
    target.ivIdentityNationFileUrl = null;
    target.ibnRemoveIdentityNation = null;
    target.ivDriverFileUrl = null;
    target.ibnRemoveDriver = null;

    // Each anonymous listener holds the fragment, so detaching it drops the view's reference back
    // to the fragment; the local field is then cleared as well.
    ivIdentityPersonFileUrlView.setOnClickListener(null);
    ivIdentityPersonFileUrlView = null;
    ibnRemoveIdentityPersonView.setOnClickListener(null);
    ibnRemoveIdentityPersonView = null;
    ivIdentityNationFileUrlView.setOnClickListener(null);
    ivIdentityNationFileUrlView = null;
    ibnRemoveIdentityNationView.setOnClickListener(null);
    ibnRemoveIdentityNationView = null;
    ivDriverFileUrlView.setOnClickListener(null);
    ivDriverFileUrlView = null;
    ibnRemoveDriverView.setOnClickListener(null);
    ibnRemoveDriverView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
