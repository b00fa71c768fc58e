/*
 * Maps one ejc_market_completion_work_report row. Lombok generates the accessors, and equals and
 * hashCode also take in the BaseEntity fields.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 竣工说明：项目的竣工报告，其 id 为竣工说明附件（jgsm）的来源
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_completion_work_report")
public class CompletionWorkReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * WorkReportApi selects reports by this column, using an IN list of project ids.
     */
    @TableField("project_id")
    private Long projectId;
}
