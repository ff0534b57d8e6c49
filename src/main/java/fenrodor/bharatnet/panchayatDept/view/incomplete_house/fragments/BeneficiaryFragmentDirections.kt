/*
 * Supplies the navigation action from the beneficiary screen to the home screen.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class BeneficiaryFragmentDirections private constructor(){
    companion object{
        /**
         * Passes only the action id and no arguments.
         */
        fun actionBeneficiaryFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_beneficiaryFragment_to_homeFragment)
    }
}
