/*
 * Plain view binding for list_item_layout: a LinearLayout root holding three TextViews. inflate
 * always inflates without attaching and then, if asked, adds the root to the parent itself. bind
 * looks up each required child by id and returns the binding only when all three are found;
 * otherwise it throws with the missing view's resource name.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.panchayatDept.R;

public final class ListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewConstructionLevel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSchemeName;

  private ListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewConstructionLevel, @NonNull TextView textViewName,
      @NonNull TextView textViewSchemeName) {
    this.rootView = rootView;
    this.textViewConstructionLevel = textViewConstructionLevel;
    this.textViewName = textViewName;
    this.textViewSchemeName = textViewSchemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters from it. Attaching
    // is left to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.textViewConstructionLevel;
      TextView textViewConstructionLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewConstructionLevel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSchemeName;
      TextView textViewSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchemeName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemLayoutBinding((LinearLayout) rootView, textViewConstructionLevel,
          textViewName, textViewSchemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
