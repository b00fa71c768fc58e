package com.lorlalio.business.zyscene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A quality check item; an import's rows carry their error in description.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SceneQualityCheckItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Integer enabled;
    private Integer sequence;
    private String description;
    private Long categoryId;
    private String categoryCode;
    private String categoryName;
}
