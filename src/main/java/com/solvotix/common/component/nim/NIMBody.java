/*
 * Holds a message body decoded from JSON with an integer type and a nested value that carries an
 * integer code and a string param. The getters return -1 or null for the code and param when value
 * is absent.
 */
package com.solvotix.common.component.nim;

public class NIMBody {
    private Body value;

    /**
     * A missing value yields -1, and the type field also defaults to -1, so the dispatcher's type
     * switch has no case for either default.
     */
    public int getCode() {
        if (value != null) {
            return value.getCode();
        } else {
            return -1;
        }
    }

    public String getParam() {
        if (value != null) {
            return value.getParam();
        } else {
            return null;
        }
    }

    private int type = -1;

    public int getType() {
        return type;
    }

    private class Body {
        private int code = -1;
        private String param;

        public int getCode() {
            return code;
        }

        public String getParam() {
            return param;
        }
    }
}
