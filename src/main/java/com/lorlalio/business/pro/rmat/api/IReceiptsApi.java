package com.lorlalio.business.pro.rmat.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The project rmat service's receipt of bills that the rent-out side hands on (its
 * /api/prormat/receiptsSync and /delReceipts), by the bill's ReceiptsEnum name.
 */
@FeignClient(contextId = "receiptsApi", name = "ejc-prormat-web", url = "${common.env.feign-client-url}", path = "ejc-prormat-web")
public interface IReceiptsApi {

    @PostMapping("/api/prormat/receiptsSync")
    CommonResponse<String> receiptsSync(@RequestBody JSONObject json, @RequestParam("type") String type);

    @PostMapping("/api/prormat/delReceipts")
    CommonResponse<String> delReceipts(@RequestParam("id") Long id, @RequestParam("type") String type);
}
