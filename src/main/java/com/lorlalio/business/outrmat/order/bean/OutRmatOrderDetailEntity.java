/*
 * Maps one material row of an order to table ejc_outrmat_order_detail, with planned, delivered,
 * undelivered and received totals as BigDecimal.
 */
package com.lorlalio.business.outrmat.order.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_order_detail")
public class OutRmatOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("delivered_nums_sum")
    private BigDecimal deliveredNumsSum;

    @TableField("material_id")
    private Long materialId;

    @TableField("order_id")
    private Long orderId;

    @TableField("plan_nums_sum")
    private BigDecimal planNumsSum;

    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;

    @TableField("not_delivered_nums_sum")
    private BigDecimal notDeliveredNumsSum;

    /**
     * The unit is stored as id and name side by side on the row.
     */
    @TableField("unit_m_id")
    private Long unitMId;

    @TableField("unit_m_name")
    private String unitMName;
}
