package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a category of the platform's management item archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ManageCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String categoryCode;
    private String categoryName;
    private String innerCode;
}
