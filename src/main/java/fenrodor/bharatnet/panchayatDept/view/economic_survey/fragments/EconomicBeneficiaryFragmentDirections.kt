/*
 * Exposes the argument-free navigation action from the beneficiary screen to the economic home
 * screen as NavDirections.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

/**
 * The private constructor blocks instantiation, so callers use only the companion factory.
 */
class EconomicBeneficiaryFragmentDirections private constructor() {
    companion object {
        fun actionEconomicBeneficiaryFragmentToEconomicHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_economicBeneficiaryFragment_to_economicHomeFragment)
    }
}
