// Stand-in for JPush Android SDK (cn.jiguang.sdk:jpush, not served; the served io.github.jpush:jiguang-sdk is the server-side API): only the members the project calls.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;
    private int sequence;

    /**
     * Nothing sets these fields here, so this always gives 0, unlike the JPush SDK, which fills it
     * from the alias result.
     */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
