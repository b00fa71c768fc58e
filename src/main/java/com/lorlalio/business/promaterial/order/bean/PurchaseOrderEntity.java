/*
 * Maps a purchase order header and carries its rows in purchaseOrderDetailList. The controller
 * filters lists by orgId or parentOrgId, names contracts in exports by contractId, and totals a
 * lot through lotId.
 */
package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资采购订单: an order to a supplier under a material contract, its rows taken from material plan
 * rows; the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_purchase_order")
public class PurchaseOrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * queryList and excelExport filter on parentOrgId when the user's org scope holds any
     * non-department org, and on orgId only when it holds departments alone.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("lot_id")
    private Long lotId;

    @TableField("lot_name")
    private String lotName;

    /**
     * excelExport collects the distinct contractId values, loads those contracts in one call and
     * shows each order's contract name. An id with no contract yields a null name.
     */
    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("delivery_time")
    private Date deliveryTime;

    @TableField("payment_day")
    private String paymentDay;

    @TableField("delivery_place")
    private String deliveryPlace;

    /** 含税金额合计 */
    @TableField("money_sum")
    private BigDecimal moneySum;

    @TableField("memo")
    private String memo;

    @TableField("approve_time")
    private Date approveTime;

    /**
     * Starts as an empty list, not null. The controller's queryDetail and delete stream it without
     * a null check, and an order loaded without rows yields no plan ids.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseOrderDetailService", pidName = "purchaseOrderId")
    private List<PurchaseOrderDetailEntity> purchaseOrderDetailList = new ArrayList<>();
}
