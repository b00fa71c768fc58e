/*
 * Carries one delivery-note line in the shape pushed to the other party. Compared with
 * EquipmentDeliveryDetailVO, it drops deliveryId and checkNum and adds sourceId and
 * sourceDetailId, which point back at this side's records.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 推送施工方的设备送货单明细（sourceDetailId 为本方明细 id）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentDeliveryDetailTbVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private Long sourceDetailId;
    private Long orderId;
    private Long orderDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeName;
    private Integer rentType;
    private String rentTypeName;
    /**
     * The quantities are BigDecimal, so fractional amounts keep their exact decimal value.
     */
    private BigDecimal deliveryNum;
    private BigDecimal receiveNumsSum;
    private BigDecimal shippedNumSum;
    private BigDecimal notShippedNumSum;
}
