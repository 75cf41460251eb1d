// Stand-in for JPush Android SDK (cn.jiguang.sdk:jpush, not served; the served io.github.jpush:jiguang-sdk is the server-side API): only the members the project calls.
package cn.jpush.android.api;

/**
 * The JPush class has more fields than these three, such as title and contentType.
 */
public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;
}
