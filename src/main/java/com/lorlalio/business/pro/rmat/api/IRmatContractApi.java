package com.lorlalio.business.pro.rmat.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The project rmat service's receipt of the contracts that the rent-out side signs with a project
 * (its /api/prormat/contractSync and /delContract), by the bill's type name.
 */
@FeignClient(contextId = "rmatContractApi", name = "ejc-prormat-web", url = "${common.env.feign-client-url}", path = "ejc-prormat-web")
public interface IRmatContractApi {

    @PostMapping("/api/prormat/contractSync")
    CommonResponse<String> contractSync(@RequestBody JSONObject json, @RequestParam("type") String type);

    @PostMapping("/api/prormat/delContract")
    CommonResponse<String> delContract(@RequestParam("id") Long id, @RequestParam("type") String type);
}
