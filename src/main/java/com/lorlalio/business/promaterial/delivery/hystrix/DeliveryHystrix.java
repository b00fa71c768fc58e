/*
 * Answers each of the three IDeliveryApi queries with an error response that carries no data and a
 * network-failure message, without calling any service. A caller must check isSuccess instead of
 * expecting a DeliveryVO.
 */
package com.lorlalio.business.promaterial.delivery.hystrix;

import com.lorlalio.business.promaterial.delivery.api.IDeliveryApi;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class DeliveryHystrix implements IDeliveryApi {

    @Override
    public CommonResponse<DeliveryVO> queryDeliveryByDetailId(Long detailId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<DeliveryVO> queryConcreteDeliveryByDetailId(Long detailId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<DeliveryVO> queryConcreteCheckByDetailId(Long detailId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
