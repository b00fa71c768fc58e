/*
 * Maps the project-level work progress record to table ejc_invest_work_progress. It repeats the
 * planning fields of ProjectAdvanceSetEntity, from planBeginDate to totalInvestmentScale, and it
 * also has the workListName, stage, progress and actualFinishDate fields of
 * WorkProgressDetailEntity. One row can therefore show plan and progress side by side.
 */
package com.lorlalio.business.invest.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 工程形象进度：一个项目一条，带项目推进设置的计划
 */
@Data
@TableName("ejc_invest_work_progress")
public class WorkProgressEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date planBeginDate;

    private Date planFinishDate;

    private Integer projectCycleNum;

    private String engineeringTypeName;

    private String projectSetDepartmentName;

    private String projectManagementName;

    private String projectOverview;

    private BigDecimal totalInvestmentScale;

    private String workListName;

    private String stage;

    private String progress;

    private Date actualFinishDate;
}
