/*
 * MyBatis-Plus mapping of one line of ejc_proequipment_delivery_detail: the material delivered,
 * its rent type and the quantity figures, linked by ids to the delivery and to the order and order
 * line it fills. Equality includes BaseEntity's fields through callSuper = true.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备送货单明细（供方）
 */
@TableName(value = "ejc_proequipment_delivery_detail")
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentDeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "delivery_id")
    private Long deliveryId;
    @TableField(value = "order_id")
    private Long orderId;
    @TableField(value = "order_detail_id")
    private Long orderDetailId;
    @TableField(value = "material_id")
    private Long materialId;
    @TableField(value = "material_code")
    private String materialCode;
    @TableField(value = "material_name")
    private String materialName;
    @TableField(value = "material_type_id")
    private Long materialTypeId;
    @TableField(value = "material_type_name")
    private String materialTypeName;
    /**
     * rentType is stored as an Integer code with rentTypeName beside it, and nothing here keeps
     * the two in step.
     */
    @TableField(value = "rent_type")
    private Integer rentType;
    @TableField(value = "rent_type_name")
    private String rentTypeName;
    /**
     * Quantities are BigDecimal, and Lombok equals compares scale, so 2.0 and 2.00 differ. The
     * sums, including notShippedNumSum, are stored as given and are not computed here.
     */
    @TableField(value = "delivery_num")
    private BigDecimal deliveryNum;
    @TableField(value = "check_num")
    private BigDecimal checkNum;
    @TableField(value = "receive_nums_sum")
    private BigDecimal receiveNumsSum;
    @TableField(value = "shipped_num_sum")
    private BigDecimal shippedNumSum;
    @TableField(value = "not_shipped_num_sum")
    private BigDecimal notShippedNumSum;
}
