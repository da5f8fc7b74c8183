/*
 * Two static entry points for Umeng SDK setup, both reading the app key and channel from
 * PushConstants. preInit registers those values; init runs the full setup as a phone device and
 * then asks for the OAID.
 */
package androidmusic.playerfreejz.helper;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class PushHelper {

    public static final String TAG = "PushHelper";

    public static void preInit(Context context){
        UMConfigure.preInit(context,PushConstants.APP_KEY,PushConstants.CHANNEL);
    }

    public static void init(Context context){

        //初始化组件化基础库
        UMConfigure.init(context,
                PushConstants.APP_KEY,
                PushConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,
                "");

        // The OAID is delivered later through this callback rather than returned by the call; it
        // is only logged here.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.i(TAG, "oaid = " + oaid);
            }
        });
    }
}
