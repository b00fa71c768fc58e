package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ReceiveQuteDetail: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveQuteDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Long quoteId;
    private BigDecimal lastReceiveTaxMny;
    private BigDecimal totalReceiveTaxMny;
    private BigDecimal lastContractReceiveTaxMny;
    private BigDecimal totalContractReceiveTaxMny;
}
