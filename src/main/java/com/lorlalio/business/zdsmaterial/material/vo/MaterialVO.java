package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 物料档案
 */
@Data
public class MaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long categoryId;

    private String categoryCode;

    private String categoryName;

    private Long unitId;

    private String unitName;

    private String propertyShowName;

    private Integer enabled;

    private Integer blockedFlag;

    private Integer validFlag;

    private String sourceId;

    private String productCode;
}
