/*
 * Serves as the Feign fallback for ITargetCostFinishApi. Each report query ignores its arguments
 * and returns an error CommonResponse with a fixed network-failure message instead of data, so
 * callers must check the response before reading a list.
 */
package com.lorlalio.business.targetcost.hystrix;

import com.lorlalio.business.targetcost.api.ITargetCostFinishApi;
import com.lorlalio.business.targetcost.vo.CostReportVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassName：TargetCostFinishHystrix
 * @Description: 目标总控完成报表hystrix
 **/
@Component
public class TargetCostFinishHystrix implements ITargetCostFinishApi {

    @Override
    public CommonResponse<List<CostReportVO>> costReportQueryNew(Long projectId, String endDate, String beginPeriod) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
    @Override
    public CommonResponse<List<CostReportVO>> costReportQuery(Long projectId, String endDate, String beginPeriod) {
        return CommonResponse.error("网络问题， 查询失败。");
    }


}
