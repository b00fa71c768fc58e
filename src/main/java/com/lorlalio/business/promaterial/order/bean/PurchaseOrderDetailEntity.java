package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PurchaseOrderDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_purchase_order_detail")
public class PurchaseOrderDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("require_plan_detail_id")
    private Long requirePlanDetailId;

    @TableField("num")
    private BigDecimal num;

    @TableField("occupy_nums")
    private BigDecimal occupyNums;

    @TableField("surplus_nums")
    private BigDecimal surplusNums;

    @TableField("purchase_order_id")
    private Long purchaseOrderId;
}
