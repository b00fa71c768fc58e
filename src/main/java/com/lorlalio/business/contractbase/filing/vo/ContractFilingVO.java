/*
 * Carries a contract filing to and from callers. It has the same fields as ContractFilingEntity
 * but no column mappings, plus billStateStr and filingDateStr, which are text forms of billState
 * and filingDate. Nothing in this class fills those two text fields.
 */
package com.lorlalio.business.contractbase.filing.vo;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同归档
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractFilingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private String updateBillType;

    private Long filingTypeId;

    private String filingTypeName;

    private String filingTypeInnerCode;

    private Long fileId;

    private String fileName;

    private String billCode;

    private Integer billState;

    private Date filingDate;

    /**
     * Uses the same codes as FilingStatusEnum.
     */
    private Integer filingStatus;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private String memo;

    /**
     * Not derived from billState automatically; whoever builds the VO has to set it.
     */
    private String billStateStr;

    private String filingDateStr;

    private Long parentOrgId;

    private String parentOrgName;

    private String supplierName;
}
