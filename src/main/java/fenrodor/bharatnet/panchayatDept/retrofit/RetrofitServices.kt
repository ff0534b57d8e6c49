/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls: master location and scheme
 * lists, tagged and PIA login and session calls, per-module beneficiary downloads with their photo
 * and data uploads, and work order, payment and mason batch lookups. Location lists are fetched as
 * a cascade. Each call's path or query takes a code chosen from the level above: district, then
 * block, then panchayat, then village or beneficiaries. The beneficiary responses are the same
 * types whose DataTable rows the Room DAOs save, and every upload or update returns a
 * MasterPostResponse.
 */
package fenrodor.bharatnet.panchayatDept.retrofit

import gov.syrizo.mgnrega.model.master_model.PiaBlockResponse
import gov.syrizo.mgnrega.model.master_model.PiaDistrictResponse

import java.util.HashMap

import okhttp3.ResponseBody

import fenrodor.bharatnet.panchayatDept.model.application_model.TaggedLoginResponse
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.PaymentDetailResponse
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.WorkOrderResponse
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBatchesResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaLoginResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaMasonResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterSchemeResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterVillageResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.PanchayatVillageResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.vetting_model.VettingBeneficiaryResponse

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface RetrofitServices {



    //.................................... Tagged Master Api ..............................................

    //...................... Download work order ...................
    @Streaming
    @GET("api/caserecord/wo/{slNo}")
    suspend fun downloadWorkOrder(
            @Path("slNo") slNo : String ) : Response<ResponseBody>

    //.................. download PDF .....................
    // From the host's root: Retrofit refuses a "../" path that has a path parameter.
    @Streaming
    @GET("/incentive/crt/{slNo}")
    suspend fun downloadPDF( @Path("slNo") slNo : String ) : Response<ResponseBody>


    //District
    @GET("api/district/all")
    suspend fun masterDistrict(
    ) : Response<MasterDistrictResponse>

    //blocks
    @GET("api/block/getdetails/{districtCode}")
    suspend fun masterBlock(@Path("districtCode") districtCode : String
    ) : Response<MasterBlockResponse>

    //Panchayat
    @GET("api/panchayat/getdetails/{blockCode}")
    suspend fun masterPanchayat(@Path("blockCode") blockCode : String
    ) : Response<MasterPanchayatResponse>

    //Village
    @GET("api/village/getdetails/{panchayatCode}")
    suspend fun masterVillage(@Path("panchayatCode") panchayatCode : String
    ) : Response<MasterVillageResponse>

    //Scheme
    @GET("api/scheme/all")
    suspend fun masterScheme(
    ) : Response<MasterSchemeResponse>


    //.................................Tagged Login................................
    @POST("api/to/logins")
    suspend fun taggedLogin(
            @QueryMap params: HashMap<String, String>
    ) : Response<TaggedLoginResponse>


    //..........................Tagged Change Password......................
    @POST("api/to/changepassword")
    suspend fun taggedChangePassword(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>


    //..........................Tagged Log Out......................
    @POST("api/to/logout")
    suspend fun taggedLogOut(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //........................ Get Recapture Beneficiary........................

    @GET("api/recapture/to/bens1")
    suspend fun getRecaptureBeneficiary(
            @Query("panchayat") panchayatCode : String
    ) : Response<RecaptureBeneficiaryResponse>

    //........................ Post Recapture Beneficiary........................
    @FormUrlEncoded
    @POST("api/installment/to/image/upload")
    suspend fun postReCaptureData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //........................ Update Recapture Mobile Number........................
    @POST("api/complete/house/mobile/update")
    suspend fun updateRecaptureNumber(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    // ..................................... Old BPGY House ..........................................

    //Panchayat
    @GET("api/old/panchayat/{blockCode}")
    suspend fun oldHousePanchayat(@Path("blockCode") blockCode : String
    ) : Response<MasterPanchayatResponse>

    //........................ Get Old House Beneficiary........................

    @GET("api/old/to/bens")
    suspend fun getOldHouseBeneficiary(
            @Query("Panchayat") panchayatCode : String
    ) : Response<OldHouseBeneficiaryResponse>

    //........................ Post old Beneficiary........................
    @FormUrlEncoded
    @POST("api/old/to/image/upload")
    suspend fun postOldHouseData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    // ................................... New BPGY House/ Incomplete..........................................

    //........................ Get Incomplete Beneficiary........................

    @GET("api/incomplete/to/bens")
    suspend fun getIncompleteBeneficiary(
            @Query("Panchayat") panchayatCode : String,
            @Query("Scheme")schemeCode: String
    ) : Response<IncompleteBeneficiaryResponse>

    //........................ Post Incomplete Beneficiary........................
    @FormUrlEncoded
    @POST("api/incomplete/to/image/upload")
    suspend fun postIncompleteData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //........................ Update Incomplete Mobile Number........................
    @POST("api/incomplete/house/mobile/update")
    suspend fun updateIncompleteNumber(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    // ................................... Completed House..........................................

    @GET("api/complete/to/bens1")
    suspend fun getCompletedBeneficiary(
            @Query("panchayat") panchayatCode : String
    ) : Response<CompletedBeneficiaryResponse>

    //........................ Post Completed Beneficiary........................
    @FormUrlEncoded
    @POST("api/installment/to/image/upload")
    suspend fun postCompleteData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //........................ Update Complete House Mobile Number........................
    @POST("api/complete/house/mobile/update")
    suspend fun updateCompleteNumber(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //.................................... Economic Survey Beneficiary ..............................................

    //District
    @GET("api/economic/survey/district")
    suspend fun economicSurveyDistrict(
    ) : Response<MasterDistrictResponse>


    //blocks
    @GET("api/economic/survey/block/{districtCode}")
    suspend fun economicSurveyBlock(@Path("districtCode") districtCode : String
    ) : Response<MasterBlockResponse>


    //Panchayat
    @GET("api/economic/survey/panchayat/{blockCode}")
    suspend fun economicSurveyPanchayat(@Path("blockCode") blockCode : String
    ) : Response<MasterPanchayatResponse>

    /**
     * This is the last step of the economic-survey cascade. economicSurveyDistrict lists
     * districts, economicSurveyBlock takes a district code, economicSurveyPanchayat takes a block
     * code, and this call takes a panchayat code as a path segment. Retrofit URL-encodes that
     * value, so a code containing "/" or a space is sent as %2F or %20 and does not add a path
     * level. Here the returned type is EconomicSurveyBeneficiary itself, and its DataTable rows
     * are what EconomicSurveyDao.saveBeneficiaryEconomicSurvey stores. Survey results go back
     * separately through postEconomicSurveyData.
     */
    @GET("api/economic/survey/beneficiary/{panchayatCode}")
    suspend fun getEconomicSurveyBeneficiary(@Path("panchayatCode") panchayatCode : String
    ) : Response<EconomicSurveyBeneficiary>

    //.................................... Economic Survey Post Beneficiary ..............................................

    //........................ Post Economic Survey Beneficiary........................
    @FormUrlEncoded
    @POST("api/economic/survey/image/upload")
    suspend fun postEconomicSurveyData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>


    // ................................... Incentive Beneficiary..........................................

    //........................ Get Incentive Beneficiary........................

    @GET("api/incentive/to/bens")
    suspend fun getIncentiveBeneficiary(
            @Query("panchayat") panchayatCode : String
    ) : Response<IncentiveBeneficiaryResponse>

    //........................ Post Incentive Beneficiary........................
    @FormUrlEncoded
    @POST("api/incentive/to/image/upload")
    suspend fun postIncentiveData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //........................ Update Incentive Mobile Number........................
    @POST("api/incentive/mobile/update")
    suspend fun updateIncentiveNumber(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    // ................................... Get Work Order..........................................

    @GET("api/caserecord/workorder")
    suspend fun getWorkOrder(
            @Query("regdNo") regdNo : String
    ) : Response<WorkOrderResponse>


    //.................................... Vetting Beneficiary Module...................................

    // ................................... Get Vetting Beneficiary..........................................

    @GET("api/incomplete/vetting/bens")
    suspend fun getVettingBeneficiaryList(
            @Query("toId") taggedId : String
    ) : Response<VettingBeneficiaryResponse>


    // ................................... Post Vetting Beneficiary..........................................

    @POST("api/incomplete/vetting/response")
    suspend fun postVettingData(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>


    //.................................... Get Titli Beneficiary ..............................................

    @GET("../bpgytitli/api/rh/to/inspection/bens")
    suspend fun getTitliBeneficiary(
            @Query("Panchayat") panchayatCode : String,
            @Query("Scheme")schemeCode: String
    ) : Response<IncompleteBeneficiaryResponse>

    //........................ Post Titli Beneficiary........................
    @FormUrlEncoded
    @POST("../bpgytitli/api/rh/to/image/upload")
    suspend fun postTitliData(
            @FieldMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>


    //.................................. Get Payment Details .............................................
    @GET("api/caserecord/payment/details")
    suspend fun getPaymentDetails(
            @Query("regdNo")regdNo : String
    ) : Response<PaymentDetailResponse>

    //.................................... MASON MODULE ...................................................

    @POST("api/mason/pia/logins")
    suspend fun piaLogin(
            @QueryMap params: HashMap<String, String>
    ) : Response<PiaLoginResponse>



    //.................................. Get PIA Block .............................................
    @GET("api/mason/pia/block")
    suspend fun getPiaBlock(
            @Query("districtId")districtCode : String
    ) : Response<PiaBlockResponse>

    //.................................. Get PIA District .............................................
    @GET("api/mason/pia/district")
    suspend fun getPiaDistrict(
            @Query("paiId")piaId : String
    ) : Response<PiaDistrictResponse>


    //................................... Panchayat / Village .............................................
    @GET("api/village/byblock/{blockCode}")
    suspend fun panchayatVillage(@Path("blockCode") blockCode : String
    ) : Response<PanchayatVillageResponse>


    //.................................. Get PIA Batches .............................................

    @GET("api/mason/pia/batches")
    suspend fun getPiaBatches(
            @Query("blockId")blockCode : String
    ) : Response<PiaBatchesResponse>


    //.................................. Post Mason List .............................................

    @POST("api/mason/batch/progress/add")
    suspend fun postMasonList(
            @QueryMap params: HashMap<String, String>
    ) : Response<MasterPostResponse>

    //.................................. Get Mason List .............................................

    @GET("api/mason/pia/mapped/masonlist" )
    suspend fun getPiaMason(
            @Query("batchId") batchId : String,
            @Query("trainingDate") trainingDate : String
    ) : Response<PiaMasonResponse>

    //.................................... Beneficiary List .............................................

    @GET("api/mason/pia/mapped/beneficiaries")
    suspend fun getPiaBeneficiary(
            @Query("batchId") batchId : String
    ) : Response<PiaBeneficiaryResponse>




}
