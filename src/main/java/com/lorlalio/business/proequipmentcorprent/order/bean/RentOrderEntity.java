/*
 * Maps one rent order, with its lines held in a child list. The order service writes the state
 * fields as the supplier replies, and converts the order to SupRentOrderVO before pushing it to
 * the supplier.
 */
package com.lorlalio.business.proequipmentcorprent.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_order, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_order")
public class RentOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * RentOrderServiceImpl sets this to 0 on every save and to 1 when the order is closed.
     */
    @TableField("order_flag")
    private Integer orderFlag;

    @TableField("bill_code")
    private String billCode;

    @TableField("equipment_name")
    private String equipmentName;

    /**
     * Holds 1, 2 or 3 from the supplier's reply. Once the value is above 0, a new reply gets past
     * the service's check only with state 4.
     */
    @TableField("receive_state")
    private Integer receiveState;

    @TableField("deliver_state")
    private Integer deliverState;

    /**
     * Overwritten with the cloud system code before each push or close notice.
     */
    @TableField("system_id")
    private String systemId;

    /**
     * Used as the receiver id of the message sent when the supplier replies.
     */
    @TableField("commit_id")
    private Long commitId;

    @TableField("rent_type")
    private String rentType;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_name")
    private String supplierName;

    @TableField(exist = false)
    @SubEntity(serviceName = "rentOrderDetailService", pidName = "pid")
    private List<RentOrderDetailEntity> rentOrderDetailList = new ArrayList<>();

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("receive_reason")
    private String receiveReason;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("contract_name")
    private String contractName;

    @TableField("employee")
    private String employee;
}
