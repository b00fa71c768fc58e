/*
 * Fallback bean for IPaymentApplyProsubApi. Its single method returns CommonResponse.error with a
 * fixed retry message for any organization id, so callers get a failed response instead of
 * reminder data.
 */
package com.lorlalio.business.prosub.hystrix;

import com.lorlalio.business.prosub.api.IPaymentApplyProsubApi;
import com.lorlalio.business.prosub.vo.PaymentApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class PaymentApplyProsubHystrix implements IPaymentApplyProsubApi {

    @Override
    public CommonResponse<List<PaymentApplyVO>> queryRemindByOrgId(@RequestParam("OrgId") Long OrgId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
