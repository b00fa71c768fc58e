package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the supplier cooperation setting of a bill type (the bill types whose bills go to the suppliers' own systems).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CooperateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billTypeCode;
    private String billTypeName;
}
