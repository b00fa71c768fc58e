/*
 * Acts as the Feign fallback registered on IPMPayApplyApi and runs in place of a failed remote
 * call. Every method discards its argument and returns an error response with one fixed retry
 * message. Callers must therefore inspect the response rather than assume that take effect,
 * abandon, write-off or the daily query ran.
 */
package com.lorlalio.business.financeintegration.PMPayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.api.IPMPayApplyApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class PMPayApplyHystrix implements IPMPayApplyApi {

    @Override
    public CommonResponse<PMPayApplyVO> takeEffect(PMPayApplyVO pmPayApplyVOVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<PMPayApplyVO> abandonOrClose(PMPayApplyVO pmPayApplyVOVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<PMPayApplyVO> writeOff(PMPayApplyVO pmPayApplyVOVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> dailyFinanceInfo(String dateStr) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
