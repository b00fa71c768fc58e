/*
 * Returned by queryDetailRecord: the rent contract id, its stored supplementFlag, and its
 * supplements as VOs ordered by create_time descending.
 */
package com.lorlalio.business.equipment.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A rent contract's supplements, newest first.
 */
public class SupplementRentContractRecordVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long contractId;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
    /**
     * Copied from the contract as stored. updateContractIsSupplementFlag sets that value to 1 for
     * any supplement and 0 for none.
     */
    private Integer supplementFlag;

    public Integer getSupplementFlag() {
        return supplementFlag;
    }

    public void setSupplementFlag(Integer supplementFlag) {
        this.supplementFlag = supplementFlag;
    }
    private List<SupplementRentContractVO> detailList;

    public List<SupplementRentContractVO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SupplementRentContractVO> detailList) {
        this.detailList = detailList;
    }
}
