/*
 * Carries one imported frame contract header row. It holds the customer and supplier ids and
 * names, invoice and pricing type, contract name and code, sign and efficacy dates, project,
 * place, contacts, tax rate, bank account, and an import flag with a warning type.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrameImport: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractFrameImportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private int rowIndex;
    private Long customerId;
    private String customerName;
    private Long supplierId;
    private String supplierName;
    private Long invoiceTypeId;
    private String invoiceTypeName;
    private String pricingType;
    private String contractName;
    private String contractCode;
    /**
     * The sign date is held both as text and as a Date, and this class does no conversion between
     * them.
     */
    private String signDateStr;
    private Date signDate;
    private Date efficacyDate;
    /**
     * projectId is a String here but a Long in ContractFrameVO, so copying one into the other
     * needs a conversion.
     */
    private String projectId;
    private String projectCode;
    private String projectName;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean importFlag;
    private String warnType;
    private String signPlace;
    private String supplierEmployeeName;
    private String supplierEmployeeMobile;
    private String projectPlace;
    private BigDecimal taxRate;
    private String bankAccountName;
    private String bankAccountCode;
    private String memo;
}
