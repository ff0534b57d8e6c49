/*
 * Carries six required string arguments to the recapture beneficiary screen through navigation.
 * toBundle writes each property under a fixed key, and fromBundle reads the same keys back, so the
 * two key sets must stay in step. fromBundle throws IllegalArgumentException for any key that is
 * absent or holds null, so every instance built from a bundle has six non-null strings.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class implementing NavArgs, two instances with the same six strings are equal and can
 * be copied with one field changed.
 */
data class RecaptureBeneficiaryFragmentArgs(
    val datasource: String,
    val districtName: String,
    val blockName: String,
    val panchayatName: String,
    val panchayatCode: String,
    val villageName: String
) : NavArgs {
    /**
     * Keys do not match property names: districtName is stored as "district_name" and villageName
     * as "village_name". Renaming a key here without changing fromBundle makes reading fail with
     * the missing-argument exception.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("datasource", this.datasource)
        result.putString("district_name", this.districtName)
        result.putString("block_name", this.blockName)
        result.putString("panchayat_name", this.panchayatName)
        result.putString("panchayat_code", this.panchayatCode)
        result.putString("village_name", this.villageName)
        return result
    }

    companion object {
        /**
         * Lets Java callers invoke fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecaptureBeneficiaryFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = RecaptureBeneficiaryFragmentArgs::class.java.classLoader
            val __datasource : String?
            if (bundle.containsKey("datasource")) {
                __datasource = bundle.getString("datasource")
                if (__datasource == null) {
                    throw IllegalArgumentException("Argument \"datasource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"datasource\" is missing and does not have an android:defaultValue")
            }
            val __district_name : String?
            if (bundle.containsKey("district_name")) {
                __district_name = bundle.getString("district_name")
                if (__district_name == null) {
                    throw IllegalArgumentException("Argument \"district_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"district_name\" is missing and does not have an android:defaultValue")
            }
            val __block_name : String?
            if (bundle.containsKey("block_name")) {
                __block_name = bundle.getString("block_name")
                if (__block_name == null) {
                    throw IllegalArgumentException("Argument \"block_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block_name\" is missing and does not have an android:defaultValue")
            }
            val __panchayat_name : String?
            if (bundle.containsKey("panchayat_name")) {
                __panchayat_name = bundle.getString("panchayat_name")
                if (__panchayat_name == null) {
                    throw IllegalArgumentException("Argument \"panchayat_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panchayat_name\" is missing and does not have an android:defaultValue")
            }
            val __panchayat_code : String?
            if (bundle.containsKey("panchayat_code")) {
                __panchayat_code = bundle.getString("panchayat_code")
                if (__panchayat_code == null) {
                    throw IllegalArgumentException("Argument \"panchayat_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panchayat_code\" is missing and does not have an android:defaultValue")
            }
            val __village_name : String?
            if (bundle.containsKey("village_name")) {
                __village_name = bundle.getString("village_name")
                if (__village_name == null) {
                    throw IllegalArgumentException("Argument \"village_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"village_name\" is missing and does not have an android:defaultValue")
            }
            // Checks run in declaration order, so when several keys are missing only the first,
            // such as "datasource" before "district_name", is reported. Values are passed by
            // position and must follow the constructor's parameter order.
            return RecaptureBeneficiaryFragmentArgs(__datasource, __district_name, __block_name,
                __panchayat_name, __panchayat_code, __village_name)
        }
    }
}
