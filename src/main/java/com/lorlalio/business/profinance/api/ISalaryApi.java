package com.lorlalio.business.profinance.api;

import com.lorlalio.business.profinance.hystrix.SalaryHystrix;
import com.lorlalio.business.profinance.vo.SalaryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The salary system's client: the salaries a settlement takes in, and the mark of the settlement
 * that took them. No service of the program holds these endpoints, so the fallback answers.
 */
@FeignClient(name = "ejc-profinance-web", contextId = "salaryApi", url = "${common.env.feign-client-url}", path = "ejc-profinance-web", fallback = SalaryHystrix.class)
public interface ISalaryApi {

    @GetMapping("/api/salary/querySalaryList")
    CommonResponse<List<SalaryVO>> querySalaryList(@RequestParam("contractId") Long contractId,
                                                   @RequestParam("settleType") Integer settleType,
                                                   @RequestParam("settleDate") String settleDate);

    @PostMapping("/api/salary/writeSalarySettleId")
    CommonResponse<String> writeSalarySettleId(@RequestBody List<Long> salaryIds, @RequestParam("settleId") String settleId);
}
