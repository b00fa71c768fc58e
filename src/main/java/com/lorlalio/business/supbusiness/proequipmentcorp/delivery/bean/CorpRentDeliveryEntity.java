/*
 * Maps a supplier's rent delivery to its table row. The row holds its bill, check and close
 * states, the order, contract, project, supplier and organisation it belongs to, and who ships it
 * and when it arrives. The order service queries these rows by orderId, both to decide whether an
 * order may close and to list an order's deliveries. The lines live in a list outside the table.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A delivery that the supplier ships against a rent order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_delivery")
public class CorpRentDeliveryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;
    /**
     * When an order is closed, only deliveries whose bill state is committed or passed are
     * counted.
     */
    @TableField("bill_state")
    private Integer billState;
    @TableField("system_id")
    private String systemId;
    @TableField("order_id")
    private Long orderId;
    @TableField("order_bill_code")
    private String orderBillCode;
    /**
     * Compared with the wait-check code when an order is closed; a matching delivery blocks the
     * close.
     */
    @TableField("check_status")
    private Integer checkStatus;
    /**
     * Holds a CloseFlagEnum code. Only deliveries still at NORMAL can block an order's close.
     */
    @TableField("close_flag")
    private Integer closeFlag;
    @TableField("contract_id")
    private Long contractId;
    @TableField("contract_name")
    private String contractName;
    @TableField("project_id")
    private Long projectId;
    @TableField("project_name")
    private String projectName;
    @TableField("supplier_id")
    private Long supplierId;
    @TableField("supplier_name")
    private String supplierName;
    @TableField("org_id")
    private Long orgId;
    @TableField("org_name")
    private String orgName;
    @TableField("link_id")
    private Long linkId;
    @TableField("link_name")
    private String linkName;
    @TableField("order_expiry_date")
    private Date orderExpiryDate;
    @TableField("employee_id")
    private Long employeeId;
    @TableField("employee_name")
    private String employeeName;
    @TableField("deliver_name")
    private String deliverName;
    @TableField("deliver_phone")
    private String deliverPhone;
    @TableField("arrive_date")
    private Date arriveDate;
    @TableField("license_plate")
    private String licensePlate;
    @TableField("department_id")
    private Long departmentId;
    @TableField("department_name")
    private String departmentName;
    @TableField("memo")
    private String memo;

    /**
     * Not a table column (exist = false). SubEntity names the bean that holds the lines and the
     * line field, deliveryId, that points back to this delivery.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "corpRentDeliveryDetailService", pidName = "deliveryId")
    private List<CorpRentDeliveryDetailEntity> equipmentDeliveryDetailList = new ArrayList<>();
}
