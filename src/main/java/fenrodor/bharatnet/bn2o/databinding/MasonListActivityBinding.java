/*
 * Binds a list screen under a ConstraintLayout root, with two header texts, a date input, a
 * recycler list, a submit button and a progress bar. Both inflate overloads delegate to bind. bind
 * looks up the seven children in the order the fields are declared and stops at the first one it
 * cannot find, throwing with that id's name. The date input is bound as two fields, the
 * TextInputLayout and the TextInputEditText. Callers therefore pick the right object for each job:
 * container features such as hint or error belong on one, the text on the other.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class MasonListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView benNameRegText;

  @NonNull
  public final MaterialTextView constructionLevelText;

  /**
   * The Material text input container, bound apart from the edit field in dateTextValue.
   */
  @NonNull
  public final TextInputLayout datePickerText;

  /**
   * The edit field of the date input. Text is read from or written to this view, not the
   * container.
   */
  @NonNull
  public final TextInputEditText dateTextValue;

  @NonNull
  public final RecyclerView masonRecyclerView;

  @NonNull
  public final MaterialButton masonSubmitButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MasonListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView benNameRegText, @NonNull MaterialTextView constructionLevelText,
      @NonNull TextInputLayout datePickerText, @NonNull TextInputEditText dateTextValue,
      @NonNull RecyclerView masonRecyclerView, @NonNull MaterialButton masonSubmitButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.benNameRegText = benNameRegText;
    this.constructionLevelText = constructionLevelText;
    this.datePickerText = datePickerText;
    this.dateTextValue = dateTextValue;
    this.masonRecyclerView = masonRecyclerView;
    this.masonSubmitButton = masonSubmitButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the detached root; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.mason_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonListActivityBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed.
    int id;
    // Each lookup must succeed before the next runs. For example, a missing datePickerText stops
    // the search there and leaves dateTextValue unchecked.
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.benNameRegText;
      MaterialTextView benNameRegText = ViewBindings.findChildViewById(rootView, id);
      if (benNameRegText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.constructionLevelText;
      MaterialTextView constructionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevelText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.datePickerText;
      TextInputLayout datePickerText = ViewBindings.findChildViewById(rootView, id);
      if (datePickerText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.dateTextValue;
      TextInputEditText dateTextValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTextValue == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.masonRecyclerView;
      RecyclerView masonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (masonRecyclerView == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.masonSubmitButton;
      MaterialButton masonSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (masonSubmitButton == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout; this runs only
      // after all seven lookups pass.
      return new MasonListActivityBinding((ConstraintLayout) rootView, benNameRegText,
          constructionLevelText, datePickerText, dateTextValue, masonRecyclerView, masonSubmitButton,
          progressBar);
    }
    // Reached only by a break out of the block above; the resource name makes the missing view
    // identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
