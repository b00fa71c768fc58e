package com.lorlalio.business.integration.hystrix;

import com.lorlalio.business.integration.api.IYSVoucherApi;
import com.lorlalio.business.integration.vo.YSVoucherInfo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * This is the fallback for IYSVoucherApi, so it must stay a Spring bean for Feign to resolve it.
 * Each method returns an error response without any remote call.
 */
@Component
public class VoucherHystrix implements IYSVoucherApi {

    @Override
    public CommonResponse<YSVoucherInfo> save(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<String, Object>> queryVouchers(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse del(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
