/*
 * Holds the incentive_beneficiary_activity layout's RelativeLayout root together with its
 * TabLayout and ViewPager2. bind finds the tab layout first and the pager second, so if both are
 * missing the error names incentive_tab_layout. Wiring the tabs to the pages is left to the
 * caller; this class only supplies the two views.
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

public final class IncentiveBeneficiaryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Tab strip view; this class does not set up its tabs.
   */
  @NonNull
  public final TabLayout incentiveTabLayout;

  @NonNull
  public final ViewPager2 viewPagerLayout;

  private IncentiveBeneficiaryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout incentiveTabLayout, @NonNull ViewPager2 viewPagerLayout) {
    this.rootView = rootView;
    this.incentiveTabLayout = incentiveTabLayout;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveBeneficiaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveBeneficiaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incentive_beneficiary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveBeneficiaryActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so its absence is reported even if the pager is also missing.
      id = R.id.incentive_tab_layout;
      TabLayout incentiveTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveTabLayout == null) {
        break missingId;
      }

      // Reached only after the tab layout has been found.
      id = R.id.view_pager_layout;
      ViewPager2 viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Both children are confirmed present before the unchecked cast of the root to
      // RelativeLayout.
      return new IncentiveBeneficiaryActivityBinding((RelativeLayout) rootView, incentiveTabLayout,
          viewPagerLayout);
    }
    // Builds the message from the ID left by the failed step, either incentive_tab_layout or
    // view_pager_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
