/*
 * Supplies the Feign client's fallback: each method ignores its argument and returns an error
 * CommonResponse with the same Chinese "server hiccup, please retry" message. It is a Spring bean
 * via @Component, which lets OpenFeign find it in the context.
 */
package com.lorlalio.business.financeintegration.ZzyjTradePayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.business.financeintegration.ZzyjTradePayApply.api.IZzyjTradePayApplyApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ZzyjTradePayApplyHystrix implements IZzyjTradePayApplyApi {
    @Override
    public CommonResponse<PMPayApplyVO> takeEffect(PMPayApplyVO param) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<PMPayApplyVO> abandonOrClose(PMPayApplyVO param) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<PMPayApplyVO> writeOff(PMPayApplyVO param) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * Returns an error instead of an empty list, so a failed daily query is not mistaken for a day
     * with no records.
     */
    @Override
    public CommonResponse<List<Map<String, Object>>> dailyFinanceInfo(String param) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
