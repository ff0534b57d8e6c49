/*
 * Holds the six location strings the IEC beneficiary screen receives and converts them to and from
 * a Bundle under fixed snake_case keys. toBundle writes every field, and fromBundle reads them
 * back in the same order. fromBundle rejects a bundle in which any key is absent or holds null, so
 * an instance exists only with all six strings set. The key names must stay identical to those
 * used by whatever builds the bundle.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class IecBeneficiaryFragmentArgs(
  val datasource: String,
  val districtName: String,
  val blockName: String,
  val panchayatName: String,
  val panchayatCode: String,
  val villageName: String
) : NavArgs {
  /**
   * Every field is non-null, so the bundle always holds all six keys; an empty string passes
   * through unchanged and is not treated as missing.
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
    @JvmStatic
    fun fromBundle(bundle: Bundle): IecBeneficiaryFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // app's classes.
      bundle.classLoader = IecBeneficiaryFragmentArgs::class.java.classLoader
      // Each argument is checked in two steps. A missing key and a key present with a null value
      // both raise IllegalArgumentException, with different messages telling the two cases apart.
      val __datasource : String?
      if (bundle.containsKey("datasource")) {
        __datasource = bundle.getString("datasource")
        // getString can return null even when the key exists, for example after putString(key,
        // null), which is why containsKey alone is not enough.
        if (__datasource == null) {
          throw IllegalArgumentException("Argument \"datasource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"datasource\" is missing and does not have an android:defaultValue")
      }
      val __districtName : String?
      if (bundle.containsKey("district_name")) {
        __districtName = bundle.getString("district_name")
        if (__districtName == null) {
          throw IllegalArgumentException("Argument \"district_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"district_name\" is missing and does not have an android:defaultValue")
      }
      val __blockName : String?
      if (bundle.containsKey("block_name")) {
        __blockName = bundle.getString("block_name")
        if (__blockName == null) {
          throw IllegalArgumentException("Argument \"block_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"block_name\" is missing and does not have an android:defaultValue")
      }
      val __panchayatName : String?
      if (bundle.containsKey("panchayat_name")) {
        __panchayatName = bundle.getString("panchayat_name")
        if (__panchayatName == null) {
          throw IllegalArgumentException("Argument \"panchayat_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"panchayat_name\" is missing and does not have an android:defaultValue")
      }
      val __panchayatCode : String?
      if (bundle.containsKey("panchayat_code")) {
        __panchayatCode = bundle.getString("panchayat_code")
        if (__panchayatCode == null) {
          throw IllegalArgumentException("Argument \"panchayat_code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"panchayat_code\" is missing and does not have an android:defaultValue")
      }
      val __villageName : String?
      if (bundle.containsKey("village_name")) {
        __villageName = bundle.getString("village_name")
        if (__villageName == null) {
          throw IllegalArgumentException("Argument \"village_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"village_name\" is missing and does not have an android:defaultValue")
      }
      // Reaching here means all six checks passed, so the nullable locals are smart-cast to
      // String. The first failing key ends the method, and later keys are never inspected.
      return IecBeneficiaryFragmentArgs(__datasource, __districtName, __blockName, __panchayatName,
          __panchayatCode, __villageName)
    }
  }
}
