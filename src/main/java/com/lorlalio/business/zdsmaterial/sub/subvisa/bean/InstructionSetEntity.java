/*
 * Maps one instruction-set header row: its own state and flags, the org, project, subcontract and
 * supplier it belongs to (each as id, code and name, with an sid for project, subcontract and
 * supplier), and the people involved on both sides. When a change visa arrives with this set's id,
 * the change-visa service marks the set as referenced and makes the set's creator the visa's
 * reviewer.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 指令单: an instruction to a subcontractor, made from a signed contact sheet (subRelateId) and pushed
 * to the supply chain platform; its items are the detail rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_visa_instruction_set")
public class InstructionSetEntity extends BaseEntity {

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
     * exist = false keeps the list out of this table's columns; the annotation names the detail
     * service and the parent-id field instructionSetId that link the rows.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "instructionSetDetailService", pidName = "instructionSetId")
    private List<InstructionSetDetailEntity> detailList;
}
