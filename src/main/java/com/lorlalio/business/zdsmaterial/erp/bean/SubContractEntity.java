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
    private Long supplierId;
    private String supplierName;
    /** The ERP's ids of the project, the contract and the supplier. */
    private String sourceProjectId;
    private String sourceContractId;
    private String sourceSupplierId;
    /**
     * A supplementary contract's main contract (its id here, its ERP id).
     */
    private Long contractId;
    private String subContractParentSid;
    private Long orgId;
    private String contractPartyA;
    /** The subcontractor's contact (name, ERP id). */
    private String partyContacts;
    private String partyContactSId;
    /** The ERP id of the person who entered the contract. */
    private String sourceCompileId;
    /**
     * The contract's amount, its additions (附加) and what is settled so far.
     */
    private java.math.BigDecimal contractMoney;
    private java.math.BigDecimal fuJiaMoney;
    private java.math.BigDecimal settleSumMoney;
}
