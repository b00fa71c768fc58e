/*
 * Feign client for total-plan data in the data-exchange service. It has one call for plan headers
 * and one for plan lines, both selected by the same ts value, and TtplanHystrix answers either
 * call on failure.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hystrix.TtplanHystrix;
import com.lorlalio.business.dataexchange.vo.Ttplan;
import com.lorlalio.business.dataexchange.vo.TtplanB;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC总量计划（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = TtplanHystrix.class)
public interface ITtplanApi {

    /**
     * ts is declared required. The headers and the lines come from separate endpoints, so fetching
     * both takes two calls.
     */
    @GetMapping(value = "/api/ttplan/list")
    CommonResponse<List<Ttplan>> queryNCTtPlanlByTs(@RequestParam(value = "ts") String ts);

    /**
     * Returns TtplanB lines, kept apart from the Ttplan headers of the call above.
     */
    @GetMapping(value = "/api/ttplanB/list")
    CommonResponse<List<TtplanB>> queryNCTtPlanDetailByTs(@RequestParam(value = "ts") String ts);
}
