/*
 * Maps a project's advancement settings to table ejc_invest_project_advance_set. These are the
 * planned begin and finish dates, cycle length, engineering type, department and management names,
 * an overview and the total investment scale; WorkProgressEntity and WorkProgressVO carry the same
 * fields.
 */
package com.lorlalio.business.invest.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 项目推进设置（id 即项目 id）
 */
@Data
@TableName("ejc_invest_project_advance_set")
public class ProjectAdvanceSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date planBeginDate;

    private Date planFinishDate;

    private Integer projectCycleNum;

    private String engineeringTypeName;

    private String projectSetDepartmentName;

    private String projectManagementName;

    private String projectOverview;

    private BigDecimal totalInvestmentScale;
}
