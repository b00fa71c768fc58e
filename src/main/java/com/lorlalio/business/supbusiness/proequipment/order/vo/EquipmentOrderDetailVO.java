/*
 * Read-side view of one rental order line that mirrors EquipmentOrderDetailEntity field for field,
 * without the column mappings.
 */
package com.lorlalio.business.supbusiness.proequipment.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备租赁订单明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long equipmentId;
    private String equipmentCode;
    private String equipmentName;
    private Long equipmentTypeId;
    private String equipmentTypeName;
    /**
     * meterRentType stays a String, as it is in the entity.
     */
    private String meterRentType;
    private String meterRentTypeName;
    private BigDecimal orderNumsSum;
    private BigDecimal receiveNumsSum;
    private BigDecimal deliverNumsSum;
    private BigDecimal notShippedNumSum;
}
