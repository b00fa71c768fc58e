package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A task change as it stood before, kept as history.
 */
@TableName("ejc_task_change_his")
public class TaskChangeHisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
