/*
 * Binds R.layout.completed_beneficiary_activity to a TabLayout and a ViewPager2 under a
 * RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind checks the
 * tab layout, then the pager, and throws a NullPointerException naming the first missing one. The
 * class only finds the two views and does not link tabs to pages; that wiring and the pager's
 * adapter are set up by whoever holds the binding.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fenrodor.bharatnet.bn2o.R;

public final class CompletedBeneficiaryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout completedTabLayout;

  @NonNull
  public final ViewPager2 viewPagerLayout;

  private CompletedBeneficiaryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout completedTabLayout, @NonNull ViewPager2 viewPagerLayout) {
    this.rootView = rootView;
    this.completedTabLayout = completedTabLayout;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedBeneficiaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedBeneficiaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.completed_beneficiary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedBeneficiaryActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break reports completed_tab_layout if it is absent,
    // and view_pager_layout only if the tab layout was found.
    missingId: {
      id = R.id.completed_tab_layout;
      TabLayout completedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      ViewPager2 viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new CompletedBeneficiaryActivityBinding((RelativeLayout) rootView, completedTabLayout,
          viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
