/*
 * REST endpoints that serve a project's report figures to other services. Each handler passes its
 * query parameters unchanged to IReportService and wraps the result with CommonResponse.success
 * and the same message, so the service decides what an unknown project returns. The class mapping
 * ends in a slash and the method paths have none, which joins into paths such as
 * /api/contractReport/projectMonth. These must stay equal to IContractReportApi's.
 */
package com.lorlalio.business.income.controller.api;

import com.lorlalio.business.income.service.IReportService;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目收入报表API (IContractReportApi): a project's income contracts, monthly productions and income
 * figures for the finance reports.
 */
@RestController
@RequestMapping("/api/contractReport/")
public class ContractReportApi {

    /**
     * Injected by field; the controller holds no other state.
     */
    @Autowired
    private IReportService reportService;

    @GetMapping("projectMonth")
    public CommonResponse<ProjectReportVo> projectMonth(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay) {
        return CommonResponse.success("查询成功！", reportService.projectMonth(projectId, lastDay));
    }

    @GetMapping("sumContractMny")
    public CommonResponse<BigDecimal> sumContractMny(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询成功！", reportService.sumContractMny(projectId));
    }

    /**
     * Differs from projectMonth in returning a list of rows rather than one.
     */
    @GetMapping("getMonthProductionMny")
    public CommonResponse<List<ProjectReportVo>> getMonthProductionMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay) {
        return CommonResponse.success("查询成功！", reportService.getMonthProductionMny(projectId, lastDay));
    }

    @GetMapping("getIncomeMny")
    public CommonResponse<IncomeReportMnyVo> getIncomeMny(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询成功！", reportService.getIncomeMny(projectId));
    }

    @GetMapping("getMonthProduction")
    public CommonResponse<List<ProjectReportVo>> getMonthProduction(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询成功！", reportService.getMonthProduction(projectId));
    }
}
