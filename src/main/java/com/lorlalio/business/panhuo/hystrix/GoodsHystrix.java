/*
 * Registered as a Spring bean so the Feign client can find it; it answers saveOrUpdate locally
 * without any remote call.
 */
package com.lorlalio.business.panhuo.hystrix;

import com.lorlalio.business.panhuo.api.IGoodsApi;
import com.lorlalio.business.panhuo.vo.GoodsThirdVO;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class GoodsHystrix implements IGoodsApi {

    @Override
    public CommonResponse<GoodsVO> saveOrUpdate(GoodsThirdVO param) {
        // Ignores param and returns an error response with a fixed message and no GoodsVO.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
