/*
 * Carries a quality check category with Lombok accessors and equality including BaseVO's fields;
 * pid, code and name match its entity.
 */
package com.lorlalio.business.zyscene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A category of quality check items.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SceneQualityCheckCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String code;
    private String name;
}
