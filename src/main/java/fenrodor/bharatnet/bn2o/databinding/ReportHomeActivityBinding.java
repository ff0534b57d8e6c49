/*
 * Binds the report_home_activity layout: a version text view and three cards, under a
 * ConstraintLayout root. The inflate methods build the layout and pass its root to bind. bind
 * resolves the four children in field order and throws a NullPointerException naming the first
 * missing id.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class ReportHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final MaterialCardView generateReportCard;

  @NonNull
  public final MaterialCardView hitadhikariSamCard;

  @NonNull
  public final MaterialCardView viewDraftsCard;

  private ReportHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appVersionText,
      @NonNull MaterialCardView generateReportCard,
      @NonNull MaterialCardView hitadhikariSamCard,
      @NonNull MaterialCardView viewDraftsCard) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.generateReportCard = generateReportCard;
    this.hitadhikariSamCard = hitadhikariSamCard;
    this.viewDraftsCard = viewDraftsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.report_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // appVersionText and generateReportCard use ids from fenrodor.bharatnet.panchayatDept.R,
      // while hitadhikariSamCard and viewDraftsCard use the imported R. All four must be present
      // in the inflated layout.
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.generateReportCard;
      MaterialCardView generateReportCard = ViewBindings.findChildViewById(rootView, id);
      if (generateReportCard == null) {
        break missingId;
      }

      // Reached only after the first two lookups succeed; a missing hitadhikariSamCard is reported
      // by its own id, even if viewDraftsCard is also absent.
      id = R.id.hitadhikariSamCard;
      MaterialCardView hitadhikariSamCard = ViewBindings.findChildViewById(rootView, id);
      if (hitadhikariSamCard == null) {
        break missingId;
      }

      id = R.id.viewDraftsCard;
      MaterialCardView viewDraftsCard = ViewBindings.findChildViewById(rootView, id);
      if (viewDraftsCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ReportHomeActivityBinding((ConstraintLayout) rootView, appVersionText,
          generateReportCard, hitadhikariSamCard, viewDraftsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
