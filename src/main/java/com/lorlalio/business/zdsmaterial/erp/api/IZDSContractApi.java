package com.lorlalio.business.zdsmaterial.erp.api;

import com.lorlalio.business.zdsmaterial.erp.hystrix.ZDSContractHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The material contracts of ejc-zdsmaterial-web, as the inquiry cancel of zdstender asks for them:
 * the ids of the contracts that reference an inquiry report.
 */
@FeignClient(name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSContractHystrix.class)
public interface IZDSContractApi {

    @GetMapping(value = "/api/zdsContractApi/getContractByTenderId")
    CommonResponse<List<Long>> getContractByTenderId(@RequestParam("tenderId") Long tenderId);
}
