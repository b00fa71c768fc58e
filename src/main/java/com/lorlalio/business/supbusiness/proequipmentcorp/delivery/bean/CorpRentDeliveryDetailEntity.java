/*
 * Maps one delivery line to its table row. The row ties the line to a delivery, an order and that
 * order's line, and carries the material, the rent type and five quantity figures. The delivery
 * entity's line list points back to these rows through deliveryId.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a rent delivery: the order line it ships and how much.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_delivery_detail")
public class CorpRentDeliveryDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The field that the delivery's SubEntity annotation names as its pidName, so a delivery's
     * lines are the rows holding its id here.
     */
    @TableField("delivery_id")
    private Long deliveryId;
    @TableField("order_id")
    private Long orderId;
    @TableField("order_detail_id")
    private Long orderDetailId;
    @TableField("material_id")
    private Long materialId;
    @TableField("material_code")
    private String materialCode;
    @TableField("material_name")
    private String materialName;
    @TableField("material_type_id")
    private Long materialTypeId;
    @TableField("material_type_name")
    private String materialTypeName;
    @TableField("rent_type")
    private Integer rentType;
    @TableField("rent_type_name")
    private String rentTypeName;
    /**
     * The quantities are BigDecimal, so compare them with compareTo; equals also weighs scale, and
     * 2.0 is not equal to 2.
     */
    @TableField("delivery_num")
    private BigDecimal deliveryNum;
    @TableField("check_num")
    private BigDecimal checkNum;
    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;
    @TableField("shipped_num_sum")
    private BigDecimal shippedNumSum;
    @TableField("not_shipped_num_sum")
    private BigDecimal notShippedNumSum;
}
