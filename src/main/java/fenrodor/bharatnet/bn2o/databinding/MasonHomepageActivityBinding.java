/*
 * Binds the home screen layout, which has a RelativeLayout root, and exposes a version text and
 * two cards. bind resolves the three children in order. It throws a NullPointerException naming
 * the first missing id, so a returned binding holds no null field.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class MasonHomepageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final MaterialCardView myProfileCard;

  @NonNull
  public final MaterialCardView todayProgressCard;

  /**
   * Private. Instances come only from bind, once all three views are found.
   */
  private MasonHomepageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull MaterialCardView myProfileCard,
      @NonNull MaterialCardView todayProgressCard) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.myProfileCard = myProfileCard;
    this.todayProgressCard = todayProgressCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonHomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is done below when requested, and
    // requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mason_homepage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonHomepageActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      // Unlike the other two lookups, this id is read from the bn2o R class, the same class that
      // names the layout; appVersionText and todayProgressCard come from the panchayatDept R
      // class.
      id = R.id.myProfileCard;
      MaterialCardView myProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (myProfileCard == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.todayProgressCard;
      MaterialCardView todayProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (todayProgressCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new MasonHomepageActivityBinding((RelativeLayout) rootView, appVersionText,
          myProfileCard, todayProgressCard);
    }
    // Example: if todayProgressCard were absent, id would still hold that id and the message would
    // end with its id/todayProgressCard entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
