/*
 * MyBatis-Plus entity for table ejc_receipt_apply: a bill tied to one contract, with its state,
 * code and applied amounts.
 */
package com.lorlalio.business.pro.recipetApply.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收款申请: a receipt apply of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_receipt_apply")
public class RecipetApplyEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("contract_id")
    private Long contractId;
    @TableField("bill_state")
    private Integer billState;
    @TableField("bill_code")
    private String billCode;
    /**
     * wbActualReceivedMny passes this, then applyMny, to the contract pool to add or take back.
     */
    @TableField("apply_tax_mny")
    private BigDecimal applyTaxMny;
    @TableField("apply_mny")
    private BigDecimal applyMny;
}
