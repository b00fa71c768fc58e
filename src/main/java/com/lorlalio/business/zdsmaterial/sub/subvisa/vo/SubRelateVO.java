/*
 * Carries one SubRelate record as a Lombok @Data bean on BaseVO: bill codes and states,
 * organisation, project, contract and supplier, the workers and contacts, and its attached files.
 * Equals and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the suppliers' side's view of SubRelateEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubRelateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Text form of signState, carried separately; nothing here derives one from the other.
     */
    private String signStateStr;

    private String billCode;
    private String supBillCode;
    private Long sourceId;
    private String systemId;
    private Integer billState;
    private Integer signState;
    private String rejectReason;
    private String supOperatorName;

    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierCode;
    private String supplierName;

    private Long purchaseWorkerId;
    private String purchaseWorkerName;
    private Long businessWorkerId;
    private String businessWorkerName;
    private Long partyBContactId;
    private String partyBContactName;
    private Long partyBManagerId;
    private String partyBManagerName;

    /**
     * Null until set; the getter returns this same list.
     */
    private List<SubRelateFileVO> fileList;
}
