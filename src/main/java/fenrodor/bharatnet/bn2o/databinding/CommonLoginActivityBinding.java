/*
 * Gives typed access to the views of the common login layout. These are an app version text, a
 * captcha text and a captcha entry box, a login button, and two TextInputLayouts named
 * mobileEditText and passwordEditText. inflate builds the view tree and passes its root to bind.
 * bind resolves the six IDs in order and returns a binding over the ConstraintLayout root, or it
 * throws naming the first ID that had no matching view. All references are final and set once.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class CommonLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  /**
   * Unlike the two fields below, captchaEditText is a plain EditText, so its text is read from it
   * directly.
   */
  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final MaterialTextView captchaTextView;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Despite its name, mobileEditText is a TextInputLayout, not an EditText; the typed text is in
   * the EditText that the layout wraps.
   */
  @NonNull
  public final TextInputLayout mobileEditText;

  /**
   * Like mobileEditText, this field holds the TextInputLayout container rather than the text
   * field.
   */
  @NonNull
  public final TextInputLayout passwordEditText;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private CommonLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull EditText captchaEditText,
      @NonNull MaterialTextView captchaTextView, @NonNull MaterialButton loginButton,
      @NonNull TextInputLayout mobileEditText, @NonNull TextInputLayout passwordEditText) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.captchaEditText = captchaEditText;
    this.captchaTextView = captchaTextView;
    this.loginButton = loginButton;
    this.mobileEditText = mobileEditText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoginActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // appVersionText is resolved through the fenrodor.bharatnet.panchayatDept R class; the other
      // IDs use the bn2o R import.
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.captchaEditText;
      EditText captchaEditText = ViewBindings.findChildViewById(rootView, id);
      if (captchaEditText == null) {
        break missingId;
      }

      id = R.id.captchaTextView;
      MaterialTextView captchaTextView = ViewBindings.findChildViewById(rootView, id);
      if (captchaTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      TextInputLayout mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputLayout passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. The argument order
      // must match the constructor, because pairs of arguments share the MaterialTextView and
      // TextInputLayout types and a swap would still compile.
      return new CommonLoginActivityBinding((ConstraintLayout) rootView, appVersionText,
          captchaEditText, captchaTextView, loginButton, mobileEditText, passwordEditText);
    }
    // id is the ID of the failed lookup. For example, with both mobileEditText and
    // passwordEditText missing, the message names mobileEditText, which is checked fifth, and
    // passwordEditText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
