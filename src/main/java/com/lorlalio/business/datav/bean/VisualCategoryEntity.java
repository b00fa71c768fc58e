/*
 * MyBatis-Plus entity for a visual category, with a key, a type and a sequence number.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 大屏分类
 */
@Data
@TableName("ejc_visual_category")
public class VisualCategoryEntity extends BaseEntity {

    /**
     * Fixed serial version for the serializable entity.
     */
    private static final long serialVersionUID = 1L;

    private String categoryKey;

    private String categoryType;

    /**
     * Integer, so it can be null when no ordering is set.
     */
    private Integer sequence;
}
