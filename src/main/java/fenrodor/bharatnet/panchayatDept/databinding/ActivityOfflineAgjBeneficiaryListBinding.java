/*
 * Holds the four view references of the offline AGJ list layout and offers static factories that
 * either inflate that layout or adopt a view already inflated from it. Every factory ends in
 * ViewDataBinding or DataBindingUtil, keyed by R.layout.activity_offline_agj_beneficiary_list.
 * ActivityOfflineAgjBeneficiaryListBindingImpl is the subclass whose constructor fills these
 * fields. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_offline_agj_beneficiary_list.
 */
public abstract class ActivityOfflineAgjBeneficiaryListBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so it points at the same view inside
   * this layout for the binding's whole life.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanding;

  @NonNull
  public final RecyclerView rvCommonList;

  @NonNull
  public final SearchView searchName;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 0 because this layout observes nothing. The view parameters arrive in alphabetical
   * field order.
   */
  protected ActivityOfflineAgjBeneficiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLanding, RecyclerView rvCommonList, SearchView searchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLanding = ivLanding;
    this.rvCommonList = rvCommonList;
    this.searchName = searchName;
  }

  /**
   * Follows LayoutInflater rules: root may be null, and when attachToRoot is true the new tree is
   * also added to root.
   */
  @NonNull
  public static ActivityOfflineAgjBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineAgjBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflating path reaches this call or the parentless one below with the same layout id,
    // so both build the same kind of binding.
    return ViewDataBinding.<ActivityOfflineAgjBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_offline_agj_beneficiary_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false.
   */
  @NonNull
  public static ActivityOfflineAgjBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineAgjBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineAgjBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_offline_agj_beneficiary_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static ActivityOfflineAgjBeneficiaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineAgjBeneficiaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_offline_agj_beneficiary_list, or the cast fails.
    return (ActivityOfflineAgjBeneficiaryListBinding)bind(component, view, R.layout.activity_offline_agj_beneficiary_list);
  }
}
