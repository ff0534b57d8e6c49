/*
 * Supplies the three navigation actions out of the recapture home screen as NavDirections that
 * carry only an action id and no arguments.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class RecaptureHomeFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections. NavController.navigate throws if the
     * current destination cannot resolve this action id.
     */
    fun actionRecaptureHomeFragmentToRecaptureOnlineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recaptureHomeFragment_to_recaptureOnlineFragment)

    fun actionRecaptureHomeFragmentToRecaptureOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recaptureHomeFragment_to_recaptureOfflineFragment)

    fun actionRecaptureHomeFragmentToRecaptureDraftsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recaptureHomeFragment_to_recaptureDraftsFragment)
  }
}
