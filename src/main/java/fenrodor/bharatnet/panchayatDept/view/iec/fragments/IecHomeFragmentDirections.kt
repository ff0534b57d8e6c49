/*
 * Factory methods for the three navigation actions that leave iecHomeFragment. Each wraps an
 * action id in ActionOnlyNavDirections, so no arguments travel with it. The private constructor
 * leaves only the companion functions usable.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class IecHomeFragmentDirections private constructor() {
  companion object {
    fun actionIecHomeFragmentToIecOnlineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_iecHomeFragment_to_iecOnlineFragment)

    fun actionIecHomeFragmentToIecOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_iecHomeFragment_to_iecOfflineFragment)

    fun actionIecHomeFragmentToIecDraftsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_iecHomeFragment_to_iecDraftsFragment)
  }
}
