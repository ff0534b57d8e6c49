/*
 * Gives typed access to the views of the beneficiary login layout: a captcha text, a captcha
 * answer box, a login button, the regdno input layout and a version text. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by ID and either returns an
 * instance holding all five, or throws a NullPointerException. The fields are set once in the
 * private constructor and never reassigned, so a binding always refers to one view tree.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fenrodor.bharatnet.bn2o.R;

public final class BeneficiaryLoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captcha;

  @NonNull
  public final EditText captchaanswer;

  @NonNull
  public final Button loginbtn;

  /**
   * regdno is a TextInputLayout container, not the text field itself; typed text is reached
   * through the EditText that the layout wraps.
   */
  @NonNull
  public final TextInputLayout regdno;

  @NonNull
  public final TextView versiontv;

  /**
   * Private, so instances come only from bind, which passes every reference only after checking
   * that it is non-null.
   */
  private BeneficiaryLoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView captcha, @NonNull EditText captchaanswer, @NonNull Button loginbtn,
      @NonNull TextInputLayout regdno, @NonNull TextView versiontv) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.captchaanswer = captchaanswer;
    this.loginbtn = loginbtn;
    this.regdno = regdno;
    this.versiontv = versiontv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params from it
    // while leaving attachment to the flag below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.beneficiary_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryLoginActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.captcha;
      TextView captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.captchaanswer;
      EditText captchaanswer = ViewBindings.findChildViewById(rootView, id);
      if (captchaanswer == null) {
        break missingId;
      }

      id = R.id.loginbtn;
      Button loginbtn = ViewBindings.findChildViewById(rootView, id);
      if (loginbtn == null) {
        break missingId;
      }

      // This ID is read from the fenrodor.bharatnet.panchayatDept R class, not from the bn2o R class
      // imported above; both must resolve to the same layout's child for the lookup to succeed.
      id = fenrodor.bharatnet.panchayatDept.R.id.regdno;
      TextInputLayout regdno = ViewBindings.findChildViewById(rootView, id);
      if (regdno == null) {
        break missingId;
      }

      id = R.id.versiontv;
      TextView versiontv = ViewBindings.findChildViewById(rootView, id);
      if (versiontv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new BeneficiaryLoginActivityBinding((RelativeLayout) rootView, captcha, captchaanswer,
          loginbtn, regdno, versiontv);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
