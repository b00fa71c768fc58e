/*
 * Declares a Spring Cloud OpenFeign client for the duty endpoints of the ejc-targetcost-web
 * service. It sends HTTP POSTs to the base URL in the common.env.feign-client-url property, under
 * the path ejc-targetcost-web. Spring builds the implementation at runtime, and every answer comes
 * wrapped in CommonResponse. DutyHystrix is named as the fallback for failed calls. Scalar
 * arguments travel as query parameters, and the id lists go in the JSON request body.
 */
package com.lorlalio.business.targetcost.api;

import com.lorlalio.business.targetcost.hystrix.DutyHystrix;
import com.lorlalio.business.targetcost.vo.DutyDetailItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-targetcost-web", url = "${common.env.feign-client-url}", path = "ejc-targetcost-web", fallback = DutyHystrix.class)
public interface IDutyApi {

    /**
     * Sends no parameters, and the result is a list of loosely typed rows, one map per row.
     */
    @PostMapping("/api/duty/queryDuty")
    CommonResponse<List<Map<String,Object>>> queryDuty();

    /**
     * 查询档案：劳务分包档案(1),专业分包档案(2),物料档案(3),设备档案(4),成本科目(5)
     */
    @PostMapping("/api/duty/queryDoc")
    CommonResponse<Map<Long, BigDecimal>> queryDoc(@RequestParam("projectId") Long projectId);

    /**
     * 查询档案：对应的前期策划类型的总价换算为预算
     */
    @PostMapping("/api/duty/querySumPreTypeAmount")
    CommonResponse<Map<Long, BigDecimal>> querySumPreTypeAmount(@RequestParam("projectId") Long projectId);

    @PostMapping("/api/duty/queryDocDutyDetailItem")
    CommonResponse<Map<Long, DutyDetailItemVO>> queryDocDutyDetailItem(@RequestParam("projectId") Long projectId, @RequestParam("docType") Integer docType);

    /**
     * projectId and docType go in the query string and docIds in the body, and the result map is
     * keyed by Long ids.
     */
    @PostMapping("/api/duty/queryPriceByDocIds")
    CommonResponse<Map<Long, BigDecimal>> queryPriceByDocIds(@RequestParam("projectId") Long projectId, @RequestParam("docType") Integer docType, @RequestBody List<Long> docIds);

    @PostMapping("/api/duty/queryPriceByRentDocIds")
    CommonResponse<Map<Long, BigDecimal>> queryPriceByRentDocIds(@RequestParam("projectId") Long projectId, @RequestParam("docType") Integer docType, @RequestBody List<Long> docIds);

    /**
     * Whether the project has a cost duty (target cost) in force.
     */
    @PostMapping("/api/duty/queryDutyByProjectId")
    CommonResponse<Boolean> queryDutyByProjectId(@RequestParam("projectId") Long projectId);
}
