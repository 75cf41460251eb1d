package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.dialog.WebDialog;
import com.solvotix.common.component.entity.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;
import stubserver.MessagePaths;

/**
 * The H5 sheet in a room: the room's ad banner opens its page signed for the viewer; the page's JS
 * bridge takes the viewer to another live room or to recharge, its file input opens the album, and a WeChat pay
 * link with no WeChat installed goes to its site.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWebSheetTest extends LiveJobsBase {

    @Test
    public void bannerOpensSignedPageWithBridgeAndPayLinks() throws Exception {
        Db.Account host = account("13800000991", 2, "host");
        Db.Account other = account("13800000992", 2, "other");
        live.openRoom(host.userId);
        live.openRoom(other.userId);
        // The ad URL is built on server.url(), so the page the sheet loads can be compared by
        // prefix, with the signed query following the "?".
        server.paths(MessagePaths.class).addAd(8, 3, server.url() + "/h5/activity");
        FragmentActivity activity = enterRoom(host);

        // The banner's first child is taken as its pager, and its pages only arrive after the ad
        // request, hence the await before the click.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        idle();
        WebView page = find(activity.getSupportFragmentManager(), WebDialog.class).getView().findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        // The signature is recomputed with SecurityUtil.MD5SessionKey from the user id and session
        // key, so this passes only if the sheet signs with the same two values. The "&" on both
        // sides requires userid to sit between other parameters.
        assertTrue(url, url.startsWith(server.url() + "/h5/activity?") && url.contains("&userid=" + me.userId + "&")
                && url.contains("&appsign=" + com.solvotix.common.component.util.SecurityUtil.MD5SessionKey(String.valueOf(me.userId), me.sessionKey)));

        ((JsCallback) shadowOf(page).getJavascriptInterface("android"))
                .jsCallLocal("{\"name\":\"jumpToLive\",\"arg\":{\"touserId\":" + other.userId + "}}");
        idle();
        // jumpToLive with touserId makes the app join the other room. So the next started activity
        // must be the audience screen, and the server must list the viewer in that room's
        // audience.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(live.liveRoomOf(other.userId).audience.contains(me.userId));

        ((JsCallback) shadowOf(page).getJavascriptInterface("android")).OpenOtherActivity("lovebirds://jumpToRecharge");
        assertEquals("com.solvotix.lovebirds.component.activity.RechargeActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A no-op callback and null params are enough here. The album screen is started from the
        // activity, so the activity's shadow records it, not the application's.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> { }, null);
        assertEquals("com.example.album.PhotoListActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        assertEquals("https://weixin.qq.com", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
