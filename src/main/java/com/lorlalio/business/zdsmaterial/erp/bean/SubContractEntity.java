package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包合同 (from the ERP): the subcontracts of a project.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_contract")
public class SubContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String contractName;
    private Long projectId;
    private String supplierName;
    /** The ERP's ids of the project, the contract and the supplier. */
    private String sourceProjectId;
    private String sourceContractId;
    private String sourceSupplierId;
}
