/*
 * Maps one line of a rent-out order to its table through MyBatis-Plus. A line holds the equipment,
 * its unit, the parent order id and the ordered, delivered, received and not-delivered quantity
 * sums.
 */
package com.lorlalio.business.proequipmentcorpout.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_order_detail, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_order_detail")
public class OutOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("deliver_nums_sum")
    private BigDecimal deliverNumsSum;

    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;

    @TableField("order_nums_sum")
    private BigDecimal orderNumsSum;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("order_id")
    private Long orderId;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("not_delivered_nums_sum")
    private BigDecimal notDeliveredNumsSum;

    @TableField("unit_m_id")
    private Long unitMId;

    @TableField("unit_m_name")
    private String unitMName;
}
