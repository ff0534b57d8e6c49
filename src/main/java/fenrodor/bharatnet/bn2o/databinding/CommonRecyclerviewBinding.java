/*
 * Binds the list layout, R.layout.common_recyclerview, whose root is a LinearLayout. It holds a
 * count TextView, a RecyclerView, a Button and a SearchView. The inflate overloads build the tree
 * and call bind. bind resolves the four children in order and throws a NullPointerException naming
 * the first absent one, so the public fields are never null on a returned binding.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class CommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardCount;

  @NonNull
  public final RecyclerView recyclerviewlist;

  @NonNull
  public final Button savelocaly;

  /**
   * This is the platform android.widget.SearchView, so the view in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private CommonRecyclerviewBinding(@NonNull LinearLayout rootView, @NonNull TextView cardCount,
      @NonNull RecyclerView recyclerviewlist, @NonNull Button savelocaly,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.cardCount = cardCount;
    this.recyclerviewlist = recyclerviewlist;
    this.savelocaly = savelocaly;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() wherever the list is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the LinearLayout itself; it is added to parent only
    // when asked, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is card_count, recyclerviewlist, savelocaly, searchView. For example, if
    // both savelocaly and searchView are missing, the message names savelocaly, because id was
    // last set to it before the break.
    missingId: {
      id = R.id.card_count;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.recyclerviewlist;
      RecyclerView recyclerviewlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewlist == null) {
        break missingId;
      }

      id = R.id.savelocaly;
      Button savelocaly = ViewBindings.findChildViewById(rootView, id);
      if (savelocaly == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new CommonRecyclerviewBinding((LinearLayout) rootView, cardCount, recyclerviewlist,
          savelocaly, searchView);
    }
    // Resolves the failing id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
