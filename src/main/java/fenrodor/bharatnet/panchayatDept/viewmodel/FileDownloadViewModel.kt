/*
 * Fetches a PDF through the repository on an IO coroutine, copies the response body into a
 * fixed-named file in the public Downloads folder, and reports the outcome through a new LiveData
 * returned to the caller. Each call creates its own LiveData, so an observer sees only that call's
 * result. Values are posted rather than set because the work runs off the main thread. A
 * non-success HTTP code, a null body or any thrown exception becomes a Resource.Error, and a
 * finished copy becomes a Resource.Success. Both methods follow the same steps and differ only in
 * the repository call and the file name.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.FileDownloadRepository

class FileDownloadViewModel  : ViewModel() {
    private val fileDownloadRepository = FileDownloadRepository()

    /**
     * The LiveData is still empty when returned, and its single value arrives later from the
     * coroutine.
     */
    fun downloadPDF(slNo: String):  MutableLiveData<Resource<String>>{
        val result = MutableLiveData<Resource<String>>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = fileDownloadRepository.downloadPDF(slNo)

                if (!response.isSuccessful) {
                    // A 404 response, for example, is reported as "Error Code: 404".
                    result.postValue(Resource.Error("Error Code: " + response.code()))
                    return@launch
                }

                // A null body is reported by its HTTP code, and no file is written.
                val responseBody = response.body() ?: run {
                    result.postValue(Resource.Error("Error Code: " + response.code()))
                    return@launch
                }

                val inputStream: InputStream = responseBody.byteStream()

                val downloadFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                // Every call writes to the same name, so FileOutputStream truncates and overwrites
                // any earlier certificate.
                val file = File(downloadFolder.toString() + "/Incentive_Certificate.pdf")

                FileOutputStream(file).use { fos ->

                    val buffer = ByteArray(4096)
                    var bytesRead: Int

                    // Each read fills up to 4096 bytes and returns -1 at end of stream. The count
                    // is kept so that write copies only the filled part, for example 4096, 4096
                    // and then 1808 bytes for a 10000-byte body.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }

                    fos.flush()
                }
                result.postValue(Resource.Success("Saved successfully!"))

            } catch (e: Exception) {
                // If the exception has no message, toString turns the null message into the text
                // "null".
                result.postValue(Resource.Error(e.message.toString()))
            }
        }

        return result
    }



    fun downloadWorkOrderPDF(slNo: String):  MutableLiveData<Resource<String>>{
        val result = MutableLiveData<Resource<String>>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Same flow as downloadPDF, but with the work-order endpoint.
                val response = fileDownloadRepository.downloadWorkOrderPDF(slNo)

                if (!response.isSuccessful) {
                    result.postValue(Resource.Error("Error Code: " + response.code()))
                    return@launch
                }

                val responseBody = response.body() ?: run {
                    result.postValue(Resource.Error("Error Code: " + response.code()))
                    return@launch
                }

                val inputStream: InputStream = responseBody.byteStream()

                val downloadFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                // A fixed name, so each download replaces the previous Work_Order.pdf.
                val file = File(downloadFolder.toString() + "/Work_Order.pdf")

                FileOutputStream(file).use { fos ->

                    val buffer = ByteArray(4096)
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }

                    fos.flush()
                }
                result.postValue(Resource.Success("Saved successfully!"))

            } catch (e: Exception) {
                result.postValue(Resource.Error(e.message.toString()))
            }
        }

        return result
    }

}
