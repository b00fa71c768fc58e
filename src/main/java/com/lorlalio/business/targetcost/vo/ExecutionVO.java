/*
 * Pairs one total record with its detail records and is sent as the request body of the execution
 * API calls.
 */
package com.lorlalio.business.targetcost.vo;

import java.util.ArrayList;
import java.util.List;

public class ExecutionVO {

    private TotalExecutionVO totalVO;

    /**
     * Starts empty, so getDetailList returns a non-null list unless null is set.
     */
    private List<DetailExecutionVO> detailList = new ArrayList<>();

    public TotalExecutionVO getTotalVO() {
        return totalVO;
    }

    public void setTotalVO(TotalExecutionVO totalVO) {
        this.totalVO = totalVO;
    }

    public List<DetailExecutionVO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailExecutionVO> detailList) {
        this.detailList = detailList;
    }
}
