package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for one of the platform's custom archives (defdocs).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DefdocVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String defCode;
    private String defName;
}
