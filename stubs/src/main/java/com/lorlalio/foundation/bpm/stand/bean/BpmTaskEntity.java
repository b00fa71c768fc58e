package com.lorlalio.foundation.bpm.stand.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): one task of a process instance. A waiting task
 * is on its assignee's to-do list; a done one is a line of the bill's approval history (node sort
 * 0 is the submission itself).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bpm_task")
public class BpmTaskEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public static final String WAIT = "wait";
    public static final String DONE = "done";

    @TableField("process_id")
    private Long processId;
    @TableField("name")
    private String name;
    @TableField("node_sort")
    private Integer nodeSort;
    @TableField("assignee_id")
    private Long assigneeId;
    @TableField("assignee_name")
    private String assigneeName;
    /** wait or done. */
    @TableField("state")
    private String state;
    @TableField("outcome")
    private String outcome;
    @TableField("opinion")
    private String opinion;
    @TableField("start_time")
    private Date startTime;
    @TableField("end_time")
    private Date endTime;
}
