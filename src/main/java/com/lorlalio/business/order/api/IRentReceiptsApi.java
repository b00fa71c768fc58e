package com.lorlalio.business.order.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.order.hystrix.RentReceiptsHystrix;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The rent receipts service of the project side: it takes in the bills of equipment rented out to a
 * project (order, start bill, settlement), drops them, and follows the ledger's equipment states.
 * Its path is chosen in the style of IReceiptsApi.
 */
@FeignClient(contextId = "rentReceiptsApi", name = "ejc-proequipment-web", url = "${common.env.feign-client-url}", path = "ejc-proequipment-web", fallback = RentReceiptsHystrix.class)
public interface IRentReceiptsApi {

    @PostMapping("/api/rentReceipts/receiptsSync")
    CommonResponse<String> receiptsSync(@RequestBody JSONObject json, @RequestParam("type") String type);

    @PostMapping("/api/rentReceipts/delReceipts")
    CommonResponse<String> delReceipts(@RequestParam("id") Long id, @RequestParam("type") String type);

    @PostMapping("/api/rentReceipts/updateEquipmentState")
    CommonResponse<String> updateEquipmentState(@RequestBody JSONArray equipments, @RequestParam("delFlag") Boolean delFlag);
}
