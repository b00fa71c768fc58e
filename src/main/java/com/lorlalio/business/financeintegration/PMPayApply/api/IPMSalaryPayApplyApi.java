/*
 * Declares a Feign client that posts a PMSalaryPayApplyVO to one of two endpoints,
 * salaryTakeEffect or salaryAbandonOrClose, on zzyj-financeintegration-web. Both return a
 * PMSalaryPayApplyVO response. The full URL is the common.env.feign-client-url value plus
 * /zzyj-financeintegration-web/api/PMSalaryPayApply/ and the endpoint name. When a call fails and
 * circuit breaking is enabled, PMSalaryPayApplyHystrix answers instead.
 */
package com.lorlalio.business.financeintegration.PMPayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.hystrix.PMSalaryPayApplyHystrix;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMSalaryPayApplyHystrix.class)
public interface IPMSalaryPayApplyApi {

    @PostMapping("/api/PMSalaryPayApply/salaryTakeEffect")
    CommonResponse<PMSalaryPayApplyVO> salaryTakeEffect(@RequestBody PMSalaryPayApplyVO salaryPayApplyVO);

    @PostMapping("/api/PMSalaryPayApply/salaryAbandonOrClose")
    CommonResponse<PMSalaryPayApplyVO> salaryAbandonOrClose(@RequestBody PMSalaryPayApplyVO salaryPayApplyVO);
}
