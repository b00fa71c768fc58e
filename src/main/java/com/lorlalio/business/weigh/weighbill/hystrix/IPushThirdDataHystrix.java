/*
 * Spring component implementing IPushThirdDataApi that pushes nothing: pushThirdData ignores its
 * argument and always returns an error response.
 */
package com.lorlalio.business.weigh.weighbill.hystrix;

import com.lorlalio.business.weigh.weighbill.api.IPushThirdDataApi;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class IPushThirdDataHystrix implements IPushThirdDataApi {
    @Override
    public CommonResponse<String> pushThirdData(DeliveryThirdVO deliveryThirdVO) {
        // The message reports a network problem and a failed query.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
