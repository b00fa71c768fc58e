package com.lorlalio.business.progress.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 进度阶段: a stage of the progress plan; its work items point to it through stageId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String stageName;
    private Integer sort;
}
