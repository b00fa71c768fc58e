/*
 * Spring component implementing the rent price contract summary API, whose single lookup skips any
 * price query and hands back a fixed error response telling the caller to retry.
 */
package com.lorlalio.business.pricelib.hystrix;

import com.lorlalio.business.pricelib.api.IRentPriceContractCollectApi;
import com.lorlalio.business.pricelib.vo.RentPriceContractCollectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 租赁定价合同汇总接口的熔断降级实现
 */
@Component
public class RentPriceContractCollectHystrix implements IRentPriceContractCollectApi {
    /**
     * 根据合同ID查询定价（降级时直接返回错误）
     *
     * @param docIds 合同ID列表
     * @param rentType 租赁类型
     * @return 错误响应
     */
    @Override
    public CommonResponse<List<RentPriceContractCollectVO>> getPriceContractByDocIds(List<Long> docIds, Integer rentType) {
        // Neither argument is read, so null, empty or unknown IDs all get this same error; callers
        // must check the response for failure rather than expect an empty list.
        return CommonResponse.error("服务器开小差了，请重试！");
    }

}
