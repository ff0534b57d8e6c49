/*
 * Gives typed access to the views of a dialog layout: an ImageView named img and two TextViews
 * named lattiStr and longtstr, under a LinearLayout root. inflate builds the view tree and passes
 * its root to bind. bind resolves the three IDs in order and returns a binding holding them, or it
 * throws naming the first one missing.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class CommonImageviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lattiStr;

  @NonNull
  public final TextView longtstr;

  /**
   * Private, so instances exist only after bind has confirmed that all three child views are
   * present.
   */
  private CommonImageviewDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView lattiStr, @NonNull TextView longtstr) {
    this.rootView = rootView;
    this.img = img;
    this.lattiStr = lattiStr;
    this.longtstr = longtstr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_imageview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageviewDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lattiStr;
      TextView lattiStr = ViewBindings.findChildViewById(rootView, id);
      if (lattiStr == null) {
        break missingId;
      }

      id = R.id.longtstr;
      TextView longtstr = ViewBindings.findChildViewById(rootView, id);
      if (longtstr == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type raises
      // ClassCastException.
      return new CommonImageviewDialogBinding((LinearLayout) rootView, img, lattiStr, longtstr);
    }
    // id holds the ID of the failed lookup. For example, if img is missing, the message names img
    // even when lattiStr and longtstr are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
