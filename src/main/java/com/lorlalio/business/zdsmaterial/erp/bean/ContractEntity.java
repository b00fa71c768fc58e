package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material purchase contract synced from the ERP: the project department ({@code orgId}) signs it
 * under its org ({@code parentOrgId}) with a supplier.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String contractName;
    private Long orgId;
    private Long parentOrgId;
    private Long supplierId;
    private String supplierName;
    private Date signDate;
    /**
     * The ERP's id of the contract, and of its main contract for a supplementary one.
     */
    private String sourceContractId;
    private Long mainContractId;
    private String mainContractSid;
    private Long projectId;
    private String contractPartyA;
    private java.math.BigDecimal taxMny;
    /**
     * The purchasing employee (the contract's operator); changePorterId the employee it was handed on to.
     */
    private Long employeeId;
    private String employeeCode;
    private String employeeName;
    private Long changePorterId;
    /**
     * 1 performing, 2 finished.
     */
    private Integer enableStatus;
    private Long supplierManagerId;
    private String supplierManagerSid;
}
