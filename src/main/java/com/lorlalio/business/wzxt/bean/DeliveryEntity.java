/*
 * MyBatis-Plus entity for ejc_wzxt_delivery, with Lombok accessors. It holds bill data, the order,
 * the org and parent org, project and supplier, a delivery state, and its detail lines.
 * CheckServiceImpl copies one of these into a new check.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@TableName("ejc_wzxt_delivery")
public class DeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String historyId;
    private Long orderId;
    private Long orgId;
    private Long parentOrgId;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private Integer deliverState;

    /**
     * Not a column; SubEntity names deliveryDetailService and links children by deliveryId. The
     * list starts empty, and these rows become check details in deliveryToCheck.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "deliveryDetailService", pidName = "deliveryId")
    private List<DeliveryDetailEntity> deliveryDetail = new ArrayList<>();
}
