package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's system parameter: a code and the value set for it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ParamRegisterSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String valueData;
}
