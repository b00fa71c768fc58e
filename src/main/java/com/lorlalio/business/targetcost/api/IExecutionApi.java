/*
 * Declares a Feign client for the execution endpoints of ejc-targetcost-web, using the same base
 * URL property and path as the duty client, with ExecutionHystrix as its fallback. Every method is
 * a POST that returns a CommonResponse, and any body is sent as JSON.
 */
package com.lorlalio.business.targetcost.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.targetcost.hystrix.ExecutionHystrix;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 *  控制指标 api
 * </p>
 */
@FeignClient(name = "ejc-targetcost-web", url = "${common.env.feign-client-url}", path = "ejc-targetcost-web", fallback = ExecutionHystrix.class)
public interface IExecutionApi {


    @PostMapping("/api/execution/aggPush")
    CommonResponse<String> aggPush(@RequestBody ExecutionVO vo);

    @PostMapping("/api/execution/aggDel")
    CommonResponse<String> aggDel(@RequestBody List<TotalExecutionVO> totalExecutionVOList);


    /**
     * Takes the same ExecutionVO as aggPush but returns a fastjson JSONObject, so callers read
     * fields by key rather than through a typed VO.
     */
    @PostMapping("/api/execution/ctrlJson")
    CommonResponse<JSONObject> ctrlJson(@RequestBody ExecutionVO vo);


    @PostMapping("/api/execution/ctrlCheckVO")
    CommonResponse<ParamsCheckVO> ctrlCheckVO(@RequestBody ExecutionVO vo);

    @PostMapping("/api/execution/ctrlCost")
    CommonResponse<ParamsCheckVO> ctrlCost(@RequestBody CostCtrlVO costCtrlVO);

    /**
     * Only projectId is sent, as a query parameter.
     */
    @PostMapping("/api/execution/queryTotalContMny")
    CommonResponse<BigDecimal> queryTotalContMny(@RequestParam("projectId") Long projectId);
}
