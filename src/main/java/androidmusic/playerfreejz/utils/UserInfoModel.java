/*
 * Static accessors over one private SharedPreferences file. Each getter returns the stored value
 * or a fixed default. Each setter writes one key with apply, which updates the in-memory copy at
 * once and writes to disk in the background. Keys are plain string literals, so a getter and its
 * setter must use the same one. prefs is null until init runs, and any other call before that
 * throws a NullPointerException.
 */
package androidmusic.playerfreejz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's and device's values that outlive the process, kept in SharedPreferences. init is
 * called once with the application context before any other member.
 */
public final class UserInfoModel {
    private static final String PREFS = "user_info";
    /**
     * Set only by init and shared by every accessor.
     */
    private static SharedPreferences prefs;

    private UserInfoModel() {}

    public static void init(Context context) {
        // Using the application context keeps no activity reachable from this static field.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    private static void putString(String key, String value) {
        // apply returns before the disk write finishes, but a getter called right after still sees
        // the new value.
        prefs.edit().putString(key, value).apply();
    }

    private static long getLong(String key) {
        // Every long key reads as 0 until set, so each counter and flag below starts at 0.
        return prefs.getLong(key, 0L);
    }

    private static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    //封禁状态，"1"为封禁
    public static String getBanStatus() {
        // An unset value reads as "0".
        return getString("ban_status", "0");
    }

    public static void setBanStatus(String value) {
        putString("ban_status", value);
    }

    //是否当前渠道，"0"为审核渠道
    public static String getIsCurrChannel() {
        // An unset value reads as "0"; the value is stored and returned as a string and never
        // parsed.
        return getString("is_curr_channel", "0");
    }

    public static void setIsCurrChannel(String value) {
        putString("is_curr_channel", value);
    }

    //是否进入过主界面
    public static void setIsInfoMainactivity(boolean value) {
        prefs.edit().putBoolean("is_info_mainactivity", value).apply();
    }

    public static String getRiseId() {
        // Empty string until set.
        return getString("rise_id", "");
    }

    public static void setRiseId(String value) {
        putString("rise_id", value);
    }

    public static String getDjid() {
        // Empty string until set; GetHttpDataUtil sends this value in its report.
        return getString("djid", "");
    }

    public static void setDjid(String value) {
        putString("djid", value);
    }

    //首次启动的会员礼包
    public static boolean getIsFirstVip() {
        // An unset value reads as true, so a fresh install sees true until setIsFirstVip(false) is
        // called.
        return prefs.getBoolean("is_first_vip", true);
    }

    public static void setIsFirstVip(boolean value) {
        prefs.edit().putBoolean("is_first_vip", value).apply();
    }

    //权限申请被拒后为5
    public static long getAPPLY_ONECE() {
        // Changing a key string makes values already stored unreachable, and the getter falls back
        // to 0.
        return getLong("apply_onece");
    }

    public static void setAPPLY_ONECE(long value) {
        putLong("apply_onece", value);
    }

    //首次扫描完成后为1
    public static long getFIRST_START() {
        return getLong("first_start");
    }

    public static void setFIRST_START(long value) {
        putLong("first_start", value);
    }

    //启动插屏1结束后为5
    public static long getFIRST_CP_close1() {
        return getLong("first_cp_close1");
    }

    public static void setFIRST_CP_close1(long value) {
        putLong("first_cp_close1", value);
    }

    //启动插屏2结束后为5
    public static long getFIRST_CP_close2() {
        return getLong("first_cp_close2");
    }

    public static void setFIRST_CP_close2(long value) {
        putLong("first_cp_close2", value);
    }

    //异地IP异常已上报为"1"
    public static String getSetUnusualActionIp() {
        // An unset value reads as "", which differs from the "1" stored once the report is made.
        return getString("unusual_action_ip", "");
    }

    public static void setSetUnusualActionIp(String value) {
        putString("unusual_action_ip", value);
    }

    public static long getShowChapingYynTime() {
        // Returns the last long stored, or 0 before the first set.
        return getLong("show_chaping_time");
    }

    public static void setShowChapingYynTime(long value) {
        putLong("show_chaping_time", value);
    }

    public static long getShowChapingHomeYynTime2() {
        // Uses its own key, separate from show_chaping_time, so the two values never overwrite
        // each other.
        return getLong("show_chaping_home_time2");
    }

    public static void setShowChapingHomeYynTime2(long value) {
        putLong("show_chaping_home_time2", value);
    }
}
