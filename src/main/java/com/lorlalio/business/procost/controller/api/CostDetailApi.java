/*
 * Exposes the cost detail service over HTTP under /api/procost: save a bill's rows, delete them,
 * switch their effective status, and read monthly totals. Each handler hands its arguments to
 * ICostDetailService and wraps the outcome in a CommonResponse success; if the service throws, the
 * handler never reaches its success message.
 */
package com.lorlalio.business.procost.controller.api;

import com.lorlalio.business.procost.service.ICostDetailService;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实际成本明细API (ICostDetailApi): the cost rows the business bills push into the cost ledger.
 */
@RestController
@RequestMapping("/api/procost")
public class CostDetailApi {

    @Autowired
    private ICostDetailService costDetailService;

    /**
     * The posted rows replace every stored row that shares a sourceId with any of them, inside one
     * transaction.
     */
    @PostMapping("/saveCostDetail")
    public CommonResponse<String> saveCostDetail(@RequestBody List<CostDetailVO> voList) {
        costDetailService.saveCostDetail(voList);
        return CommonResponse.success("保存成本明细成功！");
    }

    /**
     * The id parameter is a source bill id, not a row id; every row that bill pushed is removed.
     */
    @GetMapping("/deleteCostDetail")
    public CommonResponse<String> deleteCostDetail(@RequestParam("id") Long id) {
        costDetailService.deleteBySourceId(id);
        return CommonResponse.success("删除成本明细成功！");
    }

    /**
     * Sets one status on all rows of the bill, for example 1 when it takes effect, after which
     * getCostMonth counts them.
     */
    @GetMapping("/updateCostDetail")
    public CommonResponse<String> updateCostDetail(@RequestParam("sourceId") Long sourceId, @RequestParam("effectiveStatus") Integer effectiveStatus) {
        costDetailService.updateEffectiveStatus(sourceId, effectiveStatus);
        return CommonResponse.success("更新成本明细成功！");
    }

    /**
     * Keys come back in ascending yyyy-MM order because the service fills a TreeMap.
     */
    @GetMapping("/getCostMonth")
    public CommonResponse<Map<String, BigDecimal>> getCostMonth(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询成功！", costDetailService.getCostMonth(projectId));
    }
}
