/*
 * Gathers one contract's settle records for display: contract amounts, a performance status, a
 * settled total and ratio, a flag for whether a new settle may be added, and the bills themselves.
 */
package com.lorlalio.business.proequipmentcorprent.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettleRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private String performanceStatus;

    private BigDecimal totalSettleMny;

    private BigDecimal settleRatio;

    private Boolean canAddNewSettleFlag;

    /**
     * Each element is a full SettleVO, carrying its own detail and other lists.
     */
    private List<SettleVO> settleList;
}
