/*
 * Provides the navigation directions for the three actions that leave the economic home screen.
 * Each function wraps one action id and carries no arguments. The private constructor leaves the
 * companion functions as the only way to use the class.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class EconomicHomeFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections has no arguments bundle, so the destination receives just the
     * action.
     */
    public fun actionEconomicHomeFragmentToEconomicOnlineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_economicHomeFragment_to_economicOnlineFragment)

    public fun actionEconomicHomeFragmentToEconomicOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_economicHomeFragment_to_economicOfflineFragment)

    public fun actionEconomicHomeFragmentToEconomicDraftsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_economicHomeFragment_to_economicDraftsFragment)
  }
}
