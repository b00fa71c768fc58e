/*
 * Read-side view of one delivery-note line, holding the order link, the equipment and its type as
 * id plus name, the rent type and the quantity fields.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备送货单明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentDeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderId;
    private Long orderDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeName;
    private Integer rentType;
    private String rentTypeName;
    private BigDecimal deliveryNum;
    /**
     * checkNum appears only in this view, not in the pushed EquipmentDeliveryDetailTbVO.
     */
    private BigDecimal checkNum;
    private BigDecimal receiveNumsSum;
    private BigDecimal shippedNumSum;
    private BigDecimal notShippedNumSum;
}
