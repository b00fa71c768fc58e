/*
 * Carries the org, the project, four dates, the contract sum and three output sums for one row;
 * ProjectOutputValueReportServiceImpl fills lastPeriodMny and sets totalMny to lastPeriodMny plus
 * thisPeriodMny.
 */
package com.lorlalio.business.report.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目产值报表的一行：一份生效的项目任务书（id）及其项目；产值是其明细的合同金额，按明细的完成日期计入
 * 本期（thisPeriodMny）、上期累计（lastPeriodMny，本期开始之前）与开累（totalMny）
 */
@Data
public class ProjectOutputValueReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    /**
     * All four dates are read and written as yyyy-MM-dd in GMT+8, so their time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date finishDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planEndDate;

    private BigDecimal contractMny;

    private BigDecimal thisPeriodMny;

    private BigDecimal lastPeriodMny;

    private BigDecimal totalMny;
}
