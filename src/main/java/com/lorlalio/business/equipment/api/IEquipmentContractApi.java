/*
 * Declares a Spring Cloud OpenFeign client for the ejc-equipment-web service. The base URL comes
 * from the common.env.feign-client-url property, and every path sits under the ejc-equipment-web
 * prefix. Each method becomes an HTTP call whose reply is wrapped in CommonResponse. GET methods
 * send their arguments as query parameters, and POST methods send a JSON body.
 */
package com.lorlalio.business.equipment.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.equipment.vo.RentUseRecordVO;
import com.lorlalio.framework.core.response.QueryParam;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 设备合同API
 */
@FeignClient(name = "ejc-equipment-web", url = "${common.env.feign-client-url}", path = "ejc-equipment-web")
public interface IEquipmentContractApi {

    /**
     * The update calls are GET requests whose ids and amounts travel as query parameters; each
     * reply's payload is typed only as Object.
     */
    @GetMapping("/api/equipmentContract/updatePurchaseSettleSumApplyMny")
    CommonResponse<Object> updatePurchaseSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    /**
     * Same shape as the purchase call above, aimed at the rent-settlement endpoint.
     */
    @GetMapping("/api/equipmentContract/updateRentSettleSumApplyMny")
    CommonResponse<Object> updateRentSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    /**
     * Returns a single BigDecimal for one project; the rent variant below takes the same projectId
     * parameter.
     */
    @GetMapping("/api/equipmentContract/fetchSjzcjePurchase")
    CommonResponse<BigDecimal> fetchSjzcjePurchase(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/equipmentContract/fetchSjzcjeRent")
    CommonResponse<BigDecimal> fetchSjzcjeRent(@RequestParam("projectId") Long projectId);

    /**
     * POSTs the QueryParam as JSON. The result arrives as an untyped JSONObject, so callers read
     * its keys by name.
     */
    @PostMapping("/api/equipmentContract/getContractSettle")
    CommonResponse<JSONObject> getContractSettle(@RequestBody QueryParam param);

    /**
     * Same QueryParam-in, JSONObject-out contract as getContractSettle.
     */
    @PostMapping("/api/equipmentContract/getRentSettle")
    CommonResponse<JSONObject> getRentSettle(@RequestBody QueryParam param);

    @GetMapping("/api/equipmentContract/getEquipment")
    CommonResponse<List<EquipmentReportVo>> getEquipment(@RequestParam("projectId") Long projectId);

    /**
     * lastDay goes out as an Integer query parameter beside the project id.
     */
    @GetMapping("/api/equipmentContract/getMonthEquipmentMny")
    CommonResponse<List<EquipmentReportVo>> getMonthEquipmentMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay);

    /**
     * Takes two separate amounts, payMny and prepayMny, both sent as query parameters.
     */
    @GetMapping("/api/equipmentContract/updatePurchaseContractSumPayMny")
    CommonResponse<Object> updatePurchaseContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny, @RequestParam("prepayMny") BigDecimal prepayMny);

    @GetMapping("/api/equipmentContract/updatePurchaseSettleSumPayMny")
    CommonResponse<Object> updatePurchaseSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    @GetMapping("/api/equipmentContract/updateRentContractSumPayMny")
    CommonResponse<Object> updateRentContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny, @RequestParam("prepayMny") BigDecimal prepayMny);

    @GetMapping("/api/equipmentContract/updateRentSettleSumPayMny")
    CommonResponse<Object> updateRentSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny);

    /**
     * POSTs the list as a JSON array body; the reply payload is a String.
     */
    @PostMapping("/api/equipmentContract/updateRentUseRecordSporadicUseFlag")
    CommonResponse<String> updateRentUseRecordSporadicUseFlag(@RequestBody List<RentUseRecordVO> delList);

    /**
     * Same QueryParam-in, JSONObject-out contract as getContractSettle.
     */
    @PostMapping("/api/equipmentContract/getContract")
    CommonResponse<JSONObject> getContract(@RequestBody QueryParam queryParam);
}
