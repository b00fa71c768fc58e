package com.lorlalio.business.zdsmaterial.erp.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌供应商关系: a brand as one supplier supplies it for a material category, with the brand's values the ERP
 * push carries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BrandRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long brandId;
    private String brandSid;
    private String brandName;
    private Integer brandSequence;
    private Integer brandEnabled;
}
