package com.lorlalio.business.equipment.api;

import com.lorlalio.business.equipment.vo.SettlementVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 设备结算API
 */
@FeignClient(name = "ejc-equipment-web", url = "${common.env.feign-client-url}", path = "ejc-equipment-web")
public interface ISettlementApi {

    /** 项目的设备租赁、采购结算金额 */
    @GetMapping("/api/settlement/getSettleMny")
    CommonResponse<List<SettlementVO>> getSettleMny(@RequestParam("projectIds") List<Long> projectIds);

    /** 设备采购合同的结算 */
    @GetMapping("/api/settlement/getPurchaseSettlementById")
    CommonResponse<SettlementVO> getPurchaseSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);

    /** 设备租赁合同的结算 */
    @GetMapping("/api/settlement/getRentSettlementById")
    CommonResponse<SettlementVO> getRentSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId);
}
