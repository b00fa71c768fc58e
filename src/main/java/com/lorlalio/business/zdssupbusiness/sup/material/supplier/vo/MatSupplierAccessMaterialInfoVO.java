/*
 * Carries one supplied-material row of a material supplier access bill, linked by accessId, naming
 * the material type, the material and its brand, each as an id plus a display name.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单的供货物资行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierAccessMaterialInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private Long materialTypeId;

    private String materialTypeName;

    private Long materialId;

    private String materialName;

    private Long brandId;

    private String brandName;
}
