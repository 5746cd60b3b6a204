package app.net

import com.fentanix.akbnysb.models.Dictionary
import com.fentanix.akbnysb.models.DoctorResp
import com.fentanix.akbnysb.models.ExecutiveSurvey
import com.fentanix.akbnysb.models.InterventionPlan
import com.fentanix.akbnysb.models.LoginResp
import com.fentanix.akbnysb.models.Notice
import com.fentanix.akbnysb.models.Order
import com.fentanix.akbnysb.models.Page
import com.fentanix.akbnysb.models.Qa
import com.fentanix.akbnysb.models.Resp
import com.fentanix.akbnysb.models.Vip
import com.vector.update_app.UpdateAppBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST calls. Every answer but checkUpdate and fetchDictionary comes wrapped in
 * Resp; AppInterceptor adds the login token as the "token" header.
 */
interface ApiService {

    // password is Base64-encoded twice; client is the app's client type ("DAP")
    @FormUrlEncoded
    @POST("login/password")
    fun loginByPassword(@Field("account") account: String, @Field("password") password: String, @Field("client") client: String): Call<Resp<LoginResp>>

    @FormUrlEncoded
    @POST("login/sms")
    fun loginBySms(@Field("phone") phone: String, @Field("code") code: String, @Field("client") client: String): Call<Resp<LoginResp>>

    // type "2" a login code, "0" a code for resetting the password
    @FormUrlEncoded
    @POST("sms/send")
    fun sendSmsCode(@Field("phone") phone: String, @Field("userType") userType: String, @Field("type") type: String): Call<Resp<Any?>>

    @FormUrlEncoded
    @POST("password/reset")
    fun resetPassword(@Field("phone") phone: String, @Field("password") password: String, @Field("code") code: String): Call<Resp<Any?>>

    @GET("app/update")
    fun checkUpdate(@Query("appType") appType: String, @Query("version") version: String): Call<UpdateAppBean>

    // a null doctorId means the doctor the token belongs to
    @GET("doctor/info")
    fun getDoctorInfo(@Query("doctorId") doctorId: String?): Call<Resp<DoctorResp>>

    @GET("im/sig")
    fun getUserSig(@Query("loginName") loginName: String): Call<Resp<String>>

    @GET("dictionary")
    fun fetchDictionary(@Query("type") type: String): Call<List<Dictionary>>

    @GET("vips")
    fun fetchVips(@Query("keyword") keyword: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<Resp<Page<Vip>>>

    // one member, by id or by IM account
    @GET("vips/detail")
    fun vipDetailRequest(@Query("id") userId: String? = null, @Query("account") account: String? = null): Call<Resp<Vip>>

    @FormUrlEncoded
    @POST("feedback")
    fun feedback(@Field("token") token: String?, @Field("complainedId") complainedId: String, @Field("content") content: String): Call<Resp<Any?>>

    // times as "yyyy-MM-dd HH:mm:ss"; keyword matches the member id, the member's names or the order number
    @GET("orders")
    fun fetchOrders(@Query("status") status: String?, @Query("startTime") startTime: String?, @Query("endTime") endTime: String?, @Query("keyword") keyword: String?): Call<Resp<Page<Order>>>

    @GET("orders/{id}")
    fun getOrderById(@Path("id") id: String): Call<Resp<Order>>

    // status "30" accepts a waiting order, "40" cancels it with a reason and a refund amount
    @FormUrlEncoded
    @POST("orders/{id}/status")
    fun updateOrderStatus(@Path("id") orderId: String, @Field("status") status: String, @Field("reason") reason: String? = null, @Field("amount") amount: String? = null): Call<Resp<Any?>>

    @GET("notices")
    fun getNotices(@Query("token") token: String?, @Query("keyword") keyword: String?, @Query("page") page: Int = 1, @Query("pageSize") pageSize: Int = 10): Call<Resp<Page<Notice>>>

    @GET("notices/{id}")
    fun getNoticeDetail(@Path("id") id: String): Call<Resp<Notice>>

    @POST("notices/{id}/read")
    fun markNoticeRead(@Path("id") id: String): Call<Resp<Any?>>

    // the doctor's notices with that read status ("0" unread); count is their number
    @GET("messages")
    fun getMessageList(@Query("doctorId") doctorId: String?, @Query("readStatus") readStatus: String): Call<Resp<Page<Notice>>>

    @GET("plans")
    fun getInterventionPlans(@Query("title") title: String?, @Query("page") pageIndex: Int, @Query("pageSize") pageSize: Int): Call<Resp<Page<InterventionPlan>>>

    @GET("plans/{id}")
    fun getInterventionDetail(@Path("id") id: String): Call<Resp<InterventionPlan>>

    // account is the member's IM account, planIds comma-separated
    @FormUrlEncoded
    @POST("intervention/plans")
    fun saveInterventionPlans(@Field("account") account: String?, @Field("startDate") date: String, @Field("planIds") planIds: String): Call<Resp<Any?>>

    // members with a plan of that status running in the time range
    @GET("intervention/vips")
    fun getVips(@Query("startDate") startDate: String, @Query("endDate") endDate: String, @Query("status") status: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<Resp<Page<Vip>>>

    // one member's plans of that status running in the time range
    @GET("intervention/plans")
    fun interventionByVip(@Query("vipId") vipId: String, @Query("status") status: String?, @Query("startDate") startDate: String, @Query("endDate") endDate: String): Call<Resp<Page<InterventionPlan>>>

    // execution rates (percent) per day "yyyy-MM-dd", in date order
    @GET("intervention/rates")
    fun getExecutionRates(@Query("startDate") startTime: String, @Query("endDate") endTime: String): Call<Resp<Map<String, ExecutiveSurvey>>>

    // questionnaires to send
    @GET("questionnaires")
    fun getQaList(@Query("title") title: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<Resp<Page<Qa>>>

    // one member's answered questionnaires
    @GET("questionnaires")
    fun getQaListByVip(@Query("title") title: String?, @Query("vipId") vipId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<Resp<Page<Qa>>>

    @GET("questionnaires/{id}")
    fun getQaDetail(@Path("id") id: String): Call<Resp<Qa>>
}
