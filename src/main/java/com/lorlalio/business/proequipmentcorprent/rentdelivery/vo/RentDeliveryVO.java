/*
 * Carries the same fourteen fields by name as RentDeliveryEntity, and RentDeliveryServiceImpl maps
 * between the two with BeanMapper when saving and returning deliveries.
 */
package com.lorlalio.business.proequipmentcorprent.rentdelivery.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentDeliveryVO extends BaseVO {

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
     * On a save whose sourceId matches a stored row, this value is replaced by the stored one.
     */
    private Integer checkStatus;

    private Long orgId;

    private Long parentOrgId;
}
