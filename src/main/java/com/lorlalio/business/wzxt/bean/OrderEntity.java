/*
 * MyBatis-Plus entity for ejc_wzxt_order, with Lombok accessors. It holds bill, org, project and
 * supplier data, the committer, receive and delivery states, automatic-weigh and ignore values, a
 * push flag with its failure reason, and its lines.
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
@TableName("ejc_wzxt_order")
public class OrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private String materialName;
    private Long commitId;
    private String employeeName;
    private String orderAddress;
    private Integer receiveState;
    private Integer deliverState;
    private Integer automaticWeigh;
    private Integer ignoreFlag;
    /**
     * The push flag is a String and the reason is free text; nothing here constrains their values.
     */
    private String isPushThird;
    private String unSucReason;

    /**
     * Not a column; SubEntity names orderDetailService and links lines by orderId.
     * CheckServiceImpl.orderToCheck copies these lines into check details.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "orderDetailService", pidName = "orderId")
    private List<OrderDetailEntity> purchaseOrderDetail = new ArrayList<>();
}
