/*
 * REST endpoints under /api/settlePool that pass request data unchanged to ISettlePoolService and
 * wrap each result in CommonResponse.success with a fixed message. Upserts, deletion and lookup go
 * by source bill id, and two endpoints return tax-amount totals.
 */
package com.lorlalio.business.contractbase.pool.settlepool.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.settlepool.service.ISettlePoolService;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 结算池API: the settlements the business services push (ISettlePoolApi), kept by their source bill id.
 */
@RestController
@RequestMapping("/api/settlePool")
public class SettlePoolApiController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISettlePoolService settlePoolService;

    /**
     * Logs the whole request as JSON before saving, so every field, amounts included, reaches the
     * info log; the response carries the VO the service returns.
     */
    @PostMapping("/saveOrUpdateSettle")
    public CommonResponse<SettlePoolVO> saveOrUpdateSettle(@RequestBody SettlePoolVO settlePoolVO) {
        logger.info("接收结算单同步数据: {}", JSONObject.toJSONString(settlePoolVO));
        return CommonResponse.success("同步结算单成功", settlePoolService.saveOrUpdateSettle(settlePoolVO));
    }

    /**
     * Only sourceId is read, and a null one reaches delBySourceId as is; the response echoes the
     * request body, not a stored row.
     */
    @PostMapping("/deleteSettle")
    public CommonResponse<SettlePoolVO> deleteSettle(@RequestBody SettlePoolVO settlePoolVO) {
        logger.info("接收结算单-{}删除请求", settlePoolVO.getSourceId());
        settlePoolService.delBySourceId(settlePoolVO.getSourceId());
        return CommonResponse.success("删除成功！", settlePoolVO);
    }

    /**
     * Unlike the single upsert, this path logs nothing and hands the whole list to the service in
     * one call.
     */
    @PostMapping("/saveOrUpdateBatch")
    public CommonResponse<List<SettlePoolVO>> saveOrUpdateBatch(@RequestBody List<SettlePoolVO> saveOrUpdateVOs) {
        return CommonResponse.success("同步结算单成功", settlePoolService.saveOrUpdateSettleBatch(saveOrUpdateVOs));
    }

    /**
     * Takes a JSON array of source bill ids, not row ids.
     */
    @PostMapping("/getBySourceIds")
    public CommonResponse<List<SettlePoolVO>> getBySourceIds(@RequestBody List<Long> sourceIds) {
        return CommonResponse.success("查询数据成功！", settlePoolService.getBySourceIds(sourceIds));
    }

    /**
     * projectId is a required query parameter, so a request without it fails in Spring binding
     * before the service runs.
     */
    @GetMapping("/fetchTotalProductValueTaxMny")
    public CommonResponse<BigDecimal> fetchTotalProductValueTaxMny(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询数据成功！", settlePoolService.fetchTotalProductValueTaxMny(projectId));
    }

    /**
     * The body is a JSON array of contract ids; the returned map's keys are whatever the service
     * puts in it.
     */
    @PostMapping("/fetchTotalSettleTaxMny")
    public CommonResponse<Map<String, Object>> fetchTotalSettleTaxMny(@RequestBody Collection<Long> contractIds) {
        return CommonResponse.success("查询数据成功！", settlePoolService.fetchTotalSettleTaxMny(contractIds));
    }
}
