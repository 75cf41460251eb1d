/*
 * Tracks a tip marker with an id, a count and a show flag, plus optional child markers held in a
 * SparseArray keyed by each child's id. The child array is created on the first add, so lookups
 * and removals on a marker with no children return null or do nothing. Setting the count to 0 also
 * hides the marker, and the clear methods rely on that; a nonzero count leaves the show flag
 * unchanged.
 */
package com.solvotix.common.component.entity;

import android.util.SparseArray;

public class TipPoint {
    private SparseArray<TipPoint> tipPointChilds;
    private int number, id;
    private boolean showNumber, isShow;

    public TipPoint() {
    }

    public void addTipPointChild(TipPoint tipPoint) {
        if (tipPointChilds == null) {
            tipPointChilds = new SparseArray<>();
        }
        // A child whose id is already present replaces the earlier one, so the child's id must be
        // set before it is added.
        tipPointChilds.put(tipPoint.getId(), tipPoint);
    }

    /**
     * Hides this marker and zeroes the counts of its direct children only, which also hides them;
     * this marker's own count is kept.
     */
    public void clearAllTipPoint() {
        isShow = false;
        if (tipPointChilds != null) {
            for (int i = 0; i < tipPointChilds.size(); i++) {
                tipPointChilds.get(tipPointChilds.keyAt(i)).setNumber(0);
            }
        }
    }

    /**
     * Searches one level only: this marker first, then its direct children; an id found nowhere
     * changes nothing.
     */
    public void clearTipPointById(int id) {

        if (this.id == id) {
            setNumber(0);
            return;
        }

        TipPoint tipPoint = getTipPointChildById(id);
        if (tipPoint != null) {
            tipPoint.setNumber(0);
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Despite its name, this stores the show flag and returns this for chaining.
     */
    public TipPoint getIsShow(boolean isShow) {
        this.isShow = isShow;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public boolean getShowNumber() {
        return showNumber;
    }

    public TipPoint getTipPointChildById(int id) {
        return tipPointChilds != null ? tipPointChilds.get(id) : null;
    }

    public boolean isShow() {
        return isShow;
    }

    public void removeTipPointChild(TipPoint tipPoint) {
        if (tipPoint != null) {
            removeTipPointChildById(tipPoint.getId());
        }
    }

    public void removeTipPointChildById(int id) {
        if (tipPointChilds != null) {
            tipPointChilds.remove(id);
        }
    }

    public TipPoint setId(int id) {
        this.id = id;
        return this;
    }

    public TipPoint setNumber(int number) {
        this.number = number;
        if (number == 0) {
            isShow = false;
        }
        return this;
    }

    public TipPoint setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
        return this;
    }

}
