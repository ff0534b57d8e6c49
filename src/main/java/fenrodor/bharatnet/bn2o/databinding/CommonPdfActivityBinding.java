/*
 * Binds the PDF screen layout, R.layout.common_pdf_activity, to a FrameLayout container, a
 * ProgressBar and a FloatingActionButton under a ConstraintLayout root. The inflate overloads
 * build the view tree and pass it to bind. bind checks each view in turn and throws a
 * NullPointerException naming the first one missing, so a returned binding always has all three
 * fields set.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fenrodor.bharatnet.bn2o.R;

public final class CommonPdfActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as a FrameLayout, so whatever renders the document must be added into it or found
   * inside it by the caller.
   */
  @NonNull
  public final FrameLayout pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton saveButton;

  private CommonPdfActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pdfView, @NonNull ProgressBar progressBar,
      @NonNull FloatingActionButton saveButton) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root, then added by hand if
    // requested; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_pdf_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPdfActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, after a break, it names the view that was not found,
    // checked in the order pdfView, progressBar, saveButton.
    missingId: {
      id = R.id.pdfView;
      FrameLayout pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The progress bar id comes from fenrodor.bharatnet.panchayatDept.R, not the bn2o R.
      id = fenrodor.bharatnet.panchayatDept.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new CommonPdfActivityBinding((ConstraintLayout) rootView, pdfView, progressBar,
          saveButton);
    }
    // getResourceName gives the package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
