/*
 * Maps one other-cost line of an internal settlement to table ejc_prosub_inner_settle_other.
 * settleId points to its InnerSettleEntity, and each line has a cost name, amounts, a tax rate and
 * a memo.
 */
package com.lorlalio.business.innerSettle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prosub_inner_settle_other")
public class InnerSettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private String costName;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String memo;
}
