/*
 * Lombok data carrier over BaseVO that declares no fields of its own.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class PlanContrastV0 extends BaseVO {

    private static final long serialVersionUID = 1L;
}
