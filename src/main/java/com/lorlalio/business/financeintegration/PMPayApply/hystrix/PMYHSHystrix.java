/*
 * Acts as the Feign fallback for IPMYHSApi: listInsert ignores the whole batch and returns an
 * error response with a fixed retry message, so the caller gets no success result for any row.
 */
package com.lorlalio.business.financeintegration.PMPayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.api.IPMYHSApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMYHSVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PMYHSHystrix implements IPMYHSApi {

    @Override
    public CommonResponse<PMYHSVO> listInsert(List<PMYHSVO> yhsvoList) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
