/*
 * Looks up the driver form views of a UserDriverActivity by id, stores them in the activity's
 * fields, and sends taps on the save and delete buttons to the activity's onViewClicked. The
 * two-argument constructor does all the work, and the one-argument form searches from the window's
 * decor view. unbind undoes this: it nulls the activity's fields and detaches both click
 * listeners. It works only once, because a second call finds the target already cleared and
 * throws.
 */
package com.zenmeno.instago.rentCar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class UserDriverActivity_ViewBinding implements Unbinder {
  private UserDriverActivity target;

  /**
   * The button views are kept here as well, so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View btnSaveView;
  private View btnDeleteView;

  public UserDriverActivity_ViewBinding(UserDriverActivity target) {
    // Searching from the decor view means the activity's content view must already contain these
    // ids when this runs.
    this(target,target.getWindow().getDecorView());
  }

  public UserDriverActivity_ViewBinding(final UserDriverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvNameErr = Utils.findRequiredViewAsType(source, R.id.tvNameErr, "field 'tvNameErr'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvIdCardErr = Utils.findRequiredViewAsType(source, R.id.tvIdCardErr, "field 'tvIdCardErr'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvPhoneErr = Utils.findRequiredViewAsType(source, R.id.tvPhoneErr, "field 'tvPhoneErr'", TextView.class);
    // The view is found once, so the typed field, the kept reference and the listener all use the
    // same instance.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap on save reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share this handler, and the activity tells them apart by the view passed
        // in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserDriverActivity target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvNameErr = null;
    target.etIdCard = null;
    target.tvIdCardErr = null;
    target.etPhone = null;
    target.tvPhoneErr = null;
    target.btnSave = null;
    target.btnDelete = null;

    // The listeners capture the activity, so clearing them drops those references to it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
