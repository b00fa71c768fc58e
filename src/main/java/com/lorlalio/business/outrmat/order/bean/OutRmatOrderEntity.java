/*
 * Maps an order header to table ejc_outrmat_order: its contract, states, organization and project
 * details, the supplier-side operator who last acted, and its material rows on orderDetailList.
 */
package com.lorlalio.business.outrmat.order.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_order")
public class OutRmatOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, while deliverState, disableState and receiveState are Strings.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField("deliver_state")
    private String deliverState;

    @TableField("disable_state")
    private String disableState;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRmatOrderDetailService", pidName = "orderId")
    private List<OutRmatOrderDetailEntity> orderDetailList;

    @TableField("receive_state")
    private String receiveState;

    @TableField("denial_reason")
    private String denialReason;

    /**
     * Organization, parent organization, project department and project organization are each kept
     * as a code, id and name on the row itself.
     */
    @TableField("org_code")
    private String orgCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("project_dept_code")
    private String projectDeptCode;

    @TableField("project_dept_id")
    private Long projectDeptId;

    @TableField("project_dept_name")
    private String projectDeptName;

    @TableField("project_org_code")
    private String projectOrgCode;

    @TableField("project_org_id")
    private Long projectOrgId;

    @TableField("project_org_name")
    private String projectOrgName;

    /**
     * Unlike supOperateTime on the loss and restitute entities, this one serializes as yyyy-MM-dd
     * in GMT+8, so its time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;
}
