/*
 * Groups the push settings in one place: the Umeng channel and app key, a message secret, and id
 * and key pairs for device-vendor push services. All are compile-time String constants, so callers
 * inline their values and must be rebuilt after any change.
 */
package androidmusic.playerfreejz.helper;

/**
 * Push配置相关常用量
 */
public class PushConstants {

    /// 渠道
    public static final String CHANNEL = "Umeng";

    /// 在友盟官网上注册的应用信息
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";   /// APPKEY
    public static final String MESSAGE_SECRET = "";          /// 消息密钥

    /// 厂商集成的AppKey和AppSecret
    public static final String OPPO_KEY = "YOUR_OPPO_KEY"; /// OPPO_KEY
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";   /// OPPO_SECRET

    public static final String MEI_ZU_ID = "YOUR_MEIZU_ID";   /// MEI_ZU_ID
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_KEY";   /// MEI_PUSH_KEY

    public static final String MI_ID = "YOUR_MI_ID";      /// MI_ID
    public static final String MI_KEY = "YOUR_MI_KEY";    /// MI_KEY
}
