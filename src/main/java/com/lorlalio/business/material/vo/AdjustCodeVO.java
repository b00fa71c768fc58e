/*
 * Carries a new code and an old code on top of BaseVO, with Lombok accessors.
 */
package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class AdjustCodeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String newCode;

    private String oldCode;
}
