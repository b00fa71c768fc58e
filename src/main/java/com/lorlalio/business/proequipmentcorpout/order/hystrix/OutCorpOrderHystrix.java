/*
 * Supplies the fallback for IOutCorpOrderApi. Each method ignores the order it is given and
 * returns an error response with a fixed network-failure message, so a failed remote call yields a
 * CommonResponse error rather than an exception.
 */
package com.lorlalio.business.proequipmentcorpout.order.hystrix;

import com.lorlalio.business.proequipmentcorpout.order.api.IOutCorpOrderApi;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.stereotype.Component;

/**
 * It must be a Spring bean for Feign to use it as the fallback.
 */
@Component
public class OutCorpOrderHystrix implements IOutCorpOrderApi {

    @Override
    public CommonResponse<String> saveOrder(OutOrderVO orderVO) {
        return CommonResponse.error("网络问题， 推送设备公司订单失败。");
    }

    @Override
    public CommonResponse<String> updateOrderCloseFlag(OutOrderVO orderVO) {
        return CommonResponse.error("网络问题， 关闭设备公司订单失败。");
    }

    @Override
    public CommonResponse<String> deleteOrder(OutOrderVO orderVO) {
        return CommonResponse.error("网络问题， 删除设备公司订单失败。");
    }
}
