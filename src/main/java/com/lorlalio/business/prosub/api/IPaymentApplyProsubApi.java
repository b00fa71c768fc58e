/*
 * Declares a Feign client for the ejc-prosub-web service that fetches payment-apply records for
 * one org. The base URL comes from the common.env.feign-client-url property, and calls go under
 * the ejc-prosub-web path. PaymentApplyProsubHystrix is set as the fallback.
 */
package com.lorlalio.business.prosub.api;

import com.lorlalio.business.prosub.hystrix.PaymentApplyProsubHystrix;
import com.lorlalio.business.prosub.vo.PaymentApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-prosub-web", url = "${common.env.feign-client-url}", path = "ejc-prosub-web", fallback = PaymentApplyProsubHystrix.class)
public interface IPaymentApplyProsubApi {

    @GetMapping("/api/paymentApplyProsubApi/queryRemindByOrgId")
    CommonResponse<List<PaymentApplyVO>> queryRemindByOrgId(@RequestParam("OrgId") Long OrgId);
}
