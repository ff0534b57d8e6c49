/*
 * Holds a Retrofit service fetched at construction; the class declares no methods that use it.
 */
package fenrodor.bharatnet.panchayatDept.repository

import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices

class ActivityRepository {

    private val retrofitServices: RetrofitServices = RetrofitInstance.getRetrofitService()
}
