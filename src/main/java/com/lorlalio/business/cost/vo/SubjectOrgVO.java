/*
 * Holds a cost subject's code, name and parentId; its equals and hashCode also compare the fields
 * inherited from BaseVO, because callSuper is true.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * a cost subject (share centre)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectOrgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String subjectCode;
    private String subjectName;
    private Long parentId;
}
