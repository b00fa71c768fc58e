/*
 * Carries a bill code and a plan state on top of BaseVO. Lombok's equals and hashCode also compare
 * the inherited fields.
 */
package com.lorlalio.business.assist.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialBatchPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer planState;
}
