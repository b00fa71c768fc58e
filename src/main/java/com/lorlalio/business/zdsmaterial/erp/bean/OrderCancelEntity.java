package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单作废: a bill that, once approved, marks its purchase order ({@code orderId}) cancelled.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_order_cancel")
public class OrderCancelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orderId;
}
