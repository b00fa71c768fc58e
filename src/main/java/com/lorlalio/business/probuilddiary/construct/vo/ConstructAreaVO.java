package com.lorlalio.business.probuilddiary.construct.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A construction area bill as IConstructAreaService saves and reads it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConstructAreaVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
    private Integer modifyFlag;
}
