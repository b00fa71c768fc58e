/*
 * Maps one row of ejc_material_sub_auditor_contract_detail: a subcontract with its project and
 * supplier names, and the employee set to audit it, given by id, code and name.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同审核人: the auditor of one subcontract of the setting's project.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_auditor_contract_detail")
public class SubAuditorContractDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * SubAuditorSetEntity names this field as the pidName of its contractDetailList, so it has to
     * hold the id of the owning setting row.
     */
    private Long auditorSetId;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String supplierName;
    private Long auditorId;
    private String auditorCode;
    private String auditorName;
}
