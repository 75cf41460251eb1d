// Stand-in for SenseTime's sample utilities shipped with the STMobile SDK (not served): only the members the project calls.
// The licence check stays in force: there is no SenseTime licence here, so it always refuses.
package com.sensetime.senseme.effects.utils;

import android.content.Context;

public class STLicenseUtils {
    public static boolean checkLicense(Context context) {
        return false;
    }
}
