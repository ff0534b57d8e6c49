/*
 * Builds the navigation action that carries six location strings from the online IEC fragment to
 * the beneficiary fragment. Callers get a NavDirections from the companion factory. The private
 * data class behind it turns its fields into a Bundle under snake_case keys when the navigation
 * library reads the arguments, so the receiving side must read those same keys.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class IecOnlineFragmentDirections private constructor() {
    private data class ActionIecOnlineFragmentToIecBeneficiaryFragment(
        val datasource: String,
        val districtName: String,
        val blockName: String,
        val panchayatName: String,
        val panchayatCode: String,
        val villageName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_iecOnlineFragment_to_iecBeneficiaryFragment

        /**
         * A new Bundle is built on every read from the immutable fields. The key spellings here
         * must match the argument names the destination expects.
         */
        override val arguments: Bundle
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

    companion object {
        fun actionIecOnlineFragmentToIecBeneficiaryFragment(
            datasource: String,
            districtName: String,
            blockName: String,
            panchayatName: String,
            panchayatCode: String,
            villageName: String
        ): NavDirections =
            ActionIecOnlineFragmentToIecBeneficiaryFragment(
                datasource, districtName, blockName, panchayatName,
                panchayatCode, villageName
            )
    }
}
