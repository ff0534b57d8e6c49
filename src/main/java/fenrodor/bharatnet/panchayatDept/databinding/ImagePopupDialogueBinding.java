/*
 * Binds the image_popup_dialogue layout, exposing its TextView closeButton and ImageView
 * ivFullImage to callers that inflate the layout or attach to an already inflated view. The two
 * non-deprecated factories supply the default binding component and forward to deprecated versions
 * that carry the layout id into ViewDataBinding. No binding variables are declared, so callers set
 * content and listeners on the fields directly.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ImagePopupDialogueBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView ivFullImage;

  protected ImagePopupDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, ImageView ivFullImage) {
    // The superclass stores the component, root and local field count; the two views are then kept
    // as final references for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.ivFullImage = ivFullImage;
  }

  @NonNull
  public static ImagePopupDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePopupDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so attaching needs a non-null root.
    return ViewDataBinding.<ImagePopupDialogueBinding>inflateInternal(inflater, R.layout.image_popup_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static ImagePopupDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePopupDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePopupDialogueBinding>inflateInternal(inflater, R.layout.image_popup_dialogue, null, false, component);
  }

  @NonNull
  public static ImagePopupDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePopupDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImagePopupDialogueBinding)bind(component, view, R.layout.image_popup_dialogue);
  }
}
