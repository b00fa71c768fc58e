/*
 * Maps one row of ejc_promaterial_delivery, a delivery pushed by a supplier, for MyBatis-Plus.
 * savePushDelivery builds it from the pushed JSON, and queryByDetailId reads it back through a
 * detail row's deliveryId.
 */
package com.lorlalio.business.promaterial.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发货单：供应商推送来的一次送货（deliveryType 0 材料，1 混凝土），sourceId 为供方发货单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_delivery")
public class DeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer deliveryType;
    /**
     * Together with deliveryType, this is the key savePushDelivery uses to find an earlier push of
     * the same bill and replace it.
     */
    private Long sourceId;
    private String billCode;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private Long orderId;
    private String orderBillCode;
    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "deliveryDetailService", pidName = "deliveryId")
    private List<DeliveryDetailEntity> deliveryDetailList;
}
