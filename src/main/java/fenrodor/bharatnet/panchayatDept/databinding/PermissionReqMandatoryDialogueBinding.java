/*
 * Gives typed access to the permission_req_mandatory_dialogue layout, which exposes no id views as
 * fields. The inflate overloads build a new view tree with its binding, and the bind overloads
 * wrap a tree that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for permission_req_mandatory_dialogue, the message shown when a permission was denied for
 * good.
 */
public abstract class PermissionReqMandatoryDialogueBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields a subclass watches;
   * PermissionReqMandatoryDialogueBindingImpl passes 0.
   */
  protected PermissionReqMandatoryDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PermissionReqMandatoryDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionReqMandatoryDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root, when given, supplies the layout params of the inflated root; the tree is added to root
    // only if attachToRoot is true.
    return ViewDataBinding.<PermissionReqMandatoryDialogueBinding>inflateInternal(inflater, R.layout.permission_req_mandatory_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionReqMandatoryDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionReqMandatoryDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root's layout attributes are not turned into layout params,
    // and the tree is returned detached.
    return ViewDataBinding.<PermissionReqMandatoryDialogueBinding>inflateInternal(inflater, R.layout.permission_req_mandatory_dialogue, null, false, component);
  }

  public static PermissionReqMandatoryDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionReqMandatoryDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from permission_req_mandatory_dialogue, or the cast fails.
    return (PermissionReqMandatoryDialogueBinding)bind(component, view, R.layout.permission_req_mandatory_dialogue);
  }
}
