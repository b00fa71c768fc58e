/*
 * Carries one finalized bill for a contract and a project, with the contract's version and name
 * beside the bill's own code, state and amount; its equality also compares the BaseVO fields.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.Date;
import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定案.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FinalizedVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String finalStage;
    private Long contractId;
    private Long projectId;
    private String billCode;
    private Integer billState;
    private Integer contractVersion;
    private BigDecimal reportSettleTaxMny;
    private String contractName;
}
