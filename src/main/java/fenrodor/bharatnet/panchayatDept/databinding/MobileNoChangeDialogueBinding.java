/*
 * Exposes the views of the mobile_no_change_dialogue layout, one EditText and four TextViews, as
 * public final fields of an abstract ViewDataBinding. Callers obtain an instance only through the
 * static factories. The public inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass the layout
 * id to the library, which returns the concrete subclass. The root view is not among the fields
 * and is reached through getRoot().
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class MobileNoChangeDialogueBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobNo;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvMobNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegdNo;

  /**
   * Parameter order is alphabetical by field name (etMobNo, label, tvMobNo, tvName, tvRegdNo). The
   * subclass must match it, because same-typed TextViews would swap without a compile error.
   */
  protected MobileNoChangeDialogueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMobNo, TextView label, TextView tvMobNo, TextView tvName,
      TextView tvRegdNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobNo = etMobNo;
    this.label = label;
    this.tvMobNo = tvMobNo;
    this.tvName = tvName;
    this.tvRegdNo = tvRegdNo;
  }

  @NonNull
  public static MobileNoChangeDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileNoChangeDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobileNoChangeDialogueBinding>inflateInternal(inflater, R.layout.mobile_no_change_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static MobileNoChangeDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileNoChangeDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned tree has no parent layout parameters
    // until the caller adds it.
    return ViewDataBinding.<MobileNoChangeDialogueBinding>inflateInternal(inflater, R.layout.mobile_no_change_dialogue, null, false, component);
  }

  @NonNull
  public static MobileNoChangeDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileNoChangeDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (MobileNoChangeDialogueBinding)bind(component, view, R.layout.mobile_no_change_dialogue);
  }
}
