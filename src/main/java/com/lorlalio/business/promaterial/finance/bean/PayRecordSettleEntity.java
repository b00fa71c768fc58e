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
 * PayRecordSettle: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_record_settle")
public class PayRecordSettleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("record_id")
    private Long recordId;

    @TableField("settle_pay_mny")
    private BigDecimal settlePayMny;

    @TableField("return_pay_mny")
    private BigDecimal returnPayMny;

    @TableField("payapply_id")
    private Long payapplyId;

    @TableField("settle_id")
    private Long settleId;

    @TableField("settle_apply_mny")
    private BigDecimal settleApplyMny;
}
