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
 * stand-in; once it passes the page reloads its result URL) and WeChat share (WeChat is not installed here).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageCallsTest extends AppTestBase {

    private WebView webView;
    private JsCallback page;

    private void openPage() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), "/web/realName")).setup().get();
        webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page = (JsCallback) shadowOf(webView).getJavascriptInterface("android");
    }

    @Test
    public void realIdentityVerificationReloadsThePageOncePassed() {
        c_2.setResultForTest(ALRealIdentityResult.AUDIT_PASS);
        openPage();
        page.jsCallLocal("{\"name\":\"realCertify\",\"arg\":{\"token\":\"t1\",\"url\":\"/web/realName?done=1\"}}");
        idle(1);
        assertEquals(server.url() + "/web/realName?done=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void weChatShareWithoutWeChatSendsNothing() {
        openPage();
        page.jsCallLocal("{\"name\":\"contentShare\",\"arg\":{\"title\":\"t\",\"url\":\"" + server.url()
                + "/share\",\"desc\":\"d\",\"pic\":\"" + server.url() + "/static/share.png\",\"type\":0}}");
        idle(1);
        assertEquals("微信注册失败", ShadowToast.getTextOfLatestToast());
    }
}
