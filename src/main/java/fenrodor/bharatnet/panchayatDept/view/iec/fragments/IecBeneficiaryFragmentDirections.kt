/*
 * Supplies the one navigation request from the IEC beneficiary screen back to the IEC home screen;
 * it carries an action id and no arguments.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class IecBeneficiaryFragmentDirections private constructor() {
  public companion object {
    public fun actionIecBeneficiaryFragmentToIecHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_iecBeneficiaryFragment_to_iecHomeFragment)
  }
}
