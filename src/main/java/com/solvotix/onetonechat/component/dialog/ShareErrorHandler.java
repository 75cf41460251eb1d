/*
 * Shows a share-info fetch failure with a fixed Chinese message meaning the share info could not
 * be fetched.
 */
package com.solvotix.onetonechat.component.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ShareErrorHandler implements OnError {
    /**
     * A single stateless instance, used by InviteDialog for its share request.
     */
    public static final ShareErrorHandler instance = new ShareErrorHandler();

    private ShareErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        error.show("获取分享信息失败");
    }
}
