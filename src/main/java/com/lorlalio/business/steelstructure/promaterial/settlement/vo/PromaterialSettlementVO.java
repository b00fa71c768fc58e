/*
 * Carries one settlement bill: header values such as billCode, billState, the amounts and the
 * project, org and supplier ids, plus three child lists. checkDetailList holds
 * PromaterialCheckDetailVO and settlementDetailList holds PromaterialSettlementDetailVO.
 * settlementFeeList holds PromaterialSettlementFeeEntity rows directly rather than a VO.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlement: named by members of the contract mapper or service that nothing
 * in the build calls, so it holds no fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialSettlementVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal currentSettlementTaxMny;

    private List<PromaterialCheckDetailVO> checkDetailList;

    private Long contractId;

    private Integer settlementType;

    private Integer billState;

    private BigDecimal settlementTaxMny;

    private BigDecimal currentSettlementMny;

    private BigDecimal settlementMny;

    private String billCode;

    private Long projectId;

    private Long orgId;

    private String contractPropertyCode;

    private Integer signatureType;

    private List<PromaterialSettlementDetailVO> settlementDetailList;

    private List<PromaterialSettlementFeeEntity> settlementFeeList;

    /**
     * settlementDate and settlementDateStr, like billState and billStateName, are separate fields
     * that the class does not keep in step, so a caller that changes one must also update the
     * other.
     */
    private Date settlementDate;

    private Long supplierId;
    private String settlementDateStr;

    private String billCodeLink;

    private String billStateName;
}
