/*
 * Runs a top-up payment in two halves: createWxOrder posts the amount and source to the order
 * endpoint, and on success launchWxPay copies the returned OrderWeixin into a PayReq and sends it
 * through IWXAPI. The outcome does not come back on that call; it arrives as an EventPay on
 * EventBus, which the ViewModel joins in its constructor and leaves in onCleared. onEvent turns
 * the result code into a toast and, on success, into a true value on paySuccess, exposed through
 * getPaySuccess.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.lovebirds.entity.EventPay;
import com.solvotix.lovebirds.entity.OrderWeixin;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Note: 充值
 */
public class WxRechargeViewModel extends ScopeViewModel {

    /**
     * Only ever set to true, and only by result 1 in onEvent; failure and cancel leave it
     * unchanged.
     */
    private MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();

    public WxRechargeViewModel(Application app) {
        super(app);
        // Registration here must be matched by the unregister in onCleared, or EventBus keeps this
        // cleared ViewModel alive and still delivers events to it.
        EventBus.getDefault().register(this);
    }

    public MutableLiveData<Boolean> getPaySuccess() {
        return paySuccess;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPay pay) {
        // Result 1 posts success and toasts; 2 and 3 only toast; any other value falls through the
        // switch and does nothing.
        switch (pay.getResult()) {
            case 1:
                paySuccess.postValue(true);
                ToastUtils.showShort("充值成功");
                break;
            case 2:
                ToastUtils.showShort("充值失败");
                break;
            case 3:
                ToastUtils.showShort("你已取消支付");
                break;
        }
    }

    // 微信支付参数
    public void createWxOrder(RechargeMoney money, int source) {
        // The reply is bound to this ViewModel's lifecycle through RxLife.asOnMain(this), so a reply after
        // clearing does not launch payment.
        RxHttp.postEncryptForm("/wxSdkPay/makeOrder")
                .add("money", money.getMoney())
                .add("source", source)
                .asResponse(OrderWeixin.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        weixin -> launchWxPay(getApplication(), weixin),
                        (OnError) error -> error.show("充值异常,请稍后再试")
                );
    }

    // 调起微信支付
    private void launchWxPay(Context cxt, OrderWeixin weixin) {
        // The same appId from the server reply both creates the API object and goes into the
        // request.
        String appId = weixin.getAppId();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(cxt, appId, true);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = weixin.getPartnerId();
        req.prepayId = weixin.getPrepayId();
        req.nonceStr = weixin.getNonceStr();
        req.timeStamp = weixin.getTimeStamp();
        req.packageValue = weixin.getPackageValue();
        req.sign = weixin.getSign();
        // Fire-and-forget; the result reaches onEvent later as an EventPay.
        iwxapi.sendReq(req);
    }
}
