/*
 * Feign client for the income web service's contract report endpoints, each a GET with query
 * parameters that returns a CommonResponse wrapper. The base URL comes from the
 * common.env.feign-client-url property, and every path is prefixed with ejc-income-web. Paths and
 * parameter names must stay equal to ContractReportApi's mappings, or calls miss the handler or
 * bind nothing.
 */
package com.lorlalio.business.income.api;

import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectReportVo;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 收入合同报表API
 */
@FeignClient(name = "ejc-income-web", url = "${common.env.feign-client-url}", path = "ejc-income-web")
public interface IContractReportApi {

    /**
     * One report row for the project, bounded by lastDay.
     */
    @GetMapping("/api/contractReport/projectMonth")
    CommonResponse<ProjectReportVo> projectMonth(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay);

    @GetMapping("/api/contractReport/sumContractMny")
    CommonResponse<BigDecimal> sumContractMny(@RequestParam("projectId") Long projectId);

    /**
     * Same parameters as projectMonth but a list result, one entry per row the server returns.
     */
    @GetMapping("/api/contractReport/getMonthProductionMny")
    CommonResponse<List<ProjectReportVo>> getMonthProductionMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay);

    @GetMapping("/api/contractReport/getIncomeMny")
    CommonResponse<IncomeReportMnyVo> getIncomeMny(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/contractReport/getMonthProduction")
    CommonResponse<List<ProjectReportVo>> getMonthProduction(@RequestParam("projectId") Long projectId);
}
