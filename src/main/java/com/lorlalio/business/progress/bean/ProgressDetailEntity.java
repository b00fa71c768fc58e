package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A node of a progress plan (total, year, month, week plan, execution plan): its place in the
 * plan's tree (parentId, tid, code, structCode: the codes from the root joined by "@@"), its
 * dates, links and constraint as the scheduling tool has them, and its responsible person.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProgressDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** The plan the node belongs to. */
    @TableField("progress_id")
    private Long progressId;

    @TableField("project_id")
    private Long projectId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("tid")
    private Integer tid;

    @TableField("code")
    private String code;

    @TableField("struct_code")
    private String structCode;

    @TableField("name")
    private String name;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("start")
    private Date start;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("finish")
    private Date finish;

    /** The plan that pushed the node (PlanConstant); none on a plan's own nodes. */
    @TableField("plan_state")
    private Integer planState;

    /** The node of the plan bill it came from. */
    @TableField("source_bid")
    private Long sourceBid;

    /** The links to the node's predecessors (JSON: PredecessorUID, TaskUID). */
    @TableField("predecessor_link")
    private String predecessorLink;

    /** The resources assigned to the node (JSON: TaskUID). */
    @TableField("assignments")
    private String assignments;

    @TableField("constraint_type")
    private Integer constraintType;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("constraint_date")
    private Date constraintDate;

    @TableField("fixed_date")
    private Integer fixedDate;

    @TableField("percent_complete")
    private BigDecimal percentComplete;

    @TableField("resource_num")
    private BigDecimal resourceNum;

    @TableField("bim_ids")
    private String bimIds;

    @TableField("bim_detail_ids")
    private String bimDetailIds;

    @TableField("state")
    private Integer state;

    @TableField("type")
    private Integer type;

    /** 责任人 of the node. */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;
}
