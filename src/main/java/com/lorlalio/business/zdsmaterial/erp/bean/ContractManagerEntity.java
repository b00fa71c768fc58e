package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同管理人员: the operator and the settler of a material ("1") or subcontract contract of a
 * project (sids: the ERP's ids).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_contract_manager")
public class ContractManagerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The contract manager setting (ContractManagerSetEntity) the row belongs to, if any.
     */
    private Long setId;
    private String contractType;
    private Long contractId;
    private String contractSid;
    private String contractName;
    private Long projectId;
    private String projectSid;
    private String projectCode;
    private String projectName;
    private Long operatorId;
    private String operatorSid;
    private String operatorCode;
    private String operatorName;
    private Long settlerId;
    private String settlerSid;
    private String settlerCode;
    private String settlerName;
}
