/*
 * Serializable request body for updMattersApplyUseBy, carrying a list of used ids, a list of
 * unused ids and a useBy string.
 */
package com.lorlalio.business.oa.vo;

import java.io.Serializable;
import java.util.List;

public class MattersApplyApiVO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The lists are held by reference, so the caller's later changes to a list it passed in still
     * show here; either list may be null.
     */
    private List<Long> usedIds;
    private List<Long> unusedIds;
    private String useBy;

    public List<Long> getUsedIds() {
        return usedIds;
    }

    public void setUsedIds(List<Long> usedIds) {
        this.usedIds = usedIds;
    }

    public List<Long> getUnusedIds() {
        return unusedIds;
    }

    public void setUnusedIds(List<Long> unusedIds) {
        this.unusedIds = unusedIds;
    }

    public String getUseBy() {
        return useBy;
    }

    public void setUseBy(String useBy) {
        this.useBy = useBy;
    }
}
