/*
 * Maps one row of ejc_other_settle_other: a named fee with a BigDecimal amount, linked to its
 * settlement through settleId and scoped by orgId.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 其他支出结算单的其他费用行
 */
@Data
@TableName("ejc_other_settle_other")
public class OtherSettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long settleId;

    private String feeName;

    private java.math.BigDecimal feeMny;
}
