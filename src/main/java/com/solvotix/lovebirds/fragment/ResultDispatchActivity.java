/*
 * Abstract fragment base that starts one of three third-party login helpers and routes their
 * results. Each start method records requestType (1 for WeChatLoginHelper, 2 for
 * FacebookLoginHelper, 3 for GoogleLoginHelper). It then creates that helper on first use, reuses
 * it afterwards and starts its login with this as callback. onActivityResult passes a result only
 * to the helper that matches the last recorded requestType. onDestroy releases or detaches every
 * helper that was created.
 */
package com.solvotix.lovebirds.fragment;

import android.content.Intent;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.third.auth.FacebookLoginHelper;
import com.solvotix.third.auth.GoogleLoginHelper;
import com.solvotix.third.auth.LoginCallback;
import com.solvotix.third.auth.WeChatLoginHelper;

/*
 该类作为微信登录/授权分发中心,并兼容其它三方的结果回调
 */
public abstract class ResultDispatchActivity extends BaseFragment implements LoginCallback {

    private WeChatLoginHelper loginHelper;
    /**
     * Set by whichever start method ran last; a later start overwrites it.
     */
    protected int requestType;

    private FacebookLoginHelper photoHelper;

    private GoogleLoginHelper callbackHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //其他第三方
        switch (requestType) {
            case 3:
                if (callbackHelper != null) {
                    callbackHelper.handleActivityResult(requestCode, data);
                }
                break;
            case 2:
                if (photoHelper != null) {
                    photoHelper.handleActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginHelper != null) {
            loginHelper.release();
        }
        if (photoHelper != null) {
            photoHelper.detach();
        }
        if (callbackHelper != null) {
            callbackHelper.detach();
        }
    }

    /**
     * Despite the name, records type 2 and starts the FacebookLoginHelper login.
     */
    protected void checkLazyLoad() {
        requestType = 2;
        if (photoHelper == null) {
            photoHelper = new FacebookLoginHelper(this);
        }
        photoHelper.login(this);
    }

    /**
     * Despite the name, records type 3 and starts the GoogleLoginHelper login.
     */
    protected void startFilePicker() {
        requestType = 3;
        if (callbackHelper == null) {
            callbackHelper = new GoogleLoginHelper(this);
        }
        callbackHelper.login(this);
    }

    /**
     * Records type 1, starts the WeChat login and returns the helper's boolean result to the
     * caller.
     */
    protected boolean startAuthCheck() {
        requestType = 1;
        if (loginHelper == null) {
            loginHelper = new WeChatLoginHelper(getContext(), this);
        }
        return loginHelper.loginWeChat();
    }
}
