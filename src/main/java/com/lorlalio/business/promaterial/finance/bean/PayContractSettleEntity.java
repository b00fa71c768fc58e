package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayContractSettle: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_contract_settle")
public class PayContractSettleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("body_apply_mny")
    private BigDecimal bodyApplyMny;

    @TableField("sum_pay_mny")
    private BigDecimal sumPayMny;

    @TableField("settle_id")
    private Long settleId;

    @TableField("body_apply_mny_before_close")
    private BigDecimal bodyApplyMnyBeforeClose;

    @TableField("payapply_id")
    private Long payapplyId;
}
