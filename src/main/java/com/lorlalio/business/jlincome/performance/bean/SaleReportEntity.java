/*
 * Maps one sales performance report row to table ejc_jlincome_performance_sale_report. Each row is
 * keyed by org, employee and year, and the year is stored as a string.
 */
package com.lorlalio.business.jlincome.performance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 销售业绩报表
 */
@Data
@TableName("ejc_jlincome_performance_sale_report")
public class SaleReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String year;
}
