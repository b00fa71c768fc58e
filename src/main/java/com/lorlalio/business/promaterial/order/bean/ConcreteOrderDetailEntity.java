/*
 * Maps a concrete order's detail row. orderId holds the parent ConcreteOrderEntity's id, which the
 * parent's @SubEntity pidName refers to.
 */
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
 * ConcreteOrderDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_order_detail")
public class ConcreteOrderDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("order_id")
    private Long orderId;

    /**
     * The ordered, delivered and received totals are separate nullable BigDecimals. Compare them
     * with compareTo, since equals also weighs scale.
     */
    @TableField("order_nums_sum")
    private BigDecimal orderNumsSum;

    @TableField("deliver_nums_sum")
    private BigDecimal deliverNumsSum;

    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;
}
