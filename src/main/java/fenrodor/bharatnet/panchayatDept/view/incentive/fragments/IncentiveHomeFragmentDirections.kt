/*
 * Builds argument-free NavDirections for the three navigation actions that start at the incentive
 * home fragment, each wrapping one action id.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

/**
 * The private constructor leaves only the companion factory functions usable.
 */
class IncentiveHomeFragmentDirections private constructor() {
  companion object {
    fun actionIncentiveHomeFragmentToIncentiveOnlineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_incentiveHomeFragment_to_incentiveOnlineFragment)

    fun actionIncentiveHomeFragmentToIncentiveOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_incentiveHomeFragment_to_incentiveOfflineFragment)

    fun actionIncentiveHomeFragmentToIncentiveDraftsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_incentiveHomeFragment_to_incentiveDraftsFragment)
  }
}
