/*
 * Gives typed access to the photo_drafts_list layout. The ImageView ivCapturedImg and the
 * TextViews tvName, tvRegdNo, tvUpload and tvDelete are public final fields that the constructor
 * fills once. Code that inflates a row through an inflate overload, or wraps an existing row with
 * bind, reads these fields instead of searching the tree by id. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated ones.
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

/**
 * Binding for photo_drafts_list, one photo draft row.
 */
public abstract class PhotoDraftsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCapturedImg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegdNo;

  @NonNull
  public final TextView tvUpload;

  /**
   * The subclass must pass the views in this parameter order. Because the fields are final, the
   * same view objects serve for the whole life of the binding.
   */
  protected PhotoDraftsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCapturedImg, TextView tvDelete, TextView tvName, TextView tvRegdNo, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCapturedImg = ivCapturedImg;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRegdNo = tvRegdNo;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static PhotoDraftsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoDraftsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoDraftsListBinding>inflateInternal(inflater, R.layout.photo_drafts_list, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoDraftsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoDraftsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params. Inflating
    // with the list as root and attachToRoot false keeps them.
    return ViewDataBinding.<PhotoDraftsListBinding>inflateInternal(inflater, R.layout.photo_drafts_list, null, false, component);
  }

  public static PhotoDraftsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDraftsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from photo_drafts_list, or the cast fails.
    return (PhotoDraftsListBinding)bind(component, view, R.layout.photo_drafts_list);
  }
}
