/*
 * Declares a Feign client that calls the ejc-settle-web service. Each request goes to the base URL
 * from common.env.feign-client-url, then the ejc-settle-web path, then the method's own mapping.
 * Five methods post one VO as a JSON body and get it back wrapped in CommonResponse. If Feign's
 * circuit-breaker support is on, a failed call returns what SettlementCenterDcDrwgrpInfoHystrix
 * gives instead.
 */
package com.lorlalio.business.settle.api;

import com.lorlalio.business.settle.bean.SettlementCenterBudgetFeeVO;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetMeasureVO;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetOtherVO;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetSubVO;
import com.lorlalio.business.settle.bean.SettlementCenterDcDrwgrpInfoVO;
import com.lorlalio.business.settle.bean.SettlementCenterDrawPlanDetailVO;
import com.lorlalio.business.settle.hystrix.SettlementCenterDcDrwgrpInfoHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 结算中心: the drawing packages, budgets and draw plans of the settlement centre.
 */
@FeignClient(name = "ejc-settle-web", url = "${common.env.feign-client-url}", path = "ejc-settle-web", fallback = SettlementCenterDcDrwgrpInfoHystrix.class)
public interface ISettlementCenterDcDrwgrpInfoApi {

    /**
     * The remote service decides whether it inserts or updates. The returned VO is the remote
     * copy, not the argument.
     */
    @PostMapping("/api/settlementCenterDcDrwgrpInfo/saveOrUpdate")
    CommonResponse<SettlementCenterDcDrwgrpInfoVO> saveOrUpdateSettlementCenterDcDrwgrpInfo(@RequestBody SettlementCenterDcDrwgrpInfoVO saveOrUpdateVO);

    @PostMapping("/api/settlementCenterBudgetFee/saveOrUpdate")
    CommonResponse<SettlementCenterBudgetFeeVO> saveOrUpdateSettlementCenterBudgetFee(@RequestBody SettlementCenterBudgetFeeVO saveOrUpdateVO);

    @PostMapping("/api/settlementCenterBudgetMeasure/saveOrUpdate")
    CommonResponse<SettlementCenterBudgetMeasureVO> saveOrUpdateSettlementCenterBudgetMeasure(@RequestBody SettlementCenterBudgetMeasureVO saveOrUpdateVO);

    @PostMapping("/api/settlementCenterBudgetOther/saveOrUpdate")
    CommonResponse<SettlementCenterBudgetOtherVO> saveOrUpdateSettlementCenterBudgetOther(@RequestBody SettlementCenterBudgetOtherVO saveOrUpdateVO);

    @PostMapping("/api/settlementCenterBudgetSub/saveOrUpdate")
    CommonResponse<SettlementCenterBudgetSubVO> saveOrUpdateSettlementCenterBudgetSub(@RequestBody SettlementCenterBudgetSubVO saveOrUpdateVO);

    /**
     * Despite the singular parameter name, the body is a JSON array of ids, so one call can delete
     * several drawing packages.
     */
    @PostMapping("/api/settlementCenterDcDrwgrpInfo/deleteForDrwgrp")
    CommonResponse<String> deleteForDrwgrp(@RequestBody List<Long> dcDrwgrpId);

    /**
     * Sent as a GET with projectId as a query parameter. The answer is a list of draw-plan detail
     * rows inside CommonResponse.
     */
    @GetMapping("/api/settlementCenterDrawPlanDetail/queryListByProjectId")
    CommonResponse<List<SettlementCenterDrawPlanDetailVO>> queryListByProjectId(@RequestParam("projectId") Long projectId);
}
