/*
 * Declares a Feign client on the same service for batch writes of several document kinds. Each
 * method posts a list as the request body to its own endpoint. Save calls return one VO-typed
 * response for the whole list. Delete calls take source IDs and answer with a Boolean. A failed
 * call falls back to PMZZCRKDHystrix.
 */
package com.lorlalio.business.financeintegration.PMPayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.hystrix.PMZZCRKDHystrix;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMZZCCZDVO;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMZZCDBDVO;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMZZCRKDVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @ClassName IPMZZCRKDApi
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMZZCRKDHystrix.class)
public interface IPMZZCRKDApi {

    @PostMapping("/api/PMZzcrkd/saveOrUpdate")
    CommonResponse<PMZZCRKDVO> saveOrUpdate(@RequestBody List<PMZZCRKDVO> inputVo);

    @PostMapping("/api/PMZzcrkd/delete")
    CommonResponse<Boolean> delete(@RequestBody List<String> sourceIds);


    /**
     * Uses the /api/PMZzcdbd prefix, and this interface has no matching delete call for that type.
     */
    @PostMapping("/api/PMZzcdbd/saveDbd")
    CommonResponse<PMZZCDBDVO> saveDbd(@RequestBody List<PMZZCDBDVO> inputVo);

    @PostMapping("/api/PMZzcczd/saveCzd")
    CommonResponse<PMZZCCZDVO> saveCzd(@RequestBody List<PMZZCCZDVO> inputVo);

    @PostMapping("/api/PMZzcczd/deleteCzd")
    CommonResponse<Boolean> deleteCzd(@RequestBody List<String> sourceIds);
}
