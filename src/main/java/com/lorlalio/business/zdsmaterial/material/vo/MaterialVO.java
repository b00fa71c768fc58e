/*
 * Carries one material record with its category and unit, status flags, source fields and product
 * code. It also holds the old* unit and property text, the match flag set during checks, and text
 * forms of some flags (the *Str fields). Property values and source bills come as relationList and
 * sourceList; unlike the category VOs, both lists start as null. matchFlag is a primitive boolean,
 * so it defaults to false.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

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

    /** 来源系统 */
    private String systemId;

    private String productCode;

    private Integer productCodeCustomFlag;

    private String description;

    //修改前的计量单位、属性值
    private Long oldUnitId;

    private String oldPropertyShowName;

    //校验时与已有物资相同
    private boolean matchFlag;

    //有未生效的新属性值
    private Integer hasNewPropertyVal;

    private String hasNewPropertyValStr;

    private String enabledStr;

    private String blockedFlagStr;

    private List<MaterialPropertyRelationVO> relationList;

    private List<MaterialSourceVO> sourceList;
}
