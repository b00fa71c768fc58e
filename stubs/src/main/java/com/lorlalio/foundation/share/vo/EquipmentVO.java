package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an item of the platform's equipment archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Long categoryId;
    /** The cost subject the item is booked on. */
    private Long subjectId;
    private String subjectName;
    /** The item's unit of measure. */
    private Long unitId;
    private String unitName;
}
