/*
 * Runs once per process before any activity, so UserInfoModel, MusicStore and AppConst.Android_Id
 * are ready when the first screen reads them.
 */
package androidmusic.playerfreejz

import android.app.Application
import android.provider.Settings
import androidmusic.playerfreejz.helper.PushHelper
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.utils.UserInfoModel
import com.blankj.utilcode.util.Utils

/** Sets up what every screen reads: the stored user values, the library, the device id, utilcode and analytics. */
class LZDEApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        UserInfoModel.init(this)
        MusicStore.init(this)
        // A null from the system becomes an empty string, so readers of Android_Id never get null.
        AppConst.Android_Id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        Utils.init(this)
        PushHelper.preInit(this)
        PushHelper.init(this)
    }
}
