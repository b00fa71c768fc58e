/*
 * Feign client that posts one interface-log record, a KingdeeInterfaceLogDTO, to the
 * ejc-kingdeelog-web service as a JSON request body.
 */
package com.lorlalio.business.kingdeelog.api;

import com.lorlalio.business.kingdeelog.dto.KingdeeInterfaceLogDTO;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 金蝶接口日志API
 */
@FeignClient(name = "ejc-kingdeelog-web", url = "${common.env.feign-client-url}", path = "ejc-kingdeelog-web")
public interface IKingdeeInterfaceLogApi {

    /**
     * The response body is untyped. No fallback is declared, so a failed call throws to the caller
     * instead of being ignored.
     */
    @PostMapping("/api/kingdeeInterfaceLog/saveKingdeeLog")
    CommonResponse<Object> saveKingdeeLog(@RequestBody KingdeeInterfaceLogDTO kingdeeInterfaceLogDTO);
}
