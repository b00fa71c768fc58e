/*
 * Maps a supplier-side equipment delivery note onto the ejc_proequipment_delivery table through
 * MyBatis-Plus, with one @TableField per column. Lombok generates the accessors and an
 * equals/hashCode that also takes in the BaseEntity fields. Most references are stored twice, as
 * an id and a readable name (org, project, contract, supplier, link, employee, department), so
 * both halves of a pair have to be written together. The note's lines are not columns of this
 * table; they hang off the detail list at the end.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备送货单（供方）
 */
@TableName(value = "ejc_proequipment_delivery")
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    @TableField(value = "project_id")
    private Long projectId;
    @TableField(value = "project_name")
    private String projectName;
    @TableField(value = "contract_id")
    private Long contractId;
    @TableField(value = "contract_name")
    private String contractName;
    @TableField(value = "supplier_id")
    private Long supplierId;
    @TableField(value = "supplier_name")
    private String supplierName;
    @TableField(value = "system_id")
    private String systemId;
    @TableField(value = "source_id")
    private Long sourceId;
    /**
     * The order being delivered against, held both as its id and, in the next field, as its bill
     * code.
     */
    @TableField(value = "order_id")
    private Long orderId;
    @TableField(value = "order_bill_code")
    private String orderBillCode;
    @TableField(value = "check_status")
    private Integer checkStatus;
    /**
     * Integer code whose values are listed in CloseFlagEnum: 0 is normal and 1 is closed.
     */
    @TableField(value = "close_flag")
    private Integer closeFlag;
    @TableField(value = "link_id")
    private Long linkId;
    @TableField(value = "link_name")
    private String linkName;
    @TableField(value = "order_expiry_date")
    private Date orderExpiryDate;
    @TableField(value = "employee_id")
    private Long employeeId;
    @TableField(value = "employee_name")
    private String employeeName;
    @TableField(value = "deliver_name")
    private String deliverName;
    @TableField(value = "deliver_phone")
    private String deliverPhone;
    @TableField(value = "arrive_date")
    private Date arriveDate;
    @TableField(value = "license_plate")
    private String licensePlate;
    @TableField(value = "department_id")
    private Long departmentId;
    @TableField(value = "department_name")
    private String departmentName;
    @TableField(value = "memo")
    private String memo;
    @TableField(exist = false)
    @SubEntity(serviceName = "equipmentDeliveryDetailService", pidName = "deliveryId")
    private List<EquipmentDeliveryDetailEntity> equipmentDeliveryDetailList = new ArrayList<>();
}
