/*
 * Answers every cost-detail API call with an error response carrying one shared message, without
 * using any argument or reaching any service. As a Spring component implementing ICostDetailApi it
 * can be injected wherever that interface is expected, and callers get a CommonResponse to inspect
 * instead of an exception.
 */
package com.lorlalio.business.procost.hystrix;

import java.util.Map;
import java.math.BigDecimal;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CostDetailHystrix implements ICostDetailApi {
    @Override
    public CommonResponse<String> saveSubject(List<CostDetailVO> list) {
        // All seven methods share this message, so the text does not say which operation was
        // attempted.
        return CommonResponse.error("网络问题， 查询失败。");
    }
    @Override
    public CommonResponse<String> deleteSubject(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> updateCostDetail(Long sourceId, Integer effectiveStatus) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> queryCostMnyByProjectId(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<CostDetailVO>> queryMnyBySubjectId(Long sourceId, Long projectId, List<Long> subjectIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<CostDetailVO>> queryDetailByProjectId(Long sourceId, Long projectId, List<Long> subjectIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Returns an error response even for the monthly cost map, never an empty map.
     */
    @Override
    public CommonResponse<Map<String, BigDecimal>> getCostMonth(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
