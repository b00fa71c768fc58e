/*
 * Maps one line of a rent order: the equipment and its type, the meter rent type, and four
 * quantities that the order service fills when the supplier answers the order.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a rent order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_order_detail")
public class CorpRentOrderDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("order_id")
    private Long orderId;
    @TableField("equipment_id")
    private Long equipmentId;
    @TableField("equipment_code")
    private String equipmentCode;
    @TableField("equipment_name")
    private String equipmentName;
    @TableField("equipment_type_id")
    private Long equipmentTypeId;
    @TableField("equipment_type_name")
    private String equipmentTypeName;
    @TableField("meter_rent_type")
    private String meterRentType;
    @TableField("meter_rent_type_name")
    private String meterRentTypeName;
    /**
     * The quantity the company ordered; a full receipt copies it into receiveNumsSum.
     */
    @TableField("order_nums_sum")
    private BigDecimal orderNumsSum;
    /**
     * Set when the order is answered: the ordered amount on a full receipt, the caller's figure on
     * a part receipt, zero on a refusal.
     */
    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;
    @TableField("deliver_nums_sum")
    private BigDecimal deliverNumsSum;
    /**
     * Stored equal to receiveNumsSum when the order is answered, with deliverNumsSum stored as
     * zero. Reading the order recomputes both on the returned VO only.
     */
    @TableField("not_shipped_num_sum")
    private BigDecimal notShippedNumSum;
}
