/*
 * Maps one ejc_market_resume_work_report row. Lombok supplies the accessors and an equality that
 * covers these fields and the inherited ones.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 复工报告：审批通过后项目回到其停工报告（stopWorkId）记下的停工前状态
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_resume_work_report")
public class ResumeWorkReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    /**
     * Only the stop report's id is stored, so no status is copied onto the resume report itself.
     */
    @TableField("stop_work_id")
    private Long stopWorkId;
}
