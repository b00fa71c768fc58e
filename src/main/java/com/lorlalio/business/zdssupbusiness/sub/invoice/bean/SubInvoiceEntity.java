/*
 * Maps one supplier invoice bill to the ejc_supbusiness_sub_invoice table through MyBatis-Plus.
 * Lombok generates accessors, and equality includes the BaseEntity fields. The three lists are not
 * columns; each is tied through @SubEntity to a service bean and a pid parent field.
 * SubInvoiceController.saveOrUpdate recomputes the totals, and commitBill sets the push and sign
 * fields.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_sub_invoice, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_invoice")
public class SubInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * Set in commitBill from BillPushStatusEnum, depending on whether the push returned a source
     * id.
     */
    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Not a column. It is tied to the subInvoiceDetailService bean and the child's pid field.
     * commitBill refuses to proceed when this list is empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "subInvoiceDetailService", pidName = "pid")
    private List<SubInvoiceDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "subInvoiceFileService", pidName = "pid")
    private List<SubInvoiceFileEntity> fileList;

    @TableField(exist = false)
    @SubEntity(serviceName = "subInvoiceOcrService", pidName = "pid")
    private List<SubInvoiceOcrEntity> ocrList;

    /**
     * The value "1" makes saveOrUpdate check the OCR results on each detail row. Any other value
     * makes it check the required attachments instead.
     */
    @TableField("open_ocr_state")
    private String openOcrState;

    @TableField("operate_id")
    private Long operateId;

    @TableField("operate_name")
    private String operateName;

    @TableField("operate_time")
    private Date operateTime;

    @TableField("reject_reason")
    private String rejectReason;

    /**
     * Set to PlanConstant.CHECK_STATE_UN when the bill is committed. signStateName is filled from
     * PlanConstant.CHECK_STATE only for the Excel export.
     */
    @TableField("sign_state")
    private Integer signState;

    @TableField("sign_state_name")
    private String signStateName;

    /**
     * The id returned by pushBillToSupCenter in commitBill. It is null when the push did not
     * succeed.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * The three totals are recomputed in saveOrUpdate from the detail rows that are not deleted.
     */
    @TableField("total_mny")
    private BigDecimal totalMny;

    @TableField("total_tax")
    private BigDecimal totalTax;

    @TableField("total_tax_mny")
    private BigDecimal totalTaxMny;
}
