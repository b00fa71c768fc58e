/*
 * Feign client for settlement-bill sync calls. Requests go to the base URL in
 * common.env.feign-client-url plus the cscec5b-sync-web prefix, and CalculateSyncHystrix answers
 * when a call fails.
 */
package com.lorlalio.business.sync.api;

import com.lorlalio.business.sync.hystrix.CalculateSyncHystrix;
import com.lorlalio.business.sync.vo.CalculateVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 结算单同步（cscec5b-sync-web）。No part holds its controller, so the mappings follow
 * IGrapSyncApi's style and the calls answer from CalculateSyncHystrix.
 */
@FeignClient(name = "cscec5b-sync-web", url = "${common.env.feign-client-url}", path = "cscec5b-sync-web", fallback = CalculateSyncHystrix.class)
public interface ICalculateSyncApi {

    /**
     * The list is posted as one JSON array body.
     */
    @PostMapping("/api/calculatesync/sync")
    CommonResponse<String> sync(@RequestBody List<CalculateVO> calculateVOList);

    /**
     * The id is sent as a query parameter on a GET request.
     */
    @GetMapping("/api/calculatesync/delSync")
    CommonResponse<String> delSync(@RequestParam("id") Long id);

    /**
     * Both values are sent as the query keys ts and id, as in
     * .../api/calculatesync/settleFlagSync?ts=...&id=5.
     */
    @GetMapping("/api/calculatesync/settleFlagSync")
    CommonResponse<List<CalculateVO>> settleFlagSync(@RequestParam("ts") String ts, @RequestParam("id") Long id);
}
