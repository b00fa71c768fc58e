/*
 * Maps a rent-out order header to its table through MyBatis-Plus, with each stored field bound to
 * its column by @TableField. Besides the bill code, the states and the contract, it names the
 * ordering organisation and project, the supplier, the renting and outgoing organisations, and the
 * supplier-side operator who handled the order. Its lines travel in outOrderDetailList, which is
 * not a column; the framework loads and saves them through outOrderDetailService, matched on
 * orderId.
 */
package com.lorlalio.business.proequipmentcorpout.order.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_order, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_order")
public class OutOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * orderFlag, receiveState and deliverState are Strings, so their codes are compared as text
     * with equals. billState and rentHarborType are Integers.
     */
    @TableField("order_flag")
    private String orderFlag;

    @TableField("bill_code")
    private String billCode;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("receive_state")
    private String receiveState;

    @TableField("deliver_state")
    private String deliverState;

    @TableField("system_id")
    private String systemId;

    @TableField("commit_id")
    private Long commitId;

    @TableField("rent_type")
    private String rentType;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_name")
    private String supplierName;

    @TableField(exist = false)
    @SubEntity(serviceName = "outOrderDetailService", pidName = "orderId")
    private List<OutOrderDetailEntity> outOrderDetailList = new ArrayList<>();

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

    @TableField("first_party_id")
    private Long firstPartyId;

    @TableField("first_party_name")
    private String firstPartyName;

    @TableField("org_code")
    private String orgCode;

    @TableField("out_org_code")
    private String outOrgCode;

    @TableField("out_org_id")
    private Long outOrgId;

    @TableField("out_org_name")
    private String outOrgName;

    @TableField("rent_harbor_type")
    private Integer rentHarborType;

    @TableField("rent_org_code")
    private String rentOrgCode;

    @TableField("rent_org_id")
    private Long rentOrgId;

    @TableField("rent_org_name")
    private String rentOrgName;

    @TableField("rent_project_addr")
    private String rentProjectAddr;

    @TableField("rent_project_code")
    private String rentProjectCode;

    @TableField("rent_project_id")
    private Long rentProjectId;

    @TableField("rent_project_name")
    private String rentProjectName;

    @TableField("rent_project_type")
    private String rentProjectType;

    /**
     * The sup_operator fields and supOperateTime record who on the supplier side acted on the
     * order and when. OutOrderVO carries the same four values under the same names.
     */
    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("sup_operate_time")
    private Date supOperateTime;
}
