/*
 * Offers the one navigation action from the completed-beneficiary screen to the completed home
 * screen.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class CompletedBeneficiaryFragmentDirections private constructor() {
    companion object {
        /**
         * Passes no arguments, so the destination receives an empty argument bundle.
         */
        fun actionCompletedBeneficiaryFragmentToCompletedHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_completedBeneficiaryFragment_to_completedHomeFragment)
    }
}
