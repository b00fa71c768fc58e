/*
 * Maps the ejc_task table, adding the work_overdue column to the base entity's fields through
 * hand-written accessors.
 */
package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A task, the parent (pid) of its works.
 */
@TableName("ejc_task")
public class TaskEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 逾期工作数
     */
    @TableField(value = "work_overdue")
    private Integer workOverdue;

    /**
     * The field is a boxed Integer, so this returns null for a row whose column holds no value.
     */
    public Integer getWorkOverdue() {
        return workOverdue;
    }

    public void setWorkOverdue(Integer workOverdue) {
        this.workOverdue = workOverdue;
    }
}
