/*
 * Read-side view of a delivery note. Every EquipmentDeliveryEntity column appears here under the
 * same name, and billStateName is added. The lines are held as EquipmentDeliveryDetailVO objects
 * instead of entities.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备送货单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentDeliveryVO extends BaseVO {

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
    /**
     * Display text for billState. No column backs it and nothing in this class fills it, so it
     * stays null unless a caller sets it.
     */
    private String billStateName;
    private Long orderId;
    private String orderBillCode;
    private Integer checkStatus;
    private Integer closeFlag;
    private Long linkId;
    private String linkName;
    private Date orderExpiryDate;
    private Long employeeId;
    private String employeeName;
    private String deliverName;
    private String deliverPhone;
    private Date arriveDate;
    private String licensePlate;
    private Long departmentId;
    private String departmentName;
    private String memo;
    /**
     * Empty list by default, so a note without lines yields [] rather than null.
     */
    private List<EquipmentDeliveryDetailVO> equipmentDeliveryDetailList = new ArrayList<>();
}
