/*
 * Opens a recharge dialog whose class is looked up at runtime under the key "RechargeDF" through
 * ObjectInject and configured by reflection. The two shorter overloads fill in defaults and end in
 * the String version, which returns null if any step fails.
 */
package com.solvotix.common.component.util;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solvotix.fxloglib.core.FxLog;

import java.lang.reflect.Method;

public class ChargeUtils {

    public static DialogFragment quickCharge(FragmentManager manager, int source) {
        return quickCharge(manager, false, source, -1);
    }

    public static DialogFragment quickCharge(FragmentManager manager, boolean tip, int source, float dimAmount) {
        String tipMessage = "";
        // When tip is false the default low-balance prompt is used; when it is true the message
        // stays empty, so setTipMessage is skipped.
        if (!tip) {
            tipMessage = "当前账户余额不足，请充值";
        }
        return quickCharge(manager, tipMessage, source, dimAmount);
    }

    public static DialogFragment quickCharge(FragmentManager manager, String tipMessage, int source, float dimAmount) {
        DialogFragment dialogFragment = null;
        try {
            Class c = ObjectInject.getInstance().getClass("RechargeDF");
            // Requires an accessible no-argument constructor. Each setter must be declared on that
            // exact class, because getDeclaredMethod does not search superclasses.
            Object target = c.newInstance();
            FxLog.printLogD("ChargeUtils", "target:" + target);
            if (!TextUtils.isEmpty(tipMessage)) {
                Method method = c.getDeclaredMethod("setTipMessage", String.class);
                method.invoke(target, tipMessage);
            }
            Method methodSource = c.getDeclaredMethod("setSource", int.class);
            methodSource.invoke(target, source);
            // A negative dimAmount, such as the -1 from the shortest overload, skips setDimAmount.
            if (dimAmount >= 0) {
                Method methodDim = c.getDeclaredMethod("setDimAmount", float.class);
                methodDim.invoke(target, dimAmount);
            }
            dialogFragment = (DialogFragment) target;
            dialogFragment.show(manager, "RechargeDF");
        } catch (Exception e) {
            FxLog.logE("charge", "ChargeUtils quickCharge", "exception:" + e.getMessage());
            e.printStackTrace();
        }
        return dialogFragment;
    }

}
