package com.lorlalio.foundation.bpm.stand.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): one approval step of a bill type's process, in
 * the order of sort, handled by one user. A bill type without steps is approved by its submitter.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bpm_node")
public class BpmNodeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_type_code")
    private String billTypeCode;
    @TableField("sort")
    private Integer sort;
    @TableField("name")
    private String name;
    @TableField("assignee_id")
    private Long assigneeId;
}
