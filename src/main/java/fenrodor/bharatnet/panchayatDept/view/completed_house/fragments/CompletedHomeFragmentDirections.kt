/*
 * Builds the navigation actions that lead from the completed-house home screen to its online,
 * offline and drafts screens. Each function returns an `ActionOnlyNavDirections` that carries only
 * an action id and no arguments. The private constructor means callers use the companion functions
 * only.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class CompletedHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionCompletedHomeFragmentToCompletedOnlineFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_completedHomeFragment_to_completedOnlineFragment)

    public fun actionCompletedHomeFragmentToCompletedOfflineFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_completedHomeFragment_to_completedOfflineFragment)

    public fun actionCompletedHomeFragmentToCompletedDraftsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_completedHomeFragment_to_completedDraftsFragment)
  }
}
