/*
 * Declares the typed view references for the geo-tag beneficiary list screen on top of the
 * data-binding base class. It routes every inflate and bind call to ViewDataBinding, which
 * supplies the concrete implementation for this layout. The overloads without a component argument
 * fill in DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly. Fields are set once in the protected constructor.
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

/**
 * A view Binding object class corresponding to activity_agj_geo_tag_beneficiary_list.xml.
 */
@SuppressWarnings("unused")
public abstract class ActivityAgjGeoTagBeneficiaryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanding;

  /**
   * Binding of an included layout rather than a plain view; its own views are reached through it.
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
   * _localFieldCount tells the base class how many observed fields the subclass tracks; it is
   * passed straight through.
   */
  protected ActivityAgjGeoTagBeneficiaryListBinding(Object _bindingComponent, View _root,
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
  public static ActivityAgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike a plain view binding, attachToRoot is forwarded to the inflater as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgjGeoTagBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_agj_geo_tag_beneficiary_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the result is a standalone view tree.
    return ViewDataBinding.<ActivityAgjGeoTagBeneficiaryListBinding>inflateInternal(inflater, R.layout.activity_agj_geo_tag_beneficiary_list, null, false, component);
  }

  /**
   * Entry point for a view already inflated from this layout; it uses the default component.
   */
  public static ActivityAgjGeoTagBeneficiaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgjGeoTagBeneficiaryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method returns a general ViewDataBinding for this layout id, so the result is cast
    // to this type.
    return (ActivityAgjGeoTagBeneficiaryListBinding)bind(component, view, R.layout.activity_agj_geo_tag_beneficiary_list);
  }
}
