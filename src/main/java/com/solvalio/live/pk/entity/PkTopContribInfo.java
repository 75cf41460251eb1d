/*
 * Holds the top contributor lists for both sides of a PK as PkContribInfo lists, with getters
 * only. Each list is null until assigned.
 */
package com.solvalio.live.pk.entity;

import java.util.List;

public class PkTopContribInfo {

    /**
     * 本渠道贡献值榜
     */
    private List<PkContribInfo> myContrib;
    /**
     * 对手渠道贡献值榜
     */
    private List<PkContribInfo> toContrib;

    public List<PkContribInfo> getMyContrib() {
        return myContrib;
    }

    public List<PkContribInfo> getToContrib() {
        return toContrib;
    }
}
