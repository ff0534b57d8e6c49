/*
 * Holds typed references to the login screen's seven views and offers static factories that
 * inflate activity_login or bind a view already inflated from it. Overloads without a component
 * argument supply DataBindingUtil's default component and forward to the component-taking
 * overloads. Those pass R.layout.activity_login to ViewDataBinding, and the concrete subclass
 * fills the fields from the inflated tree.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_login: login type, user name, password and the login button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The cards are exposed as separate fields from the inputs, so the screen code can show, hide or
   * style a whole card apart from its field.
   */
  @NonNull
  public final CardView cardMob;

  @NonNull
  public final CardView cardPassword;

  @NonNull
  public final CardView cvLogin;

  /**
   * Nothing here reads or checks the input; the screen code takes the text from these fields.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final SwitchCompat langSwitch;

  /**
   * No adapter is set here, so the spinner stays empty until the screen code supplies entries.
   */
  @NonNull
  public final Spinner loginTypeSpinner;

  /**
   * The subclass must pass its views in this order. The three CardView and two EditText parameters
   * can be swapped without a compile error, which would bind the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardMob, CardView cardPassword, CardView cvLogin, EditText etPassword, EditText etUsername, SwitchCompat langSwitch, Spinner loginTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMob = cardMob;
    this.cardPassword = cardPassword;
    this.cvLogin = cvLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.langSwitch = langSwitch;
    this.loginTypeSpinner = loginTypeSpinner;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding object created for that id.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root that has no parent layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_login, or the cast fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
