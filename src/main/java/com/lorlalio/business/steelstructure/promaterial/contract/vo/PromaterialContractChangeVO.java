/*
 * Carries a steel material contract change bill: a copy of the contract's header fields, the
 * change's own fields from changeDate on, and five lists of change rows of the same types as
 * PromaterialContractChangeCompareVO. Lombok generates accessors and an equals that also compares
 * BaseVO's fields.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract change bill: the contract's fields it copies, the change's own and its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractChangeVO extends BaseVO {
    /**
     * Fixed so serialized instances stay compatible when the class is recompiled; Java would
     * otherwise derive an id from the class's shape.
     */
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String billCode;

    private Integer billState;

    private String contractName;

    private Integer contractType;

    private String performanceStatus;

    private String purchaseType;

    private Long orgId;

    private Long projectId;

    private BigDecimal baseMoneyWithTax;

    private BigDecimal contractMny;

    private BigDecimal contractTax;

    private BigDecimal contractTaxMny;

    private BigDecimal taxRate;

    private Long customerId;

    private String customerName;

    private Long supplierId;

    private String supplierName;

    private String supplierEmployeeName;

    private String supplierEmployeeMobile;

    private Long employeeId;

    private String employeeName;

    private Date signDate;

    private String signPlace;

    private String projectPlace;

    private String memo;

    private BigDecimal detailMny;

    private BigDecimal detailTax;

    private BigDecimal detailTaxMny;

    private BigDecimal freeMny;

    private BigDecimal freeTax;

    private BigDecimal freeTaxMny;

    private BigDecimal payScale;

    private String pricingType;

    private String priceFloatType;

    private Long invoiceTypeId;

    private String invoiceTypeName;

    private String settlementPayment;

    private String signatureStatus;

    private Long contractFileId;

    private String contractFilePath;

    private Long watermarkContractFileId;

    private Date effectiveDate;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Integer filingStatus;

    private Long parentOrgId;

    private String parentOrgName;

    /**
     * A String here, while PromaterialContractRelieveVO holds draftType as an Integer.
     */
    private String draftType;

    private Integer changeVersion;

    private String contractPropertyCode;

    private Integer supplementFlag;

    private Long mainContractId;

    private Date changeDate;

    private String changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    private Integer changeFilingStatus;

    private BigDecimal changeMoney;

    private Long contractFileHighlightId;

    private String contractFileHighlightPath;

    private Integer filingRef;

    private String beforeContractName;

    private BigDecimal beforeChangeMny;

    private BigDecimal beforeChangeMnyWithTax;

    private BigDecimal beforeChangeTax;

    private BigDecimal allChangeAmt;

    private BigDecimal changeAmtRate;

    private List<Long> attachIds;

    /**
     * Typed as this same class, so one bill can carry other change bills, each with its own row
     * lists; it may be null or empty, since nothing here sets a default.
     */
    private List<PromaterialContractChangeVO> changeList;

    private Integer changeNum;

    /**
     * A Boolean object, so it may be null as well as true or false.
     */
    private Boolean editFlag;

    /**
     * These lists carry the change row types, not the contract's own PromaterialContractDetailVO
     * and PromaterialContractFeeVO.
     */
    private List<PromaterialContractChangeDetailVO> contractDetailList;

    private List<PromaterialContractChangeFeeVO> contractFeeList;

    private List<PromaterialContractChangeClauseVO> contractClauseList;

    private List<PromaterialContractChangeStageVO> contractStageList;

    private List<PromaterialContractChangeAdmixtureVO> contractAdmixtureList;
}
