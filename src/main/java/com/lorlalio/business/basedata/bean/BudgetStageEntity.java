/*
 * Maps a row of tcx_budget_stage. enabled and sequence are plain integers whose values this class
 * does not constrain.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 预算阶段：type 为预算大类，taskContrast 为对照的工作任务名称。
 */
@Data
@TableName("tcx_budget_stage")
public class BudgetStageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long type;

    private Integer enabled;

    private Integer sequence;

    private String taskContrast;
}
