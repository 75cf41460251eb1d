/*
 * Holds a Gson-parsed prompt text plus a list of labels read from the JSON key
 * videoScoreCodeResult; each label pairs a code with a display value and carries a selection flag.
 */
package com.solvotix.onetonechat.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoScore {
    //提示
    private String desc;
    //可以选的标签
    @SerializedName("videoScoreCodeResult")
    private List<Label> mLabels;

    public String getDesc() {
        return desc;
    }

    public List<Label> getLabels() {
        return mLabels;
    }

    public static class Label {

        private String code;
        private String value;
        private boolean isSelected;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The only mutator in the model, so selection can be toggled on labels after parsing.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
