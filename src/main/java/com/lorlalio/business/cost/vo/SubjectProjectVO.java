package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * a cost subject of a project (share centre)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String subjectCode;
    private String subjectName;
}
