/*
 * Maps one row of the delivery table through MyBatis-Plus; RentDeliveryServiceImpl matches
 * repeated saves on sourceId and keeps the stored id, version, billCode and checkStatus.
 */
package com.lorlalio.business.proequipmentcorprent.rentdelivery.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_delivery, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_delivery")
public class RentDeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long sourceId;

    private String systemId;

    private Long contractId;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;

    private String deliverName;

    private Date deliverDate;

    /**
     * The service writes 0 here when no status is given and 2 when a delivery is closed.
     */
    private Integer checkStatus;

    private Long orgId;

    private Long parentOrgId;
}
