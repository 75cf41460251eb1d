/*
 * openPage opens WebActivity on the real-name path and keeps its WebView and the object registered
 * under the JS name "android". Tests then call that object's methods as the page's script would.
 * Each test checks where its call lands: the URL loaded next, a toast, the account, or the
 * activity started. In pageCallsReachTheApp, openPage runs after the main screen is open, because
 * that screen receives some of the later starts.
 */
package com.solvotix.lovebirds.entity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.alibaba.security.realidentity.c_2;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.component.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app's web pages ask of the app through its JS bridge: real-identity verification (on the Alibaba
 * stand-in; once it passes the page reloads its result URL), WeChat share (WeChat is not installed here), and, over
 * the main screen, WeChat binding, sit-and-wait, a host's live room and the recharge page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageCallsTest extends AppTestBase {

    /**
     * Set by openPage, and null until it runs.
     */
    private WebView webView;
    private JsCallback page;

    private void openPage() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), "/web/realName")).setup().get();
        // The WebView is the first child of the activity's content frame.
        webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The bridge object the page reaches as "android", taken from the shadow WebView.
        page = (JsCallback) shadowOf(webView).getJavascriptInterface("android");
    }

    @Test
    public void realIdentityVerificationReloadsThePageOncePassed() {
        // The verification result is fixed to a pass before the page opens.
        c_2.setResultForTest(ALRealIdentityResult.AUDIT_PASS);
        openPage();
        // A bridge message in JSON: name selects the action and arg carries its data. The relative
        // url is the page to load once verification passes.
        page.jsCallLocal("{\"name\":\"realCertify\",\"arg\":{\"token\":\"t1\",\"url\":\"/web/realName?done=1\"}}");
        idle(1);
        // The relative path from arg, resolved against the server base: server.url() +
        // "/web/realName?done=1".
        assertEquals(server.url() + "/web/realName?done=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void weChatShareWithoutWeChatSendsNothing() {
        openPage();
        page.jsCallLocal("{\"name\":\"contentShare\",\"arg\":{\"title\":\"t\",\"url\":\"" + server.url()
                + "/share\",\"desc\":\"d\",\"pic\":\"" + server.url() + "/static/share.png\",\"type\":0}}");
        idle(1);
        // Only the latest toast text is checked; no other effect of the call is asserted.
        assertEquals("微信注册失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageCallsReachTheApp() {
        timersOnMainLooper();
        // Sex and cover are set on the account before openMain, so the main screen loads them.
        me.sex = 2;
        me.coverUrl = server.url() + "/static/cover.png";
        // Opens other's live room on the stub server, so jumpToLive below has a room to join.
        server.paths(stubserver.LivePaths.class).openRoom(other.userId);
        android.app.Activity main = openMain();
        // Drains every start the main screen made while opening, so the loop at the end sees only
        // what jumpToWaiting starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        openPage();
        // The WebView's context is the WebActivity itself, whose started activities and finishing
        // state are read below.
        WebActivity web = (WebActivity) webView.getContext();

        page.jsCallLocal("{\"name\":\"bindWeChat\",\"arg\":{}}");   // WeChat is asked; its answer:
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp answer = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        answer.code = "c42";
        // WXEntryActivity is only created, then handed the answer through onResp, as WeChat's
        // reply would arrive.
        Robolectric.buildActivity(com.yuntun.huayuanvideochat.wxapi.WXEntryActivity.class).create().get().onResp(answer);
        idle(1);
        // The nickname expected for code c42. It is read only after the answer is sent and the
        // looper has idled.
        assertEquals("wx_c42", me.wxNickName);

        // Called directly and checked with no idle: the recharge start is queued on the web
        // activity at once.
        page.OpenOtherActivity("lovebirds://jumpToRecharge");
        assertEquals(com.solvotix.lovebirds.component.activity.RechargeActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        page.jsCallLocal("{\"name\":\"jumpToLive\",\"arg\":{\"touserId\":" + other.userId + "}}");
        idle(1);
        // The live start is read from the application's queue, not from the web activity's.
        assertEquals(com.solvalio.live.audience.LiveAudienceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        page.jsCallLocal("{\"name\":\"jumpToWaiting\",\"arg\":{}}");
        idle(1);
        // jumpToWaiting must close the web page and have the main screen start the video chat
        // screen.
        org.junit.Assert.assertTrue(web.isFinishing());
        java.util.List<String> started = new java.util.ArrayList<>();
        // Pops every intent the main screen started since the drain above, and collects their
        // class names.
        for (android.content.Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        // The collected list is the failure message, so a failure shows what was started instead.
        org.junit.Assert.assertTrue(started.toString(), started.contains(com.solvotix.onetonechat.core.AvVideoChatActivity.class.getName()));
    }
}
