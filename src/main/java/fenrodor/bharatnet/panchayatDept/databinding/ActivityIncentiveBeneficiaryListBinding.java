/*
 * Holds typed references to the five views of the beneficiary list screen and offers static
 * factories that either inflate activity_incentive_beneficiary_list or attach to a view already
 * inflated from it. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its component-taking overload. That overload passes the layout id to
 * ViewDataBinding, and the concrete subclass then fills the fields from the inflated tree.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_incentive_beneficiary_list, the online list.
 */
public abstract class ActivityIncentiveBeneficiaryListBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a binding keeps pointing at the views
   * of the tree it was made from.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanding;

  /**
   * No adapter or layout manager is set here, so the screen code must attach them before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView rvCommonList;

  /**
   * Nothing here listens to this search box; any filtering of the list has to be wired by the
   * screen code.
   */
  @NonNull
  public final SearchView searchName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this. _localFieldCount is the number of observed fields the subclass
   * tracks, and the list screen passes 0.
   */
  protected ActivityIncentiveBeneficiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLanding, RecyclerView rvCommonList, SearchView searchName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLanding = ivLanding;
    this.rvCommonList = rvCommonList;
    this.searchName = searchName;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityIncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding object created for that
    // id.
    return ViewDataBinding.<ActivityIncentiveBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_incentive_beneficiary_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root view detached and without parent layout parameters.
    return ViewDataBinding.<ActivityIncentiveBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_incentive_beneficiary_list, null, false, component);
  }

  public static ActivityIncentiveBeneficiaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncentiveBeneficiaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_incentive_beneficiary_list, or the cast fails.
    return (ActivityIncentiveBeneficiaryListBinding)bind(component, view, R.layout.activity_incentive_beneficiary_list);
  }
}
