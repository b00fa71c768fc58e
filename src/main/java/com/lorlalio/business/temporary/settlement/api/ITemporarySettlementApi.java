/*
 * Feign client through which other code asks the equipment service for a project's temporary
 * settlement amount; when the remote call fails, TemporarySettlementHystrix answers with an error
 * response instead.
 */
package com.lorlalio.business.temporary.settlement.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.temporary.settlement.hystrix.TemporarySettlementHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The temporary equipment settlements of a project, of the equipment service (ejc-proequipment-web).
 */
@FeignClient(contextId = "temporarySettlementApi", name = "ejc-proequipment-web", url = "${common.env.feign-client-url}", path = "ejc-proequipment-web", fallback = TemporarySettlementHystrix.class)
public interface ITemporarySettlementApi {

    /**
     * Served in this program by TemporarySettlementApi.queryTemporarySettlementMny, whose data
     * holds settleTaxMny, the project's summed tax-inclusive amount.
     */
    @GetMapping("/api/temporarySettlement/queryTemporarySettlementMny")
    CommonResponse<JSONObject> queryTemporarySettlementMny(@RequestParam("projectId") Long projectId);
}
