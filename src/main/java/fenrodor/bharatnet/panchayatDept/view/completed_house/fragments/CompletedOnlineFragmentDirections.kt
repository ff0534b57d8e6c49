/*
 * Builds the navigation action that carries six strings from the completed-online screen to the
 * completed-beneficiary screen. The outer constructor is private, so the companion factory is the
 * only entry point. It returns a private data class pairing a fixed action id with a Bundle of
 * those values.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class CompletedOnlineFragmentDirections private constructor() {
  companion object {
    public fun
        actionCompletedOnlineFragmentToCompletedBeneficiaryFragment(datasource: String,
        districtName: String, blockName: String, panchayatName: String, panchayatCode: String,
        villageName: String): NavDirections =
        ActionCompletedOnlineFragmentToCompletedBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }

  /**
   * As a data class, two actions holding the same six strings compare equal.
   */
  private data class ActionCompletedOnlineFragmentToCompletedBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_completedOnlineFragment_to_completedBeneficiaryFragment

    /**
     * A new Bundle is built on every read. Keys are the snake_case argument names the destination
     * reads back, e.g. districtName is stored under "district_name".
     */
    public override val arguments: Bundle
      get() {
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
}
