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
 * 供应商开票: an invoice synced from the ERP (sourceId the ERP's id) or checked there, with its goods
 * lines; quoteFlag "1" once a bill of this program uses it, erpQuoteFlag "1" once an ERP bill does.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_erp_invoice")
public class ErpInvoiceEntity extends BaseEntity {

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

    @TableField(exist = false)
    @SubEntity(serviceName = "erpInvoiceDetailService")
    private List<ErpInvoiceDetailEntity> detailList = new ArrayList<>();
}
