/*
 * A thin ViewModel that passes login and app-version requests straight to AuthRepository and
 * returns its LiveData as is. It holds no state, so its calls can come in any order.
 */
package fenrodor.bharatnet.viewModel.appCommon

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.appCommon.AuthRepository

class AuthViewModel : ViewModel() {
    //    for user login
    fun loginNow(data: String): LiveData<ResponseModel<String>> {
        return AuthRepository.loginNow(data)
    }

//    to get the app current version
    fun getAppVersionDetail(
        versionName: String,
        appOsType: String
    ): LiveData<ResponseModel<String>> {
        return AuthRepository.getAppVersionDetail(versionName, appOsType)
    }
}
