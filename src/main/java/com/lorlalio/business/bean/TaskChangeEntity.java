/*
 * Maps the ejc_task_change table with only the columns of the base entity.
 */
package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A change of a task.
 */
@TableName("ejc_task_change")
public class TaskChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
