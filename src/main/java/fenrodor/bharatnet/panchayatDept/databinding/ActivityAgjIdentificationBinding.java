/*
 * View binding for the identification screen. inflate inflates the layout detached, optionally
 * adds it to the parent, and hands the root to bind. bind looks up five required child views by id
 * and builds the binding from them. Any absent view stops construction with a NullPointerException
 * that names that view's resource.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * A view Binding object class corresponding to activity_agj_identification.xml.
 */
@SuppressWarnings("unused")
public final class ActivityAgjIdentificationBinding implements ViewBinding {
  /**
   * This is also the view getRoot returns; it is typed by the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final RecyclerView rvBenList;

  @NonNull
  public final SearchView searchName;

  @NonNull
  public final Spinner spnBenListType;

  private ActivityAgjIdentificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackToLanding, @NonNull ImageView logoutIv,
      @NonNull RecyclerView rvBenList, @NonNull SearchView searchName,
      @NonNull Spinner spnBenListType) {
    this.rootView = rootView;
    this.ivBackToLanding = ivBackToLanding;
    this.logoutIv = logoutIv;
    this.rvBenList = rvBenList;
    this.searchName = searchName;
    this.spnBenListType = spnBenListType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgjIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not applied until the view is added to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgjIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's own root rather than the
    // parent. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_agj_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgjIdentificationBinding bind(@NonNull View rootView) {
    // The id last looked up names the missing view in the exception below.
    int id;
    // The labelled block is left by break at the first missing view, so later lookups never run.
    // Leaving the block falls through to the throw.
    missingId: {
      id = R.id.ivBackToLanding;
      ImageView ivBackToLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToLanding == null) {
        break missingId;
      }

      id = R.id.logoutIv;
      ImageView logoutIv = ViewBindings.findChildViewById(rootView, id);
      if (logoutIv == null) {
        break missingId;
      }

      id = R.id.rvBenList;
      RecyclerView rvBenList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenList == null) {
        break missingId;
      }

      id = R.id.searchName;
      SearchView searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.spnBenListType;
      Spinner spnBenListType = ViewBindings.findChildViewById(rootView, id);
      if (spnBenListType == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityAgjIdentificationBinding((RelativeLayout) rootView, ivBackToLanding,
          logoutIv, rvBenList, searchName, spnBenListType);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
