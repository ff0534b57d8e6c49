/*
 * Extension helpers for screens and photo uploads: string case conversion and rounding, view
 * visibility, toasts, a snackbar, a two-button dialog, a panchayat spinner reset and image
 * shrinking. Both image functions take the same path: decode at a quarter of each side, turn the
 * bitmap with rotateBitmap using the EXIF orientation read from the same file, then encode it as
 * JPEG at quality 60. The Fragment helpers call requireActivity, so they work only while the
 * fragment is attached.
 */
package fenrodor.bharatnet.panchayatDept.utilities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.panchayatDept.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

// Convert Snake_Case String To Pascal Case
fun String.snakeToPascalCase(): String =
    this.replace("_", " ").split(" ").joinToString(" "){
        // Only the first character of each word is upper-cased and the rest keeps its case, so
        // "plan_ID_no" becomes "Plan ID No"; a doubled underscore leaves an empty word and an
        // extra space inside.
        it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.ROOT) else c.toString() }
    }.trim()

//Convert Snake_Case String To CamelCase
fun String.snakeToCamelCase(): String =
    this.replace("""_[a-zA-Z]""".toRegex()) {
        // An underscore followed by a letter becomes that letter in upper case, so
        // "gram_panchayat_code" gives "gramPanchayatCode"; an underscore before a digit or at the
        // end stays.
        it.value.replace("_", "").uppercase()
    }

//Round Float To Decimal Place
fun String.setDecimalPlace(decimalLength: Int): Double{
    val str = "%.${decimalLength}f".format(Locale.ROOT, toDouble())
    return str.toDouble()
}

//show view
fun View.show(){
    visibility = View.VISIBLE
}

//hide view
fun View.hide(){
    visibility = View.GONE
}

//show error toast message
fun Activity.errorToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.error(applicationContext,message,duration).show()
}
//Show Success Toast Message
fun Activity.successToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.success(applicationContext,message,duration).show()
}
//Show Warning Toast Message
fun Activity.warningToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.warning(applicationContext,message,duration).show()
}
//Show Info Toast Message
fun Activity.infoToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.info(applicationContext,message,duration).show()
}

//show error toast message
fun Fragment.errorToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.error(requireActivity(),message,duration).show()
}
//Show Success Toast Message
fun Fragment.successToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.success(requireActivity(),message,duration).show()
}
//Show Warning Toast Message
fun Fragment.warningToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.warning(requireActivity(),message,duration).show()
}
//Show Info Toast Message
fun Fragment.infoToast(message: String, duration: Int=Toast.LENGTH_SHORT){
    Toasty.info(requireActivity(),message,duration).show()
}
//Show Snackbar Message
/** Leaves only the placeholders in a panchayat list, so no panchayat of an earlier block can be sent. */
fun Fragment.resetPanchayatSpinner(spinner: Spinner, names: ArrayList<String>, codes: ArrayList<String>) {
    // Both lists are refilled together, so the placeholder sits at index 0 in each and a name
    // stays at the same index as its code.
    names.clear()
    codes.clear()
    names.add("Select Panchayat Name")
    codes.add("Select Panchayat Code")
    val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, names)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinner.adapter = adapter
}

fun View.showSnackBar(message:String, duration: Int= Snackbar.LENGTH_LONG){
    // Snackbar.make searches up from this view for a parent to attach to, so the view must already
    // be in a layout.
    val snackBar = Snackbar.make(this,message,duration)
    snackBar.show()
}

//Show Dialog Box
fun Fragment.showDialogBox(titleMessage: String, negativeButton: String?=null, positiveButton:String){
    // Both buttons only dismiss the dialog; a null negativeButton text leaves that button out.
    MaterialAlertDialogBuilder(requireActivity())
        .setTitle(titleMessage)
        .setNegativeButton(negativeButton){dialog, _ ->
            dialog.dismiss()
        }
        .setPositiveButton(positiveButton){dialog, _ ->
            dialog.dismiss()
        }.show()
}

// Image File To Base64String
fun File.imageToBase64(): String {

    //Reducing it's size
    val options = BitmapFactory.Options()
    // inSampleSize 4 keeps every fourth pixel in each direction, so a 4000x3000 photo decodes as
    // 1000x750.
    options.inSampleSize=4
    val baos = ByteArrayOutputStream()
    val notRotateBitmap = BitmapFactory.decodeFile(absolutePath, options)
    val bitmap = notRotateBitmap.rotateBitmap(this)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
    // Base64.DEFAULT inserts a line break every 76 characters.
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

fun File.compressImage(){

    //Reducing it's size
    val options = BitmapFactory.Options()
    options.inSampleSize=4
    val baos = ByteArrayOutputStream()
    val notRotateBitmap = BitmapFactory.decodeFile(absolutePath, options)
    val bitmap = notRotateBitmap.rotateBitmap(this)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
    // Overwrites the file with the smaller JPEG. The new file has no EXIF orientation, so a second
    // call rotates by 0F.
    return this.writeBytes(baos.toByteArray())
}

//Image Rotation According To It's Actual Position
fun Bitmap.rotateBitmap(file: File): Bitmap{
    val ei = ExifInterface(file.absolutePath)
    val orientation = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    // Maps the EXIF tag to clockwise degrees, so ORIENTATION_ROTATE_90 gives 90F; an undefined or
    // missing tag gives 0F.
    val rotate: Float = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90F
        ExifInterface.ORIENTATION_ROTATE_180 -> 180F
        ExifInterface.ORIENTATION_ROTATE_270 -> 270F
        ExifInterface.ORIENTATION_NORMAL -> 0F
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> 2F
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> 4F
        else -> 0F
    }
    val matrix = Matrix()
    matrix.postRotate(rotate)
    // Builds a new bitmap through the matrix; for 90 or 270 degrees the width and height swap, and
    // filtering smooths the resampled pixels.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}
