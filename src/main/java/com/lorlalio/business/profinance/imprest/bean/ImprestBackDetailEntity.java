package com.lorlalio.business.profinance.imprest.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 还款明细: one repayment (thisBackMny) against the apply sourceId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_imprest_back_detail")
public class ImprestBackDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    /** 备用金申请id */
    @TableField("source_id")
    private Long sourceId;

    /** 本次还款金额 */
    @TableField("this_back_mny")
    private BigDecimal thisBackMny;

    /** 累计已退还金额 (sum of this_back_mny of an apply) */
    @TableField(exist = false)
    private BigDecimal backMny;
}
