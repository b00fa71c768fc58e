package com.lorlalio.business.cost.vo;

import lombok.Data;

/**
 * The material of an inventory record, without the record's own id and audit fields, to start a
 * new inventory bill from.
 */
@Data
public class MaterialInventoryTransformVO {

    private Long materialId;

    private String materialName;

    private Long materialVarietiesId;

    private String materialVarietiesName;

    private Long orgId;

    private String orgName;
}
