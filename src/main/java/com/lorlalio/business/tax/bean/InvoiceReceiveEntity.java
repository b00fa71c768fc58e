package com.lorlalio.business.tax.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 收票登记: a received invoice, found by its number when an invoice is recognised; the payments and
 * receipts that use it write back the amount used (use_invoice_tax_mny).
 */
@Getter
@Setter
@TableName("ejc_tax_invoice_receive")
public class InvoiceReceiveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("invoice_number")
    private String invoiceNumber;

    @TableField("invoice_tax_mny")
    private BigDecimal invoiceTaxMny;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    /** 是否归属项目：1 是 */
    @TableField("depend_on_project")
    private String dependOnProject;

    @TableField("contract_id")
    private Long contractId;

    /** 合同类型：1 分包，2 设备采购，3 设备租赁，4 物资，5 周转材，6 其他 */
    @TableField("contract_type")
    private String contractType;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("use_invoice_tax_mny")
    private BigDecimal useInvoiceTaxMny;
}
