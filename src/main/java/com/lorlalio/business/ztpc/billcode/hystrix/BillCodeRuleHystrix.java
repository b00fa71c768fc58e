/*
 * Implements the bill-code API without doing any work: requests to generate, commit or release a
 * code each get an error response with a fixed message, and a rule lookup gets null. Being a
 * Spring component, it can be injected wherever the interface is needed.
 */
package com.lorlalio.business.ztpc.billcode.hystrix;

import com.lorlalio.business.ztpc.billcode.api.IBillCodeRuleApi;
import com.lorlalio.business.ztpc.billcode.bean.BillCodeApiVO;
import com.lorlalio.business.pub.vo.BillCodeRuleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class BillCodeRuleHystrix implements IBillCodeRuleApi {
    @Override
    public CommonResponse<BillCodeApiVO> generateBillCode(BillCodeApiVO apiVO) {
        return CommonResponse.error("取号失败。");
    }

    @Override
    public CommonResponse commitBillCode(BillCodeApiVO apiVO) {
        return CommonResponse.error("提交号码失败。");
    }

    @Override
    public CommonResponse releaseBillCode(Map<String, Object> generateBillCode) {
        return CommonResponse.error("还号失败。");
    }

    @Override
    public CommonResponse<BillCodeRuleVO> getBillCodeRule(Long projectId, Long categoryId, String ruleType) {
        // Unlike the other methods, this gives null rather than an error response, so callers
        // receive no message.
        return null;
    }
}
