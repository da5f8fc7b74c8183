/*
 * Declares the backend's HTTP endpoints as Retrofit methods. Each method returns an RxJava
 * Observable whose payload is wrapped in LSPResponseBase. GET methods pass their parameters
 * through a query map or named queries. POST methods send a RequestBody that the caller builds,
 * unchanged. The return types fit XtmHttp.toSubscribe, which runs the call on the IO scheduler and
 * hands the result to an XtmObserver on the main thread.
 */
package com.pridavel.playerfreejz.network2

import com.pridavel.playerfreejz.bean.LSPActivateBean
import com.pridavel.playerfreejz.bean.LSPCalendarConfigBean
import com.pridavel.playerfreejz.bean.LSPCalendarDataBean
import com.pridavel.playerfreejz.bean.LSPCommonConfigBean
import com.pridavel.playerfreejz.bean.LSPHelpQuestionBean
import com.pridavel.playerfreejz.bean.LSPInstalBean
import com.pridavel.playerfreejz.bean.LSPIpRiskBean
import com.pridavel.playerfreejz.bean.LSPOpenMemberBean
import com.pridavel.playerfreejz.bean.LSPPhoneLocationBean
import com.pridavel.playerfreejz.bean.LSPResponseBase
import com.pridavel.playerfreejz.bean.LSPStartRet
import com.pridavel.playerfreejz.bean.LSPUaAnalysisBean
import com.pridavel.playerfreejz.bean.LSPWhiteListBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations. Every path starts with a slash, so it
 * resolves against the host of the base URL and replaces any path the base URL carries. For
 * example, a base URL ending in /api/ still reaches /dj-tools-api/... at the host root.
 */
interface HttpApi {

    /**
     * Each map entry becomes one query parameter, so an empty map sends the bare path. The
     * non-null Kotlin types keep out null keys and values, which Retrofit rejects. getConfigInit
     * below returns the same LSPStartRet payload but calls the path without v2.
     */
    @GET("/dj-tools-api/app/v2/config")
    fun getAppConfig(@QueryMap map :Map<String,String>): Observable<LSPResponseBase<LSPStartRet>>

    @GET("/dj-tools-api/vip/commonConfig")
    fun getCommonConfig(@QueryMap map :Map<String,String>): Observable<LSPResponseBase<ArrayList<LSPCommonConfigBean>>>

    /**
     * The whole list comes back in one LSPResponseBase. No paging parameters are declared, so any
     * paging has to go through the query map.
     */
    @GET("/dj-tools-api/vip/issuesList")
    fun issuesList(@QueryMap map :Map<String,String>): Observable<LSPResponseBase<ArrayList<LSPHelpQuestionBean>>>

    /**
     * The RequestBody is sent as is, with its own media type, so the caller must encode the form
     * and set the content type. deviceInfoExtend uses the same LSPOpenMemberBean result type.
     */
    @POST("/dj-tools-api/vip/afterSalesForm")
    fun afterSalesForm(@Body requestBody: RequestBody) : Observable<LSPResponseBase<LSPOpenMemberBean>>

    //设置白名单
    @POST("/dj-tools-api/app/v2/addWhiteList")
    fun setWhiteList(@Body requestBody: RequestBody) : Observable<LSPResponseBase<LSPWhiteListBean>>

    //app安装上报
    @POST("/dj-tools-api/app/v2/install")
    fun setInstallHttp(@Body requestBody: RequestBody) : Observable<LSPResponseBase<LSPStartRet>>

    /**
     * The request has no query and no body of its own.
     */
    @GET("/dj-tools-api/app/v2/ipRisk")
    fun ipRisk(): Observable<LSPResponseBase<LSPIpRiskBean>>

    // 设置激活
    @POST("/dj-tools-api/app/activate")
    fun setActivate(@Body body: RequestBody): Observable<LSPResponseBase<LSPActivateBean>>

    // 设置普通行为动作
    @POST("/dj-tools-api/app/v2/actionLog")
    fun setActionLog(@Body body: RequestBody): Observable<LSPResponseBase<LSPActivateBean>>

    // 设置启动
    @POST("/dj-tools-api/app/set/up")
    fun setAppSetUp(@Body body: RequestBody): Observable<LSPResponseBase<LSPActivateBean>>

    //异常行为（异地IP登录异常）
    @GET("/dj-tools-api/app/unusual/action/ip")
    fun setUnsualIp(@QueryMap map: Map<String, String>): Observable<LSPResponseBase<LSPActivateBean>>

    //电话号码归属地
    @GET("/dj-tools-api/app/phone/location")
    fun getPhoneLocation(@QueryMap map: Map<String, String>): Observable<LSPResponseBase<LSPPhoneLocationBean>>

    //ua解析
    @GET("/dj-tools-api/app/ua/analysis")
    fun getUaAnalysis(@QueryMap map: Map<String, String>): Observable<LSPResponseBase<LSPUaAnalysisBean>>

    //ip定位
    @GET("/dj-tools-api/app/ip/location")
    fun getIpLocation(@QueryMap map: Map<String, String>): Observable<LSPResponseBase<LSPPhoneLocationBean>>

    //域名注册信息查询
    @GET("/dj-tools-api/app/whoisQuery")
    fun getWhoisQuery(@QueryMap map: Map<String, String>): Observable<LSPResponseBase<LSPPhoneLocationBean>>

    //日历配置
    @GET("/dj-tools-api/calendar/config")
    fun getCalendarConfigList(): Observable<LSPResponseBase<LSPCalendarConfigBean>>

    //日历信息
    @GET("/dj-tools-api/calendar/json/pc_wnl")
    fun getCalendarJsonPcWnl(@QueryMap map: Map<String, String>): Observable<LSPResponseBase<LSPCalendarDataBean>>

    //行为上报接口
    @POST("/dj-tools-api/app/v2/report")
    fun reportingBehavior(@Body requestBody: RequestBody) :  Observable<LSPResponseBase<LSPInstalBean>>

    //设备扩展参数上报
    @POST("/dj-tools-api/app/v2/deviceInfoExtend")
    fun deviceInfoExtend(@Body requestBody: RequestBody) : Observable<LSPResponseBase<LSPOpenMemberBean>>

    //埋点日志上报
    @POST("/dj-tools-api/app/v2/buryingPointLog")
    fun buryingPointLog(@Body requestBody: RequestBody) : Observable<LSPResponseBase<LSPInstalBean>>

    //上报经纬度
    @POST("/dj-tools-api/app/v2/reportGeo")
    fun reportGeo(@Body requestBody: RequestBody) : Observable<LSPResponseBase<LSPInstalBean>>

    /**
     * Unlike the map-based GETs, the three values go out under fixed query names, and the
     * versionCode argument is sent under the name version.
     */
    @GET("/dj-tools-api/app/config")
    fun getConfigInit(@Query("pkgName") pkgName: String, @Query("version") versionCode: String, @Query("channel") channel: String): Observable<LSPResponseBase<LSPStartRet>>
}
