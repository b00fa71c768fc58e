/*
 * Declares a Spring Cloud OpenFeign client for the cost detail ledger of a remote web service. At
 * runtime a proxy turns each method into an HTTP request against the configured base URL plus the
 * path prefix, and decodes the reply into a CommonResponse. The methods share no state and need no
 * call order, and when a call falls back, the named fallback class answers in place of the remote
 * service.
 */
package com.lorlalio.business.procost.api;

import java.util.Map;
import java.math.BigDecimal;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.procost.hystrix.CostDetailHystrix;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 *
 * 成本明细账API
 */
@FeignClient(name = "ejc-procost-web", url = "${common.env.feign-client-url}", path = "ejc-procost-web", fallback = CostDetailHystrix.class)
public interface ICostDetailApi {
    @PostMapping(value = "/api/procost/saveCostDetail")
    public CommonResponse<String> saveSubject(@RequestBody List<CostDetailVO> voList);

    /**
     * Deletion travels as a GET with the id in the query string, not as a DELETE request.
     */
    @GetMapping(value = "/api/procost/deleteCostDetail")
    public CommonResponse<String> deleteSubject(@RequestParam(value = "id", required = true) Long id);

    /**
     * The reply is an untyped JSON object, so its keys are fixed by the remote service, not by
     * this interface.
     */
    @RequestMapping(value = "/api/procost/queryCostMnyByProjectId", method = RequestMethod.GET)
    CommonResponse<JSONObject> queryCostMnyByProjectId(@RequestParam(value = "projectId") Long projectId);

    @GetMapping(value = "/api/procost/updateCostDetail")
    CommonResponse<String> updateCostDetail(@RequestParam(value = "sourceId") Long sourceId, @RequestParam(value = "effectiveStatus") Integer effectiveStatus);

    /**
     * Takes the same parameters as queryDetailByProjectId but calls a different endpoint; sourceId
     * and subjectIds may be omitted, and only projectId is marked required.
     */
    @GetMapping(value = "/api/procost/queryMnyBySubjectId")
    CommonResponse<List<CostDetailVO>> queryMnyBySubjectId(@RequestParam(value = "sourceId", required = false) Long sourceId, @RequestParam(value = "projectId") Long projectId, @RequestParam(value = "subjectIds", required = false) List<Long> subjectIds);

    @GetMapping(value = "/api/procost/queryDetailByProjectId")
    CommonResponse<List<CostDetailVO>> queryDetailByProjectId(@RequestParam(value = "sourceId", required = false) Long sourceId, @RequestParam(value = "projectId") Long projectId, @RequestParam(value = "subjectIds", required = false) List<Long> subjectIds);

    /** 项目各月的成本金额（月份 yyyy-MM 到金额） */
    @GetMapping(value = "/api/procost/getCostMonth")
    CommonResponse<Map<String, BigDecimal>> getCostMonth(@RequestParam(value = "projectId") Long projectId);
}
