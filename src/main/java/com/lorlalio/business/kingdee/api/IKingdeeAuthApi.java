/*
 * Feign client that fetches the ERP login settings from the ejc-kingdee-web service, whose base
 * URL comes from the common.env.feign-client-url property.
 */
package com.lorlalio.business.kingdee.api;

import com.lorlalio.framework.core.response.CommonResponse;

import com.lorlalio.business.kingdee.dto.LoginDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 金蝶登录API
 */
@FeignClient(name = "ejc-kingdee-web", url = "${common.env.feign-client-url}", path = "ejc-kingdee-web")
public interface IKingdeeAuthApi {

    /**
     * No fallback is declared, so a failed call reaches the caller as an exception.
     */
    @GetMapping("/api/kingdeeAuth/getLoginConfig")
    CommonResponse<LoginDTO> getLoginConfig();
}
