package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a cost subject of the platform's share centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectOrgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String subjectCode;
    private String subjectName;
    private Long parentId;
    private String unitName;
}
