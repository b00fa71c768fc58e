/*
 * Maps a supplier-side equipment rental order header onto ejc_proequipment_rent_order. Org,
 * project, contract, supplier and link are each stored as id plus name. orderFlag, receiveState
 * and deliverState hold the order's state codes, and receiveReason sits beside them as free text.
 * The lines are EquipmentOrderDetailEntity rows kept in the list at the end.
 */
package com.lorlalio.business.supbusiness.proequipment.order.bean;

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
 * 设备租赁订单（供方接收施工方推送的订单）
 */
@TableName(value = "ejc_proequipment_rent_order")
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentOrderEntity extends BaseEntity {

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
     * CloseFlagEnum covers this flag too: 0 is normal and 1 is closed.
     */
    @TableField(value = "order_flag")
    private Integer orderFlag;
    @TableField(value = "receive_state")
    private Integer receiveState;
    @TableField(value = "deliver_state")
    private Integer deliverState;
    @TableField(value = "receive_reason")
    private String receiveReason;
    @TableField(value = "memo")
    private String memo;
    @TableField(value = "link_id")
    private Long linkId;
    @TableField(value = "link_name")
    private String linkName;
    @TableField(value = "order_expiry_date")
    private Date orderExpiryDate;
    @TableField(exist = false)
    @SubEntity(serviceName = "equipmentOrderDetailService", pidName = "orderId")
    private List<EquipmentOrderDetailEntity> equipmentOrderDetailList = new ArrayList<>();
}
