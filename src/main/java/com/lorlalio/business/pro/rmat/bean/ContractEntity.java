/*
 * Holds one rental contract, mapped to table ejc_prormat_contract, with Lombok generating its
 * accessors. Besides the stored columns it carries three child lists that are not columns. Two of
 * those lists are tagged with a service name and the child key contractId. The change callbacks
 * write changeStatus here: approval sets it to approved, and withdrawal sets it back to changing.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * The change approval callback sets this through an update keyed on this contract's id.
     * Withdrawal resets it through a full save of the contract.
     */
    private Integer changeStatus;

    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTaxMny;

    private String performanceStatus;

    private Date signDate;

    private Integer signatureStatus;

    private Integer supplementFlag;

    private Long supplierId;

    private String supplierName;

    private Long orgId;

    private String orgName;

    private Integer addType;

    private String billPushFlag;

    private Long contractFileId;

    private String contractFilePath;

    private Boolean contractFileSyncFlag;

    /**
     * exist = false keeps the list out of the table mapping. The SubEntity annotation names the
     * service and the child column, contractId, that link the rows.
     */
    @SubEntity(serviceName = "contractDailyRentService", pidName = "contractId")
    @TableField(exist = false)
    private List<ContractDailyRentEntity> dailyRentList;

    private String draftType;

    private Integer filingRef;

    private Integer filingStatus;

    @SubEntity(serviceName = "contractMonthRentService", pidName = "contractId")
    @TableField(exist = false)
    private List<ContractMonthRentEntity> monthRentList;

    private Integer monthSettlementDay;

    private String orgCode;

    /**
     * Not a column, and unlike the two rent lists it carries no SubEntity annotation.
     */
    @TableField(exist = false)
    private List<ContractOtherFileEntity> otherFileList;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private Long projectId;

    private String projectName;

    private String pushPoolFlag;

    private String rentCalculationType;

    private Long watermarkContractFileId;

    private String changeCode;

    private String changeContractName;

    private Integer changeContractSignatureStatus;

    private Date changeDate;

    private String changeDraftType;

    private Long changeFileId;

    private Long changeId;

    private Integer changeVersion;

    private BigDecimal changingMny;

    private BigDecimal changingTaxMny;

    private Long targetResultId;

    private BigDecimal sumPayMny;

    private BigDecimal sumPrepayMny;
}
