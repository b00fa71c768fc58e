package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An ERP invoice as callers read it, and the invoice to check at the ERP (checkCode, syncInvoiceType;
 * checkErrInfo the check's failure).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ErpInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private String typeCode;
    private String typeName;
    private String statusCode;
    private String statusName;
    private String code;
    private String number;
    private BigDecimal mny;
    private BigDecimal tax;
    private String saleName;
    private String saleTaxNumber;
    private String memo;
    private String invoiceTitle;
    private Date invoiceDate;
    private String quoteFlag;
    private String erpQuoteFlag;
    private String erpQuoteBillCode;
    private String erpRegisterName;
    private String erpCreateTime;
    private String goodsName;
    /** 校验码 (normal invoices) */
    private String checkCode;
    /** 查验发票类别: "0" normal invoice check, else special; "1" checks the untaxed amount too */
    private String syncInvoiceType;
    private String checkErrInfo;
    private List<ErpInvoiceDetailEntity> detailList = new ArrayList<>();
}
