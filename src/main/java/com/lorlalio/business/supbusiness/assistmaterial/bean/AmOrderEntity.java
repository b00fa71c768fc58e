/*
 * Maps ejc_assistmaterial_order, an order header with its lines in orderDetailList; equality
 * includes BaseEntity's fields through callSuper.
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
 * An auxiliary material order that the company pushed to its supplier; sourceId is the company's
 * bill id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_order")
public class AmOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * Delivery, disable and receive states are Strings, checked nowhere in this class.
     */
    @TableField("deliver_state")
    private String deliverState;

    @TableField("disable_state")
    private String disableState;

    @TableField("receive_state")
    private String receiveState;

    @TableField("supplier_id")
    private Long supplierId;

    /**
     * Free text stored with the order; nothing here requires it to be set.
     */
    @TableField("denial_reason")
    private String denialReason;

    @TableField("link_id")
    private Long linkId;

    /**
     * Only the date part, in GMT+8, is written to JSON.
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

    private String sourceId;
    private String sourceSystemId;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String supplierName;
    private String firstPartyName;
    private String linkName;
    @TableField(exist = false)
    @SubEntity(serviceName = "amOrderDetailService", pidName = "orderId")
    private List<AmOrderDetailEntity> orderDetailList = new ArrayList<>();
}
