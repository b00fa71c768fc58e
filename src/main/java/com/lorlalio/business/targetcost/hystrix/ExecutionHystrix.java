/*
 * Implements IExecutionApi so that each method returns CommonResponse.error with one fixed message
 * and ignores its arguments. No aggregation push, deletion, control check or contract-amount query
 * happens through it. The String, JSONObject, ParamsCheckVO and BigDecimal result types never
 * carry a value from here.
 */
package com.lorlalio.business.targetcost.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ExecutionHystrix implements IExecutionApi {
    @Override
    public CommonResponse<String> aggPush(ExecutionVO executionVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> aggDel(List<TotalExecutionVO> totalExecutionVOList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> ctrlJson(ExecutionVO executionVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ParamsCheckVO> ctrlCheckVO(ExecutionVO executionVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ParamsCheckVO> ctrlCost(CostCtrlVO costCtrlVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BigDecimal> queryTotalContMny(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
