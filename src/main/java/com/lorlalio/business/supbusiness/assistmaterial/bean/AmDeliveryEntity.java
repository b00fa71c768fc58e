/*
 * Maps ejc_assistmaterial_delivery, a delivery header tied to its order by orderId and holding its
 * lines in deliveryDetailList; equality includes BaseEntity's fields.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A delivery that the supplier ships against an auxiliary material order and pushes to the company
 * (orderSourceSystemId: the company's system).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_delivery")
public class AmDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Both states are Strings, unlike the Integer billState below, and this class checks none of
     * their values.
     */
    @TableField("acceptance_state")
    private String acceptanceState;

    @TableField("disable_state")
    private String disableState;

    @TableField("link_id")
    private Long linkId;

    @TableField("order_id")
    private Long orderId;

    @TableField("source_id")
    private String sourceId;

    /**
     * A Long here, while orderSourceSystemId and the sourceSystemId of the other assistmaterial
     * headers are Strings.
     */
    @TableField("source_system_id")
    private Long sourceSystemId;

    /**
     * Serialized as yyyy-MM-dd in GMT+8, so the operation's time of day does not appear in JSON.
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

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("bill_code")
    private String billCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_name")
    private String projectName;

    @TableField("contract_name")
    private String contractName;

    @TableField("first_party_name")
    private String firstPartyName;

    private Integer billState;
    private String orderSourceSystemId;
    private Long contractId;
    private Long projectId;
    private String supplierName;
    private String linkName;
    @TableField(exist = false)
    @SubEntity(serviceName = "amDeliveryDetailService", pidName = "deliveryId")
    private List<AmDeliveryDetailEntity> deliveryDetailList = new ArrayList<>();
}
