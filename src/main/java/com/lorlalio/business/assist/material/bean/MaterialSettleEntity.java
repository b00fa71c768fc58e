/*
 * Maps one ejc_assistmaterial_settle row for a contract, holding two pairs of BigDecimal amounts,
 * each with a tax variant, plus a settle date, bill state and supplier signature status.
 */
package com.lorlalio.business.assist.material.bean;

import java.math.BigDecimal;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_settle")
public class MaterialSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Serialized as yyyy-MM-dd in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("settle_date")
    private Date settleDate;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    /**
     * totalSettleMny and settleMny are separate stored columns; this class computes neither one
     * from the other.
     */
    @TableField("total_settle_mny")
    private BigDecimal totalSettleMny;

    @TableField("total_settle_tax_mny")
    private BigDecimal totalSettleTaxMny;

    @TableField("settle_mny")
    private BigDecimal settleMny;

    @TableField("settle_tax_mny")
    private BigDecimal settleTaxMny;
}
