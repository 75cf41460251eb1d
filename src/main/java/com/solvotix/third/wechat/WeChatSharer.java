/*
 * Sends one Share item to WeChat through the open SDK, either to a chat or to the timeline. The
 * constructor gets the app id via AppMetaData under the key WEIXIN_ID and registers the app with
 * the API. sendMessage wraps the share in a media message and hands the request to the API. The
 * media object is an image, a video or a web page, chosen by the share type.
 */
package com.solvotix.third.wechat;

import android.content.Context;
import android.widget.Toast;

import com.solvotix.third.AppMetaData;
import com.solvotix.third.R;
import com.solvotix.third.entity.Share;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A wechat sharer instance shares a piece of content to WeChat.
 * <p>
 * First, create a sharer instance:
 * <code>WeChatSharer sharer = new WeChatSharer(context, share);</code>
 * And then share the content to WeChat session:
 * <code>sharer.sendMessage(0);</code>
 * Or to WeChat moments with any other scene value.
 */
public class WeChatSharer {
    private Context context;
    private IWXAPI api;
    private Share share;

    public WeChatSharer(Context context, Share share) {
        this.context = context;
        this.share = share;

        String appId = AppMetaData.getMetaData(context, "WEIXIN_ID");
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context, appId,true);
        api.registerApp(appId);
    }

    private WXMediaMessage buildMediaMessage(Share share) {
        WXMediaMessage.IMediaObject object = buildMediaObject(share);
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = share.getTitle();
        msg.description = share.getSummary();
        // The same bitmap is the thumbnail for every type, including web pages and videos.
        msg.setThumbImage(share.getBitmap());
        return msg;
    }

    private WXMediaMessage.IMediaObject buildMediaObject(Share share) {
        WXMediaMessage.IMediaObject result;

        // Type 2 gives an image built from the bitmap and type 3 a video url. Any other value,
        // including unknown ones, gives a web page url.
        switch (share.getType()) {
            case 2: // image
                result = new WXImageObject(share.getBitmap());
                break;
            case 3: // video
                WXVideoObject videoObject = new WXVideoObject();
                videoObject.videoUrl = share.getUrl();
                result = videoObject;
                break;
            default:
                WXWebpageObject webPageObject = new WXWebpageObject();
                webPageObject.webpageUrl = share.getUrl();
                result = webPageObject;
                break;
        }

        return result;
    }

    public boolean sendMessage(int targetScene) {
        // When WeChat is not installed, a toast is shown and false is returned before any message
        // is built.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.register_weixin_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the transaction string for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // Only 0 selects a chat session. Every other value, negatives included, selects the
        // timeline.
        req.scene = (targetScene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.message = buildMediaMessage(share);
        api.sendReq(req);
        // True means the request was handed to sendReq, not that the user finished sharing.
        return true;
    }
}
