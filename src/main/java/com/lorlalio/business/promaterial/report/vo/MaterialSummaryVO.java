package com.lorlalio.business.promaterial.report.vo;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 收发存汇总表制表: the project (its org id), the period (yyyy-MM-dd) and the month it is summed to.
 */
@Data
public class MaterialSummaryVO {

    @NotEmpty(message = "项目Id不能为空")
    private String projectId;

    @NotEmpty(message = "开始时间不能为空")
    private String startDate;

    @NotEmpty(message = "结束时间不能为空")
    private String endDate;

    @NotEmpty(message = "汇总月份不能为空")
    private String monthlyDate;
}
