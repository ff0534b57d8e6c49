/*
 * Binds the homepage_new layout, a ConstraintLayout, to a version text view, six MaterialCardView
 * tiles and two Guideline views. Callers obtain the binding from inflate or bind and then reach
 * each tile through its public final field. getRoot returns the ConstraintLayout for placing in a
 * window or parent. bind resolves the nine IDs in declaration order and throws
 * NullPointerException naming the first one that is absent.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class HomepageNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final MaterialCardView benVetting;

  @NonNull
  public final MaterialCardView economicSurvey;

  /**
   * Guidelines are required like any other view, so removing one from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final MaterialCardView statusActivity;

  @NonNull
  public final MaterialCardView statusComplete;

  @NonNull
  public final MaterialCardView statusIncomplete;

  @NonNull
  public final MaterialCardView statusOldHouse;

  private HomepageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull MaterialCardView benVetting,
      @NonNull MaterialCardView economicSurvey, @NonNull Guideline guideline,
      @NonNull Guideline horizontalGuideline, @NonNull MaterialCardView statusActivity,
      @NonNull MaterialCardView statusComplete, @NonNull MaterialCardView statusIncomplete,
      @NonNull MaterialCardView statusOldHouse) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.benVetting = benVetting;
    this.economicSurvey = economicSurvey;
    this.guideline = guideline;
    this.horizontalGuideline = horizontalGuideline;
    this.statusActivity = statusActivity;
    this.statusComplete = statusComplete;
    this.statusIncomplete = statusIncomplete;
    this.statusOldHouse = statusOldHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the parent only shapes the layout
    // params here.
    View root = inflater.inflate(R.layout.homepage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This one ID comes from the fenrodor.bharatnet.panchayatDept R class; the following IDs
      // come from the imported R.
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      // Layout IDs use underscores, and each becomes a camel-case field: ben_vetting is held in
      // benVetting.
      id = R.id.ben_vetting;
      MaterialCardView benVetting = ViewBindings.findChildViewById(rootView, id);
      if (benVetting == null) {
        break missingId;
      }

      id = R.id.economic_survey;
      MaterialCardView economicSurvey = ViewBindings.findChildViewById(rootView, id);
      if (economicSurvey == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The result is typed by the receiving variable, so a view with this ID that is not a
      // Guideline throws ClassCastException rather than breaking out.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.status_activity;
      MaterialCardView statusActivity = ViewBindings.findChildViewById(rootView, id);
      if (statusActivity == null) {
        break missingId;
      }

      id = R.id.status_complete;
      MaterialCardView statusComplete = ViewBindings.findChildViewById(rootView, id);
      if (statusComplete == null) {
        break missingId;
      }

      id = R.id.status_incomplete;
      MaterialCardView statusIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (statusIncomplete == null) {
        break missingId;
      }

      id = R.id.status_old_house;
      MaterialCardView statusOldHouse = ViewBindings.findChildViewById(rootView, id);
      if (statusOldHouse == null) {
        break missingId;
      }

      // All nine children are found before the root is cast, so a missing child is reported first
      // even if the root is not a ConstraintLayout.
      return new HomepageNewBinding((ConstraintLayout) rootView, appVersionText, benVetting,
          economicSurvey, guideline, horizontalGuideline, statusActivity, statusComplete,
          statusIncomplete, statusOldHouse);
    }
    // id keeps the value from the failed step; for example, a layout without status_old_house
    // reaches here with id equal to R.id.status_old_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
