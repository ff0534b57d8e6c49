/*
 * Models a JSON response listing beneficiary records, which Gson fills through the SerializedName
 * keys, and lets Android components pass it around as a Parcelable. writeToParcel writes the
 * record count, then each record, then errorMsg and status. CREATOR reads these back in the same
 * order and hands each record to DataTable's CREATOR. A Parcel carries no field names, so the
 * write order and the read order of each class must stay identical.
 */
package fenrodor.bharatnet.panchayatDept.model.incomplete_model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IncompleteBeneficiaryResponse (
    @field:SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @field:SerializedName("errorMsg")
    var errorMsg: String,
    @field:SerializedName("status")
    var status: String
):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncompleteBeneficiaryResponse> =
            object : Parcelable.Creator<IncompleteBeneficiaryResponse> {
                // errorMsg and status are read with !!, so a null string in the parcel makes this
                // throw a NullPointerException.
                override fun createFromParcel(source: Parcel): IncompleteBeneficiaryResponse = IncompleteBeneficiaryResponse(
                  ArrayList<DataTable>().apply {
                      // The count comes from the writeInt in writeToParcel. For example, 3 makes
                      // three reads of DataTable, and 0 gives an empty list.
                      repeat(source.readInt()) {
                        add(DataTable.CREATOR.createFromParcel(source))
                      }
                  },
                  source.readString()!!,
                  source.readString()!!
                )

                override fun newArray(size: Int): Array<IncompleteBeneficiaryResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many records to read before it reaches
        // errorMsg.
        dest.writeInt(dataTable.size)
        // Each record is written without a class name, so the reader must call DataTable.CREATOR
        // directly and not a generic readParcelable.
        dataTable.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(errorMsg)
        dest.writeString(status)
    }

    /**
     * Holds one beneficiary row. recId has no SerializedName, so Gson matches it to a JSON key
     * spelled exactly recId.
     */
    data class DataTable(
        var recId: Int,
        @field:SerializedName("block")
        val blockName: String,
        @field:SerializedName("district")
        val districtName: String,
        @field:SerializedName("father_name")
        val fatherName: String,
        @field:SerializedName("financialYear")
        val financialYear: String,
        @field:SerializedName("first_install_date")
        val firstInstallDate: String,
        @field:SerializedName("lastdate")
        val lastCaptureDate: String,
        @field:SerializedName("name")
        val benName: String,
        @field:SerializedName("panchayat")
        val panchayatName: String,
        @field:SerializedName("reg_id")
        val regId: String,
        @field:SerializedName("scheme")
        val schemeName: String,
        @field:SerializedName("sl_no")
        val serialNo: String,
        @field:SerializedName("stage")
        val constructionLevel: String,
        @field:SerializedName("village")
        val villageName: String,
        @field:SerializedName("isTagged")
        val isTagged: String,
        @field:SerializedName("mobile_number")
        val mobileNumber: String
    ):Parcelable{

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> =
                object : Parcelable.Creator<DataTable> {
                    // Reads one Int, then fifteen strings, in the order writeToParcel writes them.
                    // A new field must be added at the same position in both methods. Any null
                    // string makes this throw.
                    override fun createFromParcel(source: Parcel): DataTable =
                        DataTable(
                            source.readInt(),
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!
                        )

                    override fun newArray(size: Int): Array<DataTable?> = arrayOfNulls(size)
                }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        /**
         * recId is written first as an Int. The fifteen strings follow in the order of the
         * constructor parameters, which createFromParcel depends on.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(recId)
            dest.writeString(blockName)
            dest.writeString(districtName)
            dest.writeString(fatherName)
            dest.writeString(financialYear)
            dest.writeString(firstInstallDate)
            dest.writeString(lastCaptureDate)
            dest.writeString(benName)
            dest.writeString(panchayatName)
            dest.writeString(regId)
            dest.writeString(schemeName)
            dest.writeString(serialNo)
            dest.writeString(constructionLevel)
            dest.writeString(villageName)
            dest.writeString(isTagged)
            dest.writeString(mobileNumber)
        }
    }
}
