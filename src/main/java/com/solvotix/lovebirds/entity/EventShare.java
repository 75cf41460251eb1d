/*
 * Carries the outcome and the target platform of a share action. Both setters are annotated to
 * accept only the listed constants; the IntDef annotations are source-retained, so lint checks
 * them and they do not exist at runtime.
 */
package com.solvotix.lovebirds.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventShare {

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 2;
    public static final int RESULT_CANCEL = 3;

    @IntDef({RESULT_SUCCESS, RESULT_ERROR, RESULT_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareResult {
    }

    public static final int TYPE_WX = 1;
    public static final int TYPE_FACEBOOK = 2;
    public static final int TYPE_QQ = 3;
    public static final int TYPE_SINA = 4;

    @IntDef({TYPE_WX, TYPE_FACEBOOK, TYPE_QQ, TYPE_SINA})
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType {
    }

    /**
     * Both start at 0, which matches none of the constants until the setters run, so isSuccess is
     * false on a new event.
     */
    private int result;
    private int type;

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return result == RESULT_SUCCESS;
    }

    public void setResult(@ShareResult int result) {
        this.result = result;
    }

    public void setType(@ShareType int type) {
        this.type = type;
    }

}
