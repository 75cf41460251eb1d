// Stand-in for SenseTime's sample utilities shipped with the STMobile SDK (not served): only the members the project calls.
package com.sensetime.senseme.effects.utils;

public class FileUtils {
    public static final String MODEL_NAME_ACTION = "M_SenseME_Face_Video_5.3.3.model";

    public static String getActionModelName() {
        return MODEL_NAME_ACTION;
    }
}
