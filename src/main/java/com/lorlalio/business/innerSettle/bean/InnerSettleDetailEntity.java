/*
 * Maps one detail line of an internal settlement to table ejc_prosub_inner_settle_detail. settleId
 * ties the line to its InnerSettleEntity, and parentId, tid and tpid place it in a hierarchy of
 * lines. Each line records code, name, unit, quantity, prices with and without tax, amounts and
 * tax rate.
 */
package com.lorlalio.business.innerSettle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prosub_inner_settle_detail")
public class InnerSettleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private Long parentId;

    private String tid;

    private String tpid;

    private String detailCode;

    private String detailName;

    private String unit;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String memo;
}
