/*
 * Supplies the one navigation action from the recapture beneficiary screen to the recapture home
 * screen, carrying no arguments; the private constructor prevents instances.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class RecaptureBeneficiaryFragmentDirections private constructor() {
  public companion object {
    public fun actionRecaptureBeneficiaryFragmentToRecaptureHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recaptureBeneficiaryFragment_to_recaptureHomeFragment)
  }
}
