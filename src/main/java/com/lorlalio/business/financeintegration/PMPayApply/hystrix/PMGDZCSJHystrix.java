/*
 * Acts as the Feign fallback for IPMGDZCSJApi: updateFlag ignores its argument and returns an
 * error response with a fixed retry message, without contacting the service.
 */
package com.lorlalio.business.financeintegration.PMPayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.api.IPMGDZCSJApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMGDZCSJUPVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * @ClassName PMGDZCSJHystrix
 */
@Component
public class PMGDZCSJHystrix implements IPMGDZCSJApi {

    @Override
    public CommonResponse<Boolean> updateFlag(PMGDZCSJUPVO pmgdzcsjupvo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
