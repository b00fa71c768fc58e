/*
 * Maps an order bill header to table ejc_prormat_order, with its lines in orderDetailList and its
 * receive, deliver and disable states plus a denialReason kept as String columns.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prormat_order")
public class OrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long contractId;
    private String contractName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long linkId;
    private String linkName;
    private String firstPartyName;
    private String rentType;
    /**
     * receiveState and deliverState are Strings here, while MaterialOrderVO holds fields of the
     * same names as Integer, so moving values between them needs an explicit conversion.
     */
    private String receiveState;
    private String deliverState;
    private String disableState;
    private String denialReason;

    @SubEntity(serviceName = "orderDetailService", pidName = "orderId")
    @TableField(exist = false)
    private List<OrderDetailEntity> orderDetailList;
}
