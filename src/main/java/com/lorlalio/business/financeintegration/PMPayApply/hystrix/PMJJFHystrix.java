/*
 * Acts as the Feign fallback for IPMJJFApi. Both methods ignore their arguments and return an
 * error response with the same fixed retry message. As a result, getDetailByProjectId yields an
 * error in place of a detail list for any projectId.
 */
package com.lorlalio.business.financeintegration.PMPayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.api.IPMJJFApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMJJFVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassName PMJJFHystrix
 */
@Component
public class PMJJFHystrix implements IPMJJFApi {

    @Override
    public CommonResponse<PMJJFVO> updateFlag(PMJJFVO pmzzcrkdvo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<PMJJFVO>> getDetailByProjectId(Long projectId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
