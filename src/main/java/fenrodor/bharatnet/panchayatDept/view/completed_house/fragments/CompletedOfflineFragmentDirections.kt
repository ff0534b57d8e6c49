/*
 * Builds the navigation action from the completed offline screen to the completed beneficiary
 * screen, carrying six string arguments. The private data class can only be obtained through the
 * companion factory, which returns it as plain NavDirections. NavController reads actionId to pick
 * the destination and arguments to pass the values on. Each camelCase property maps to a
 * snake_case key, for example districtName to "district_name".
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

public class CompletedOfflineFragmentDirections private constructor() {
  private data class ActionCompletedOfflineFragmentToCompletedBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_completedOfflineFragment_to_completedBeneficiaryFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing one returned Bundle does not affect
        // later navigations.
        val result = Bundle()
        result.putString("datasource", this.datasource)
        result.putString("district_name", this.districtName)
        result.putString("block_name", this.blockName)
        result.putString("panchayat_name", this.panchayatName)
        result.putString("panchayat_code", this.panchayatCode)
        result.putString("village_name", this.villageName)
        return result
      }
  }

  public companion object {
    public
        fun actionCompletedOfflineFragmentToCompletedBeneficiaryFragment(datasource: String,districtName: String,blockName: String,panchayatName: String,panchayatCode: String,villageName: String):
        NavDirections =
        ActionCompletedOfflineFragmentToCompletedBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }
}
