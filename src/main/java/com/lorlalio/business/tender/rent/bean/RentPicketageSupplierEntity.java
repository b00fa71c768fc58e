/*
 * Maps one supplier row of a picketage in ejc_tender_rent_picketage_supplier, with flags, offer
 * amounts, scores and rank; ProsubPicketageSupplierVO has the same fields, so values can be copied
 * between them by name.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 定标供应商: one supplier of a picketage, with its offer, scores and flags.
 */
@Data
@TableName("ejc_tender_rent_picketage_supplier")
public class RentPicketageSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "picketage_id")
    private Long picketageId;
    @TableField(value = "memo")
    private String memo;
    @TableField(value = "sc_flag")
    private Integer scFlag;
    @TableField(value = "sign_flag")
    private Integer signFlag;
    @TableField(value = "send_flag")
    private Integer sendFlag;
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;
    @TableField(value = "supplier_id")
    private Long supplierId;
    @TableField(value = "supplier_name")
    private String supplierName;
    @TableField(value = "money")
    private BigDecimal money;
    @TableField(value = "money_tax")
    private BigDecimal moneyTax;
    @TableField(value = "tender_flag")
    private Integer tenderFlag;
    @TableField(value = "winnotice_id")
    private Long winnoticeId;
    /**
     * avgScore and grossScore are separate columns; nothing in this class derives one from the
     * other, or rank from either.
     */
    @TableField(value = "avg_score")
    private BigDecimal avgScore;
    @TableField(value = "gross_score")
    private BigDecimal grossScore;
    @TableField(value = "rank")
    private Integer rank;
}
