/*
 * Read-side view of a rental order. It repeats every EquipmentOrderEntity column and adds three
 * lists: two of order lines, and one of delivery notes as EquipmentDeliveryVO.
 */
package com.lorlalio.business.supbusiness.proequipment.order.vo;

import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryVO;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备租赁订单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String systemId;
    private Long sourceId;
    private Integer orderFlag;
    private Integer receiveState;
    private Integer deliverState;
    private String receiveReason;
    private String memo;
    private Long linkId;
    private String linkName;
    private Date orderExpiryDate;
    private List<EquipmentOrderDetailVO> equipmentOrderDetailList = new ArrayList<>();
    /**
     * A second list of the same line type; only equipmentOrderDetailList matches the entity's
     * sub-entity list by name.
     */
    private List<EquipmentOrderDetailVO> rentOrderDetailList = new ArrayList<>();
    /**
     * All three lists start empty, not null.
     */
    private List<EquipmentDeliveryVO> equipmentDeliveryList = new ArrayList<>();
}
