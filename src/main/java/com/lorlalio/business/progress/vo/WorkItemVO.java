/*
 * Carries a work item to callers with the same fields as WorkItemEntity; WorkItemServiceImpl fills
 * it from the entity rows.
 */
package com.lorlalio.business.progress.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工作项: a work item of a stage.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private Long stageId;
    private String stageName;
    private String workName;
    private Integer sort;
}
