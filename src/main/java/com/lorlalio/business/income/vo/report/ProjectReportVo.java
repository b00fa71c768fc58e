/*
 * Carries one row of a project report: the finish month, a contract count, a start and end date
 * kept as strings, and a total amount.
 */
package com.lorlalio.business.income.vo.report;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ProjectReportVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String finishMonth;

    private Integer contractCount;

    private String startDate;

    private String endDate;

    private BigDecimal mny;
}
