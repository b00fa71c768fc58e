package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's share centre unit of measure.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UnitShareVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String unitName;
    private String unitCode;
    /** Other names of the unit, as ",name,name,". */
    private String aliasName;
}
