/*
 * Holds typed references to the views of the header layout, whose RelativeLayout root carries a
 * logo image and a MultiWaveHeader. inflate builds the tree and hands it to bind. bind checks that
 * imgLogo and waveHeader exist under the root and throws NullPointerException with the resource
 * name of the first one missing.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.wave.MultiWaveHeader;

import fenrodor.bharatnet.bn2o.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final MultiWaveHeader waveHeader;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout rlToolbar, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rlToolbar = rlToolbar;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      // Only this path attaches the view, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // rlToolbar is the root layout itself, not a looked-up child, so it and getRoot() return the
      // same object.
      RelativeLayout rlToolbar = (RelativeLayout) rootView;

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = ViewBindings.findChildViewById(rootView, id);
      if (waveHeader == null) {
        break missingId;
      }

      return new HeaderBinding((RelativeLayout) rootView, imgLogo, rlToolbar, waveHeader);
    }
    // For example, if imgLogo is absent, the block is left at the first check with id equal to
    // R.id.imgLogo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
