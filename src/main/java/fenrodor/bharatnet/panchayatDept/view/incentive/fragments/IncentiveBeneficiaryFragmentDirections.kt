/*
 * Offers one navigation action, from the beneficiary screen to the incentive home screen, with no
 * arguments; the private constructor leaves only the companion factory.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class IncentiveBeneficiaryFragmentDirections private constructor() {
  companion object {
    fun actionIncentiveBeneficiaryFragmentToIncentiveHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_incentiveBeneficiaryFragment_to_incentiveHomeFragment)
  }
}
