package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's bill control parameter: the value an org sets for a control and
 * whether it warns or stops (controlType, 0 off).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillParamVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Long orgId;
    private String orgName;
    private Integer controlType;
    private BigDecimal roleValue;
}
