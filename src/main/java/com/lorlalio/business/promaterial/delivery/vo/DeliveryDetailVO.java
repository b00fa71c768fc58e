/*
 * View of one delivery detail row with its material type, material, spec and unit. It is the row
 * type of DeliveryVO's deliveryDetailList and of the paged deliveryDetailRef query.
 */
package com.lorlalio.business.promaterial.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发货单明细 of the promaterial service.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    private Long unitId;
}
