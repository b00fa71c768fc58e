/*
 * Service contract for project reporting. One call returns a page of per-project indicator figures
 * for a query parameter. The other works on the child projects under a parent project id and also
 * takes an amount.
 */
package com.lorlalio.business.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.report.vo.CostAndActualOutVO;
import com.lorlalio.business.report.vo.ProjectReportVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.List;

public interface IProjectReportService {

    /**
     * 统计项目信息中的指标数据
     */
    IPage<ProjectReportVO> queryProjectCount(QueryParam param);

    /**
     * 统计多级情况下子项目的成本预算、成本实际、产值、实际产值指标
     */
    List<CostAndActualOutVO> queryProjectCostAndActualOut(Long parentProjectId, BigDecimal amount);
}
