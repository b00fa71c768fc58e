/*
 * Gives fallback results for IWorkReportApi: each method skips the remote call and returns an
 * error CommonResponse with a fixed network-failure message, so callers see an error response, not
 * an exception.
 */
package com.lorlalio.business.market.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.market.api.IWorkReportApi;
import com.lorlalio.business.market.vo.CompletionWorkReportVO;
import com.lorlalio.business.market.vo.WorkReportQueryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Must be a Spring bean for Feign to use it as a fallback.
 */
@Component
public class WorkReportHystrix implements IWorkReportApi {

    @Override
    public CommonResponse<List<CompletionWorkReportVO>> queryCompletionWorkReports(WorkReportQueryVO workReportQueryVO) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<JSONObject> getProjectInfo(Long projectId) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
