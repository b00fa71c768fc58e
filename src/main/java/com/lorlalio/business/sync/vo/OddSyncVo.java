/*
 * Type returned inside the response of IOddSyncApi.updateStatus. It holds four lists of Long ids
 * and has no logic.
 */
package com.lorlalio.business.sync.vo;

import java.util.List;

public class OddSyncVo {
    private static final long serialVersionUID = 1L;

    /**
     * None of the lists is initialized, so each getter returns null rather than an empty list
     * until it is set. Check for null before iterating.
     */
    private List<Long> yinfo;
    private List<Long> ninfo;
    private List<Long> yredirect;
    private List<Long> nredirect;

    public List<Long> getYinfo() {
        return yinfo;
    }

    public void setYinfo(List<Long> yinfo) {
        this.yinfo = yinfo;
    }

    public List<Long> getNinfo() {
        return ninfo;
    }

    public void setNinfo(List<Long> ninfo) {
        this.ninfo = ninfo;
    }

    public List<Long> getYredirect() {
        return yredirect;
    }

    public void setYredirect(List<Long> yredirect) {
        this.yredirect = yredirect;
    }

    public List<Long> getNredirect() {
        return nredirect;
    }

    public void setNredirect(List<Long> nredirect) {
        this.nredirect = nredirect;
    }
}
