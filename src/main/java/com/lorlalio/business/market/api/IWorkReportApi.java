/*
 * Feign client that reads completion work reports and project information from the market service,
 * using the same base URL and path as the other market clients.
 */
package com.lorlalio.business.market.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.market.hystrix.WorkReportHystrix;
import com.lorlalio.business.market.vo.CompletionWorkReportVO;
import com.lorlalio.business.market.vo.WorkReportQueryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Completion work reports of the market service; no controller of the program answers these
 * endpoints yet, so calls fall back to WorkReportHystrix.
 */
@FeignClient(name = "ejc-market-web", url = "${common.env.feign-client-url}", path = "ejc-market-web", fallback = WorkReportHystrix.class)
public interface IWorkReportApi {

    /**
     * Filter criteria travel in a WorkReportQueryVO request body, so this read is a POST.
     */
    @PostMapping("/api/workReport/queryCompletionWorkReports")
    CommonResponse<List<CompletionWorkReportVO>> queryCompletionWorkReports(@RequestBody WorkReportQueryVO workReportQueryVO);

    /**
     * The reply is an untyped fastjson JSONObject, so callers read its keys by name.
     */
    @GetMapping("/api/workReport/getProjectInfo")
    CommonResponse<JSONObject> getProjectInfo(@RequestParam("projectId") Long projectId);
}
