package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A brand relation as it is pushed to the ERP: the brand, its supplier and its material category.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BrandRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long brandId;
    private String brandSid;
    private String brandName;
    private Integer brandSequence;
    private Integer brandEnabled;
    private String memo;
    private String brandLabel;
    private String supplierName;
    private String materialTypeName;
    private String materialTypeSid;
}
