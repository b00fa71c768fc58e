/*
 * Value object for a visual category, with key, type and sequence. Lombok @Data generates its
 * accessors.
 */
package com.lorlalio.business.datav.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 大屏分类
 */
@Data
public class VisualCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String categoryKey;

    private String categoryType;

    private Integer sequence;
}
