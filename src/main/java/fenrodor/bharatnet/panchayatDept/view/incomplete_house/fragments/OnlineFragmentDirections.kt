/*
 * Builds the navigation request from the online screen to a beneficiary screen, passing the same
 * seven text values under the same keys as the offline directions. The companion factory wraps the
 * values in a private value object, and the navigation library takes its action id and argument
 * Bundle from that object.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class OnlineFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same seven values compare equal, and only the
     * companion factory below can create one.
     */
    private data class ActionOnlineFragmentToBeneficiaryFragment(
        val dataSource: String,
        val districtName: String,
        val blockName: String,
        val panchayatName: String,
        val panchayatCode: String,
        val villageName: String,
        val schemeName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_onlineFragment_to_beneficiaryFragment

        /**
         * Each read fills a fresh Bundle; changing a key string here would leave the destination's
         * argument of that name unset.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("data_source", this.dataSource)
            result.putString("district_name", this.districtName)
            result.putString("block_name", this.blockName)
            result.putString("panchayat_name", this.panchayatName)
            result.putString("panchayat_code", this.panchayatCode)
            result.putString("village_name", this.villageName)
            result.putString("scheme_name", this.schemeName)
            return result
        }
    }

    companion object {
        fun actionOnlineFragmentToBeneficiaryFragment(
            dataSource: String,
            districtName: String,
            blockName: String,
            panchayatName: String,
            panchayatCode: String,
            villageName: String,
            schemeName: String
        ): NavDirections = ActionOnlineFragmentToBeneficiaryFragment(
            dataSource,
      districtName,
      blockName,
      panchayatName,
      panchayatCode,
      villageName,
            schemeName
        )
    }
}
