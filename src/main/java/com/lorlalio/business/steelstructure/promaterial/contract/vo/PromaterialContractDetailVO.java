/*
 * One material row of a contract, listed by PromaterialContractVO.contractDetailList, with num,
 * money and detailTaxMny held as BigDecimal for exact decimals.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialContractDetail: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long materialId;

    private BigDecimal num;

    private BigDecimal money;

    private BigDecimal detailTaxMny;
}
