/*
 * Holds one page of gift list items with its page number and total count. The three values are set
 * independently, and nothing here checks that page or totalCount agree with listResult.
 */
package com.solvotix.common.component.entity;

import java.util.List;

public class GiftListDes {

    private List<GiftListItem> listResult;
    private int page;
    private int totalCount;

    public List<GiftListItem> getListResult() {
        return this.listResult;
    }

    public int getPage() {
        return this.page;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setListResult(List<GiftListItem> listResult) {
        this.listResult = listResult;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
