/*
 * Acts as the fallback for the cost share client: looking up a share bill returns an error
 * CommonResponse with a network-failure message instead of data.
 */
package com.lorlalio.business.procost.hystrix;

import com.lorlalio.business.procost.api.ICostShareApi;
import com.lorlalio.business.procost.vo.ShareVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * @ClassName CostShareHystrix
 * @Description 分摊单熔断方法
 */
@Component
public class CostShareHystrix implements ICostShareApi {
    @Override
    public CommonResponse<ShareVO> getByBillId(Long billId) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
