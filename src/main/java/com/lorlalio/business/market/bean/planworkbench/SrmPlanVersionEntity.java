/*
 * Maps one published plan version as a Lombok data class, identified by its project and a text
 * version number.
 */
package com.lorlalio.business.market.bean.planworkbench;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 计划的一个发布版本：版本号、类型、原因、是否基线，以及发布时任务的快照（JSON）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_srm_plan_version")
public class SrmPlanVersionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    /**
     * A String, so version numbers sort and compare as text rather than as numbers.
     */
    @TableField("version_no")
    private String versionNo;

    @TableField("version_type")
    private String versionType;

    @TableField("reason")
    private String reason;

    @TableField("baseline_flag")
    private Boolean baselineFlag;

    /**
     * The task snapshot is kept as a single JSON text column, and nothing in this class parses it.
     */
    @TableField("snapshot_json")
    private String snapshotJson;
}
