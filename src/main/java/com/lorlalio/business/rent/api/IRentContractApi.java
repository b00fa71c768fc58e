/*
 * Feign client for rent contracts on the remote proequipmentcorp service; contextId keeps it apart
 * from IRentPlanApi, which names the same service, and RentContractHystrix answers calls that
 * fail.
 */
package com.lorlalio.business.rent.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.hystrix.RentContractHystrix;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 租赁合同API (ejc-proequipmentcorp-web, whose rent contracts answer queryContractByTargetResultId; the
 * other two paths no part serves: the fallback answers them)
 */
@FeignClient(contextId = "rentContractApi", name = "ejc-proequipmentcorp-web", url = "${common.env.feign-client-url}", path = "ejc-proequipmentcorp-web", fallback = RentContractHystrix.class)
public interface IRentContractApi {

    /**
     * Sends the ids as a repeated targetResultIdList query parameter and gets back the matching
     * SignContractVo rows.
     */
    @GetMapping("/api/rentContract/queryContractByTargetResultId")
    CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam("targetResultIdList") List<String> targetResultIdList);

    /**
     * The contract travels as a JSON body while type goes in the query string, so a caller must
     * supply both.
     */
    @PostMapping("/api/rentContract/contractSync")
    CommonResponse<String> contractSync(@RequestBody JSONObject json, @RequestParam("type") String type);

    /**
     * Both id and type go as query parameters on a POST that has no body.
     */
    @PostMapping("/api/rentContract/delContract")
    CommonResponse<String> delContract(@RequestParam("id") Long id, @RequestParam("type") String type);
}
