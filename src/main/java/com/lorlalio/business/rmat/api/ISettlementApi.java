/*
 * Declares a second Feign client on the same remote service, under its own contextId so that both
 * client beans can coexist. It calls the same settlement endpoint as IRmatContractApi but reads
 * the result as SettlementVO. If circuit breaking is enabled, a failed call goes to
 * SettlementHystrix instead.
 */
package com.lorlalio.business.rmat.api;

import com.lorlalio.business.rmat.hystrix.SettlementHystrix;
import com.lorlalio.business.rmat.vo.SettlementVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 周转材料结算API（项目周转材服务 ejc-prormat-web 的结算单）
 */
@FeignClient(name = "ejc-prormat-web", contextId = "rmatSettlementApi", url = "${common.env.feign-client-url}", path = "ejc-prormat-web", fallback = SettlementHystrix.class)
public interface ISettlementApi {

    @GetMapping("/api/rmatContract/getRentSettlementById")
    CommonResponse<SettlementVO> getRentSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);
}
