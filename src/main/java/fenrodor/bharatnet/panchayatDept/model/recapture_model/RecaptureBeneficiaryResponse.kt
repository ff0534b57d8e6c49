/*
 * Models a beneficiary list response: Gson maps the JSON keys onto the fields through
 * SerializedName, and the outer class and its rows both implement Parcelable by hand.
 * writeToParcel writes the row count, then each row's fields, then status and errorMsg.
 * createFromParcel reads them back by position in that same order, so the write and read sides
 * must always change together.
 */
package fenrodor.bharatnet.panchayatDept.model.recapture_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecaptureBeneficiaryResponse(
    @SerializedName("DataTable") val dataTable: List<DataTable>,
    @SerializedName("status") val status: String,
    @SerializedName("errorMsg") val errorMsg: String
) : Parcelable {
    /**
     * One beneficiary row; recId has no SerializedName, so Gson matches it by its field name and,
     * being var, it can be reassigned after parsing.
     */
    data class DataTable(
        var recId: Int,
        @SerializedName("compId") val compId: String,
        @SerializedName("benName") val benName: String,
        @SerializedName("fatherName") val fatherName: String,
        @SerializedName("districtName") val districtName: String,
        @SerializedName("blockName") val blockName: String,
        @SerializedName("panchayatName") val panchayatName: String,
        @SerializedName("villageName") val villageName: String,
        @SerializedName("sanctionYear") val sanctionYear: String
                                    ,@SerializedName("schemeName") val schemeName: String
                                    ,@SerializedName("regdNo") val regdNo: String,
        @SerializedName("mobile_number") val mobileNumber: String
    ): Parcelable{

        /**
         * Writes recId first, then the strings in constructor order, which is the positional order
         * createFromParcel expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(recId)
            parcel.writeString(compId)
            parcel.writeString(benName)
            parcel.writeString(fatherName)
            parcel.writeString(districtName)
            parcel.writeString(blockName)
            parcel.writeString(panchayatName)
            parcel.writeString(villageName)
            parcel.writeString(sanctionYear)
            parcel.writeString(schemeName)
            parcel.writeString(regdNo)
            parcel.writeString(mobileNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataTable> {
            override fun createFromParcel(parcel: Parcel): DataTable {
                // Arguments are positional (one Int, then eleven strings), and each !! throws if
                // that string was written as null.
                return DataTable(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DataTable?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<RecaptureBeneficiaryResponse> {
        override fun createFromParcel(parcel: Parcel): RecaptureBeneficiaryResponse {
            // The count comes first because writeToParcel writes it before the rows. For example,
            // a count of 3 gives three row reads, then status and errorMsg.
            val size = parcel.readInt()
            return RecaptureBeneficiaryResponse(
                ArrayList<DataTable>(size).apply {
                    repeat(size) {
                        // Each row reads its twelve values from the shared parcel position, so the
                        // next row starts right after it.
                        add(DataTable.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecaptureBeneficiaryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 0, and the reader then adds no rows.
        parcel.writeInt(dataTable.size)
        dataTable.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(status)
        parcel.writeString(errorMsg)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
