/*
 * Binds a list screen, R.layout.incomplete_recyclerview_fragment, to typed references for a count
 * label, a RecyclerView and a floating action button under a ConstraintLayout root. inflate builds
 * the layout and forwards it to bind. bind resolves the three children in order and throws, naming
 * the first absent ID, before any binding is created.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class IncompleteRecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup requires a MaterialTextView here. A plain TextView with the same ID would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final MaterialTextView cardCountText;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final FloatingActionButton saveButton;

  private IncompleteRecyclerviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardCountText, @NonNull RecyclerView recyclerViewList,
      @NonNull FloatingActionButton saveButton) {
    this.rootView = rootView;
    this.cardCountText = cardCountText;
    this.recyclerViewList = recyclerViewList;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompleteRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompleteRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets only layout params. The view is attached below only when asked, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.incomplete_recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompleteRecyclerviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup. If both recyclerViewList and saveButton are missing,
    // the error names recyclerViewList, since the block exits at the first null.
    missingId: {
      id = R.id.cardCountText;
      MaterialTextView cardCountText = ViewBindings.findChildViewById(rootView, id);
      if (cardCountText == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three children are found.
      return new IncompleteRecyclerviewFragmentBinding((ConstraintLayout) rootView, cardCountText,
          recyclerViewList, saveButton);
    }
    // getResourceName converts the stored ID into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
