/*
 * Maps one line of a supplier-side equipment rental order onto ejc_proequipment_rent_order_detail.
 * The equipment and its type are named by id, code and name, and the row keeps four quantity
 * totals. A row belongs to its order through orderId.
 */
package com.lorlalio.business.supbusiness.proequipment.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备租赁订单明细（供方）
 */
@TableName(value = "ejc_proequipment_rent_order_detail")
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "order_id")
    private Long orderId;
    @TableField(value = "equipment_id")
    private Long equipmentId;
    @TableField(value = "equipment_code")
    private String equipmentCode;
    @TableField(value = "equipment_name")
    private String equipmentName;
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;
    @TableField(value = "equipment_type_name")
    private String equipmentTypeName;
    /**
     * The rent type is a String here, while the delivery-line views hold an Integer rentType, so
     * moving values between them needs a conversion.
     */
    @TableField(value = "meter_rent_type")
    private String meterRentType;
    @TableField(value = "meter_rent_type_name")
    private String meterRentTypeName;
    /**
     * The four quantity totals are plain stored values; this class derives none of them from
     * another.
     */
    @TableField(value = "order_nums_sum")
    private BigDecimal orderNumsSum;
    @TableField(value = "receive_nums_sum")
    private BigDecimal receiveNumsSum;
    @TableField(value = "deliver_nums_sum")
    private BigDecimal deliverNumsSum;
    @TableField(value = "not_shipped_num_sum")
    private BigDecimal notShippedNumSum;
}
