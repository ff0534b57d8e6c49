/*
 * Binds the login-selection screen layout to typed view references. Both inflate overloads build
 * the tree from R.layout.common_login_selection_activity and pass it to bind. bind looks up two
 * MaterialTextViews and two MaterialCardViews and stores them with the ConstraintLayout root. bind
 * either returns an object with every field filled or throws, so callers can read the public
 * fields without null checks and attach getRoot() where the screen is shown.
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

public final class CommonLoginSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final MaterialCardView beneficiaryLogin;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialCardView officialLogin;

  private CommonLoginSelectionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull MaterialCardView beneficiaryLogin,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView officialLogin) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.beneficiaryLogin = beneficiaryLogin;
    this.materialTextView = materialTextView;
    this.officialLogin = officialLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoginSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoginSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is the view bind needs; attaching is then done by hand. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_login_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoginSelectionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was not
    // found. Checks run in field order, so if both beneficiaryLogin and officialLogin are absent,
    // only beneficiaryLogin is reported.
    missingId: {
      // This id is read from the fenrodor.bharatnet.panchayatDept.R class, not from the bn2o R class
      // imported at the top, so it resolves only if that class has the same resource.
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.beneficiaryLogin;
      MaterialCardView beneficiaryLogin = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryLogin == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.officialLogin;
      MaterialCardView officialLogin = ViewBindings.findChildViewById(rootView, id);
      if (officialLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonLoginSelectionActivityBinding((ConstraintLayout) rootView, appVersionText,
          beneficiaryLogin, materialTextView, officialLogin);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and itself
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
