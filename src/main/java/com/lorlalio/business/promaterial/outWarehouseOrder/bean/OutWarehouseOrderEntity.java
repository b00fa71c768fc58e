/*
 * Maps an out-warehouse order header through MyBatis-Plus and carries its rows,
 * OutWarehouseOrderDetailEntity, as a @SubEntity list that names the
 * outWarehouseOrderDetailService bean and the child's outWarehouseId field. attrFlag, claimType
 * and signStatus hold the Integer codes that AttrFlagEnum, ClaimTypeEnum and SignStatusEnum map.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.bean;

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
 * 出库单: goods issued from an out-store (requisition) bill (`promaterialId`); its rows take their\nquantities from the bill's rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_out_warehouse_order")
public class OutWarehouseOrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("approve_time")
    private Date approveTime;

    /**
     * The codes are 0 and 1 per AttrFlagEnum; its lookup returns null for any other code, null
     * included, so callers must handle a missing constant.
     */
    @TableField("attr_flag")
    private Integer attrFlag;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * ClaimTypeEnum maps 0, 1 and 2; a 3 found here would look up to null.
     */
    @TableField("claim_type")
    private Integer claimType;

    @TableField("org_id")
    private Long orgId;

    /**
     * exist = false keeps the list out of the header's SQL. It starts as an empty list, not null,
     * so rows can be added or iterated before any are loaded.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outWarehouseOrderDetailService", pidName = "outWarehouseId")
    private List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailList = new ArrayList<>();

    @TableField("promaterial_id")
    private Long promaterialId;

    @TableField("sign_status")
    private Integer signStatus;

    @TableField("out_date")
    private Date outDate;

    @TableField("out_tax_mny")
    private BigDecimal outTaxMny;

    @TableField("material_requisition_basis")
    private Integer materialRequisitionBasis;

    @TableField("parent_org_id")
    private Long parentOrgId;

    /**
     * The bill's code is stored beside promaterialId, so both must be set together when an order
     * is linked to a bill.
     */
    @TableField("promaterial_code")
    private String promaterialCode;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("store_name")
    private String storeName;

    @TableField("use_for")
    private String useFor;

    @TableField("dept_name")
    private String deptName;

    @TableField("recipient_name")
    private String recipientName;

    @TableField("recipient_phone")
    private String recipientPhone;

    @TableField("vol_no")
    private String volNo;

    @TableField("vol_name")
    private String volName;

    @TableField("plan_code")
    private String planCode;
}
