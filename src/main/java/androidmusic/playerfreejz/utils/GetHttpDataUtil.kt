/*
 * Builds one Retrofit client for the backend and issues the two device reports through it. The
 * client is cached together with the URL it was built for and is rebuilt only when that URL
 * changes. Each call subscribes through XtmHttp with a ToastObserver. The observer lets
 * XtmObserver handle the result first, then toasts the answer's msg, or a network-error string on
 * failure.
 */
package androidmusic.playerfreejz.utils

import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pridavel.playerfreejz.bean.LSPResponseBase
import com.pridavel.playerfreejz.network2.HttpApi
import com.pridavel.playerfreejz.network2.XtmHttp
import com.pridavel.playerfreejz.network2.XtmObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The backend calls of the screens; each shows the backend's answer message as a toast. */
object GetHttpDataUtil {
    /** System property that points the client at another backend than AppConst.BASE_URL (runs and tests here). */
    const val BASE_URL_PROPERTY = "playerfreejz.baseUrl"

    /**
     * The cached client and the base URL it was built with; httpApi always changes both together.
     */
    private var api: HttpApi? = null
    private var apiUrl = ""

    /** The client for the backend the setting names, made anew when the setting changes. */
    fun httpApi(): HttpApi {
        val url = System.getProperty(BASE_URL_PROPERTY) ?: AppConst.BASE_URL
        // The property is read on every call, so setting it later points the next call at the new
        // backend; Retrofit rejects a base URL that does not end in a slash.
        if (api == null || url != apiUrl) {
            api = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi::class.java)
            apiUrl = url
        }
        return api!!
    }

    /** A JSON request body of the given fields. */
    fun jsonBody(fields: Map<String, String>): RequestBody =
        Gson().toJson(fields).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** Asks the backend to put this device on its whitelist with the given password. */
    fun setWhiteListHttp(password: String) {
        // Gson writes the map as a flat JSON object with the keys deviceId and password.
        val body = jsonBody(mapOf("deviceId" to AppConst.Android_Id, "password" to password))
        XtmHttp.toSubscribe(httpApi().setWhiteList(body), ToastObserver())
    }

    /** Reports an unusual-IP action of the given type for this device. */
    fun setUnsualIpHttp(type: String) {
        // djid comes from UserInfoModel and is empty until set; this map is passed as is, not
        // turned into a JSON body.
        val map = mapOf("type" to type, "djid" to UserInfoModel.getDjid(), "deviceId" to AppConst.Android_Id)
        XtmHttp.toSubscribe(httpApi().setUnsualIp(map), ToastObserver())
    }

    private class ToastObserver<T> : XtmObserver<T>() {
        override fun onNext(t: LSPResponseBase<T>) {
            // super runs first, so XtmObserver's own handling happens before the toast.
            super.onNext(t)
            ToastUtils.showLong(t.msg)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ToastUtils.showLong(R.string.network_error)
        }
    }
}
