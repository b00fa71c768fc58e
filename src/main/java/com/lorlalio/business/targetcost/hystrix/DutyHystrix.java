/*
 * Implements IDutyApi so that every method does no work and returns CommonResponse.error with the
 * same network-failure message. No argument is read, so any project id, document type or id list
 * gives the same result. A caller using this bean never receives duty data, prices, amounts or a
 * Boolean, only the error response.
 */
package com.lorlalio.business.targetcost.hystrix;

import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.vo.DutyDetailItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever an IDutyApi implementation is
 * required.
 */
@Component
public class DutyHystrix implements IDutyApi {
    @Override
    public CommonResponse<List<Map<String, Object>>> queryDuty() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, BigDecimal>> queryDoc(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, BigDecimal>> querySumPreTypeAmount(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, DutyDetailItemVO>> queryDocDutyDetailItem(Long projectId, Integer docType) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, BigDecimal>> queryPriceByDocIds(Long projectId, Integer docType, List<Long> docIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, BigDecimal>> queryPriceByRentDocIds(Long projectId, Integer docType, List<Long> docIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> queryDutyByProjectId(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
