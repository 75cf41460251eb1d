/*
 * Holds two label lists from the server: the labels already chosen and all labels on offer. Both
 * are exposed by reference through plain getters and setters, and either can be null when absent.
 */
package com.solvotix.lovebirds.entity;

import com.solvotix.common.component.entity.LabelEntity;

import java.util.List;

public class LabelListEntity  {

    private List<LabelEntity> checkedLabelList;
    private List<LabelEntity> labelList;

    public List<LabelEntity> getCheckedLabelList() {
        return checkedLabelList;
    }

    public void setCheckedLabelList(List<LabelEntity> checkedLabelList) {
        this.checkedLabelList = checkedLabelList;
    }

    public List<LabelEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelEntity> labelList) {
        this.labelList = labelList;
    }
}
