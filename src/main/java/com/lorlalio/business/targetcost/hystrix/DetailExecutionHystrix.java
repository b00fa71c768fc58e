/*
 * Fallback for IDetailExecutionApi, registered as a Spring bean so Feign can supply it when the
 * remote push fails.
 */
package com.lorlalio.business.targetcost.hystrix;

import com.lorlalio.business.targetcost.api.IDetailExecutionApi;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DetailExecutionHystrix implements IDetailExecutionApi {

    @Override
    public CommonResponse<String> push(List<DetailExecutionVO> detailVOList) {
        // The list is ignored and nothing is sent or retried; callers must check the error
        // response.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
