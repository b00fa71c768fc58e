/*
 * Feign client that writes applied amounts back to salary bills in the ejc-labor-web service.
 */
package com.lorlalio.business.labor.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目班组API
 */
@FeignClient(name = "ejc-labor-web", url = "${common.env.feign-client-url}", path = "ejc-labor-web")
public interface IProjectTeamApi {

    /**
     * Posts the map as JSON to the same relative path that ProjectTeamApi.updateAlreadyApplyMny
     * handles. JSON object keys travel as strings and are read back as Long ids.
     */
    @PostMapping("/api/projectTeam/updateAlreadyApplyMny")
    CommonResponse<Object> updateAlreadyApplyMny(@RequestBody Map<Long,BigDecimal> map);
}
