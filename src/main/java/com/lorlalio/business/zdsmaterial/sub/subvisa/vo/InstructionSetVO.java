/*
 * Carries one instruction set as a Lombok @Data bean on BaseVO: its header values, the
 * organisation, project, subcontract and supplier it belongs to, the people attached, and its
 * detail rows. Lombok generates accessors, toString, and equals and hashCode that include BaseVO's
 * fields.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.vo;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.vo.InstructionSetDetailVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of InstructionSetEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InstructionSetVO extends BaseVO {

    /**
     * Fixed at 1L, so Java serialization checks this value instead of one computed from the
     * class's shape.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String setName;
    private Long sourceId;
    private String sourceTypeStr;
    private Long subRelateId;
    private Integer instructionSetStatus;
    private Integer additionalRecordingFlag;
    private Integer packetChangeFlag;
    private String instructionSetTypeIds;
    private String instructionSetTypeNames;
    private String memo;

    /**
     * Each party is an id, code and name, plus a Sid for project, subcontract and supplier;
     * nothing here keeps them in step.
     */
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String projectSid;
    private Long subContractId;
    private String subContractCode;
    private String subContractName;
    private String subContractSid;
    private Long supplierId;
    private String supplierCode;
    private String supplierName;
    private String supplierSid;

    private Long employeeId;
    private String employeeName;
    private Long matWorkerId;
    private String matWorkerName;
    private Long businessWorkerId;
    private String businessWorkerName;
    private Long partyBContactId;
    private String partyBContactName;
    private Long partyBManagerId;
    private String partyBManagerName;

    /**
     * Null until set, and the getter returns this same list.
     */
    private List<InstructionSetDetailVO> detailList;
}
