package com.lorlalio.business.outrmat.api;

import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The rent-out side of the auxiliary materials centre as the project rmat service calls it: its
 * order API (OutRmatOrderApi) and the supplier sign write-back of a rent-out bill by its type name.
 */
@FeignClient(contextId = "outRmatApi", name = "ejc-assistrmat-web", url = "${common.env.feign-client-url}", path = "ejc-assistrmat-web")
public interface IOutRmatApi {

    @PostMapping("/api/OutRmatOrder/saveOrder")
    CommonResponse<String> saveOrder(@RequestBody OutRmatOrderVO saveOrUpdateVO);

    @PostMapping("/api/OutRmatOrder/deleteOrder")
    CommonResponse<String> deleteOrder(@RequestBody OutRmatOrderVO saveOrUpdateVO);

    @PostMapping("/api/outRmat/updateBillSupSignSyncInfo")
    CommonResponse<String> updateBillSupSignSyncInfo(@RequestBody Map<String, String> map, @RequestParam("type") String type);
}
