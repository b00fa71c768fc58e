/*
 * Transfer object mirroring DrawingTypeEntity's fields by name, plus an error message field that
 * the entity lacks.
 */
package com.lorlalio.business.design.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图纸类别
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DrawingTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String checkPoint;

    private Long parentId;

    private String innerCode;

    private Long orgId;

    /**
     * Has no counterpart in DrawingTypeEntity, so a name-based copy to the entity drops it and it
     * travels only with the VO.
     */
    private String errMsg;
}
