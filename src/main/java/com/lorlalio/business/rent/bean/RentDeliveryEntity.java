/*
 * MyBatis-Plus entity with no @TableField tags, so under MyBatis-Plus defaults each camelCase
 * field maps to the underscore column of the same name.
 */
package com.lorlalio.business.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供方推送的发货单（ejc_proequipment_rent_delivery）：供方按租赁订单发货后通知施工方，sourceId 为供方发货单 id
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_delivery")
public class RentDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long sourceId;

    private String systemId;

    /**
     * orderId and orderBillCode point at the rent order the delivery answers; contract, project
     * and supplier each come as id and name pairs.
     */
    private Long orderId;

    private String orderBillCode;

    private Long contractId;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;

    private String deliverName;

    private String deliverPhone;

    private Date arriveDate;

    /** 验收状态：0 未验收 */
    private Integer checkStatus;
}
