package com.lorlalio.business.finance.api;

import com.lorlalio.business.finance.vo.ProjectReimburseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 付款合同API
 */
@FeignClient(name = "ejc-finance-web", url = "${common.env.feign-client-url}", path = "ejc-finance-web")
public interface IPayContractApi {

    /** 项目的工装劳保、水电费报销金额 */
    @GetMapping("/api/payContract/getProjectReimburse")
    CommonResponse<List<ProjectReimburseVO>> getProjectReimburse(@RequestParam("projectIds") List<Long> projectIds);
}
