/*
 * Entity for ejc_zypms_cost_project_task_book. It is a bill header that carries an organisation, a
 * project department, a project and two pairs of dates.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 项目任务书：一个项目的施工任务，明细（ProjectTaskBookDetailEntity）是其清单项；项目产值报表按其明细的完成日期汇总产值
 */
@Data
@TableName("ejc_zypms_cost_project_task_book")
public class ProjectTaskBookEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private Long projectId;

    private String projectName;

    /**
     * Actual start and finish dates. The planStartDate and planEndDate fields below hold the
     * planned dates separately, so the two can differ.
     */
    private Date startDate;

    private Date finishDate;

    private Date planStartDate;

    private Date planEndDate;
}
