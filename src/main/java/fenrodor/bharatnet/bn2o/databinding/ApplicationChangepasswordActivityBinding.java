/*
 * Gives typed, non-null access to the views of the application_changepassword_activity layout,
 * whose root is a ConstraintLayout. The inflate overloads build the view tree and pass its root to
 * bind, which finds the seven required children in a fixed order. The holder is built only after
 * every lookup succeeds. Otherwise the resource name of the first missing view is reported in a
 * NullPointerException.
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

public final class ApplicationChangepasswordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final MaterialTextView captchaTextView;

  /**
   * These three fields are TextInputLayout wrappers, not the inputs themselves; the typed text
   * sits in the edit field each wrapper contains.
   */
  @NonNull
  public final TextInputLayout confirmPasswordText;

  @NonNull
  public final TextInputLayout newPasswordText;

  @NonNull
  public final TextInputLayout oldPasswordText;

  @NonNull
  public final MaterialButton updatePasswordButton;

  private ApplicationChangepasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull EditText captchaEditText,
      @NonNull MaterialTextView captchaTextView, @NonNull TextInputLayout confirmPasswordText,
      @NonNull TextInputLayout newPasswordText, @NonNull TextInputLayout oldPasswordText,
      @NonNull MaterialButton updatePasswordButton) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.captchaEditText = captchaEditText;
    this.captchaTextView = captchaTextView;
    this.confirmPasswordText = confirmPasswordText;
    this.newPasswordText = newPasswordText;
    this.oldPasswordText = oldPasswordText;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationChangepasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationChangepasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here, and attaching below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.application_changepassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationChangepasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried. For
    // example, if captchaTextView were missing, the break would come right after
    // R.id.captchaTextView was assigned and the message would name that resource.
    missingId: {
      // This ID comes from the fenrodor.bharatnet.panchayatDept R class while the rest come from
      // the imported fenrodor.bharatnet.bn2o one; each must match an ID present in the inflated
      // layout for its lookup to succeed.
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

      id = R.id.confirmPasswordText;
      TextInputLayout confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordText == null) {
        break missingId;
      }

      id = R.id.newPasswordText;
      TextInputLayout newPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }

      id = R.id.oldPasswordText;
      TextInputLayout oldPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordText == null) {
        break missingId;
      }

      id = R.id.updatePasswordButton;
      MaterialButton updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ApplicationChangepasswordActivityBinding((ConstraintLayout) rootView,
          appVersionText, captchaEditText, captchaTextView, confirmPasswordText, newPasswordText,
          oldPasswordText, updatePasswordButton);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
