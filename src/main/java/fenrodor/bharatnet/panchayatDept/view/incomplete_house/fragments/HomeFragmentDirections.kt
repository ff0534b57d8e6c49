/*
 * Wraps the three navigation action ids that leave the home screen as argument-free NavDirections,
 * ready to pass to NavController.navigate.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

/**
 * The private constructor stops instantiation, so only the companion functions are used.
 */
public class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToDraftsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_draftsFragment)

    public fun actionHomeFragmentToOnlineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_onlineFragment)

    public fun actionHomeFragmentToOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_offlineFragment)
  }
}
