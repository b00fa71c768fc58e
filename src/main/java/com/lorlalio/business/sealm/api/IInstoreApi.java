package com.lorlalio.business.sealm.api;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 印章管理接口
 */
@FeignClient(name = "ejc-sealm-web", url = "${common.env.feign-client-url}", path = "ejc-sealm-web")
public interface IInstoreApi {

    /**
     * The user id of the keeper of the seal yzbh.
     */
    @GetMapping("/api/instore/selcetYzBgr")
    CommonResponse<Long> selcetYzBgr(@RequestParam("yzbh") String yzbh);
}
