/*
 * Maps a supplier-side material invoice header onto its table columns with MyBatis-Plus, while
 * Lombok generates accessors and an equals that also covers BaseEntity's fields.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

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
 * A row of ejc_supbusiness_mat_invoice, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_invoice")
public class MatInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField(exist = false)
    @SubEntity(serviceName = "matInvoiceDetailService", pidName = "pid")
    private List<MatInvoiceDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "matInvoiceFileService", pidName = "pid")
    private List<MatInvoiceFileEntity> fileList;

    @TableField(exist = false)
    @SubEntity(serviceName = "matInvoiceOcrService", pidName = "pid")
    private List<MatInvoiceOcrEntity> ocrList;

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

    @TableField("sign_state")
    private Integer signState;

    /**
     * The sign state name is its own column, so it is not derived from signState when read.
     */
    @TableField("sign_state_name")
    private String signStateName;

    @TableField("source_id")
    private Long sourceId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("total_mny")
    private BigDecimal totalMny;

    @TableField("total_tax")
    private BigDecimal totalTax;

    /**
     * The combined amount is stored separately from totalMny and totalTax; this entity does not
     * compute it.
     */
    @TableField("total_tax_mny")
    private BigDecimal totalTaxMny;
}
