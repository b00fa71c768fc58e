package com.lorlalio.business.profinance.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 零星费用冲抵备用金: one deduction (thisDeductMny) of an odd fee from the imprest apply sourceId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_odd_fee_imprest")
public class OddFeeImprestEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 备用金申请id */
    @TableField("source_id")
    private Long sourceId;

    /** 本次抵扣金额 */
    @TableField("this_deduct_mny")
    private BigDecimal thisDeductMny;

    /** 累计已抵扣金额 (sum of this_deduct_mny of an apply) */
    @TableField(exist = false)
    private BigDecimal deductMny;
}
