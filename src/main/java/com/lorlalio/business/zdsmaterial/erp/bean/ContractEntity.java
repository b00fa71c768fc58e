package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

import java.util.Date;
import java.util.List;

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
    private BigDecimal taxMny;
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
    /**
     * "1" once the contract is sealed; signStatus the electronic signature state (SignStatusEnum); cancelStatus 1
     * once a cancel bill of it is approved.
     */
    private String isOfficialSeal;
    private Integer signStatus;
    private Integer cancelStatus;
    private String belongOrgCode;
    private Long belongOrgId;
    private String belongOrgName;
    private String businessEngineer;
    private Long businessEngineerId;
    private String contractCode;
    private String contractPartyACode;
    private Long contractPartyAId;
    private String contractPartyAName;
    private String contractTextType;
    private String contractType;
    private BigDecimal costLimitPrice;
    private String deliveryAddress;
    private String deliveryDateDesc;
    private String deliveryDateType;
    private Boolean electronicSignatureFlag;
    private Long invoiceTypeId;
    private String invoiceTypeName;
    private String mainBrandCode;
    private Long mainBrandId;
    private String mainBrandName;
    private String masterPorterCode;
    private Long masterPorterId;
    private String masterPorterName;
    private String materialCategoryCode;
    private Long materialCategoryId;
    private String materialCategoryName;
    private BigDecimal mny;
    private String orgCode;
    private String orgName;
    private String originPlace;
    private String packageCode;
    private String packageName;
    private String parentOrgCode;
    private String parentOrgName;
    private Integer priceType;
    private String projectCode;
    private String projectName;
    private Long purchaseTypeId;
    private String purchaseTypeName;
    private BigDecimal qualityGuaranteePeriod;
    private BigDecimal rate;
    private String remark;
    private Date sealDate;
    private String supplierCode;
    private String supplierManagerName;
    private String supplierManagerPhone;
    private BigDecimal tax;
    private String taxCategoryCode;
    private Long taxCategoryId;
    private String taxCategoryName;
    private String transportMethod;
    private Date effectDate;
    private String mainContractName;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailService", pidName = "contractId")
    private List<ContractDetailEntity> detailList = new ArrayList<>();
}
