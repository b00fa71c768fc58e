/*
 * Fallback bean for ITotalExecutionApi, named in that client's fallback attribute. Each of its
 * methods ignores its argument and returns the same error CommonResponse, so a failed call reaches
 * callers as an error result.
 */
package com.lorlalio.business.targetcost.hystrix;

import com.lorlalio.business.targetcost.api.ITotalExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class TotalExecutionHystrix implements ITotalExecutionApi {

    @Override
    public CommonResponse<String> aggPush(ExecutionVO executionVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> push(TotalExecutionVO totalExecutionVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> aggDel(Long billId) {
        // Nothing is deleted for billId here; the caller sees only the error.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
