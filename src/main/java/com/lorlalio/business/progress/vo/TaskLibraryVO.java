/*
 * Carries a task library entry's code and name to callers: the fields of TaskLibraryEntity without
 * the table mapping.
 */
package com.lorlalio.business.progress.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务库: a task of the task library.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TaskLibraryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String taskCode;
    private String taskName;
}
