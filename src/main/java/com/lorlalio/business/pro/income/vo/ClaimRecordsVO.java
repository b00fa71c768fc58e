package com.lorlalio.business.pro.income.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变更签证索赔记录, with the amounts of the claim that quotes it and, on import, its sheet row and errors.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClaimRecordsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String claimTitle;

    private String claimType;

    private Long majorType;

    private String majorTypeName;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date recordDate;

    private BigDecimal estimatedAmount;

    private String explainText;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private Long claimId;

    private Integer quoteStatus;

    private String replyStatus;

    private Integer isClose;

    /**
     * The claimed and the replied tax-inclusive amounts of the claim that quotes the record.
     */
    private BigDecimal reportAmount;

    private BigDecimal approvalAmount;

    /**
     * 1 in progress and not quoted, 2 being accepted, 3 accepted, 4 a draft.
     */
    private Integer dataType;

    private Integer rowIndex;

    private String errorMessage;
}
