/*
 * Gives typed, final references to the icons, search box, list and title of the
 * activity_offline_incentive_beneficiary_list layout, plus the binding of its included bottom
 * logo. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind with that layout id, and the short forms supply
 * DataBindingUtil.getDefaultComponent(). Views are received once through the protected
 * constructor, which a concrete subclass calls.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ActivityOfflineIncentiveBeneficiaryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanding;

  /**
   * A nested binding, not a view; the views of the included layout are reached through its fields.
   */
  @NonNull
  public final BottomOdishaTextLogoBinding odishaLogoFrame;

  @NonNull
  public final RecyclerView rvCommonList;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final SearchView searchName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, so the order must agree with the subclass's super call;
   * _localFieldCount is how many observable fields ViewDataBinding tracks.
   */
  protected ActivityOfflineIncentiveBeneficiaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivLanding,
      BottomOdishaTextLogoBinding odishaLogoFrame, RecyclerView rvCommonList, CardView searchCard,
      SearchView searchName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLanding = ivLanding;
    this.odishaLogoFrame = odishaLogoFrame;
    this.rvCommonList = rvCommonList;
    this.searchCard = searchCard;
    this.searchName = searchName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOfflineIncentiveBeneficiaryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineIncentiveBeneficiaryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_offline_incentive_beneficiary_list and returns the binding for its root.
    return ViewDataBinding.<ActivityOfflineIncentiveBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_offline_incentive_beneficiary_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineIncentiveBeneficiaryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineIncentiveBeneficiaryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityOfflineIncentiveBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_offline_incentive_beneficiary_list, null, false, component);
  }

  public static ActivityOfflineIncentiveBeneficiaryListBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOfflineIncentiveBeneficiaryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build, so view must be the root of this layout for the
    // cast to hold.
    return (ActivityOfflineIncentiveBeneficiaryListBinding)bind(component, view, R.layout.activity_offline_incentive_beneficiary_list);
  }
}
