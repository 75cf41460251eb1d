/*
 * Places a recharge order on the server and then runs the Alipay SDK payment for it, reporting the
 * outcome through payResult. recharge posts the amount and vipId. On success, startAlipayPay hands
 * the order string built by the server to PayTask on a new thread. A result status of "9000" posts
 * true and any other status posts false. Order failures go to RechargeErrorHandler and leave
 * payResult unchanged.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.entity.AliPayResult;
import com.solvotix.lovebirds.entity.AlipayOrder;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;

import rxhttp.wrapper.param.RxHttp;

public class RechargeViewModel extends ScopeViewModel {
    // 充值结果
    // true充值成功 false充值失败
    private MutableLiveData<Boolean> payResult = new MutableLiveData<>();

    public RechargeViewModel(Application app) {
        super(app);
    }

    public MutableLiveData<Boolean> getPayResult() {
        return payResult;
    }

    /**
     * 下单
     */
    public void recharge(Activity activity, RechargeMoney money, int vipId) {
        // money.getMoney() and vipId go to the server as money and source; the returned
        // AlipayOrder is only used for its order string.
        RxHttp.postEncryptForm("/aliSdkPay/makeOrder")
                .add("money", money.getMoney())
                .add("source", vipId)
                .asResponse(AlipayOrder.class)
                .as(RxLife.asOnMain(this))
                .subscribe(it -> startAlipayPay(activity, it), RechargeErrorHandler.INSTANCE);
    }

    /* 拉起支付宝 */
    private void startAlipayPay(Activity activity, AlipayOrder alipayOrder) {
        //参数orderInfo在后台服务端生成，具体请从服务端接口获取
        final String orderInfo = alipayOrder.getOrderinfo();
        // The pay call runs on a new thread, so results go through postValue, because setValue
        // requires the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            String result = alipay.pay(orderInfo, true);
            AliPayResult payResult = new AliPayResult(result);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                Log.e("PayLog", "pay success");
                this.payResult.postValue(true);
            } else {
                Log.e("PayLog", "pay fail");
                this.payResult.postValue(false);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 下单失败提示
    static void showRechargeError(ErrorInfo info) throws Exception {
        // Shows a fixed message through ErrorInfo.show; RechargeErrorHandler calls it.
        info.show("\u5145\u503c\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
}
