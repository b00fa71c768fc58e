/*
 * Feign client for 零星用工单 sync calls. Paths lie under /api/oddsync behind the cscec5b-sync-web
 * prefix of common.env.feign-client-url, and OddSynvHystrix answers when a call fails.
 */
package com.lorlalio.business.sync.api;

import com.lorlalio.business.sync.hystrix.OddSynvHystrix;
import com.lorlalio.business.sync.vo.OddSyncVo;
import com.lorlalio.business.sync.vo.OddVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 零星用工单同步（cscec5b-sync-web）。No part holds its controller, so the mappings follow
 * IGrapSyncApi's style and the calls answer from OddSynvHystrix.
 */
@FeignClient(name = "cscec5b-sync-web", url = "${common.env.feign-client-url}", path = "cscec5b-sync-web", fallback = OddSynvHystrix.class)
public interface IOddSyncApi {

    /**
     * Posts the whole bill with its lines as JSON, and a bill comes back in the response.
     */
    @PostMapping("/api/oddsync/syncOdd")
    CommonResponse<OddVO> syncOdd(@RequestBody OddVO entity);

    @GetMapping("/api/oddsync/syncFlag")
    CommonResponse<Boolean> syncFlag(@RequestParam("id") Long id);

    /**
     * The query key here is oddId, not id as in syncFlag, and each name must match what the server
     * reads.
     */
    @GetMapping("/api/oddsync/delSync")
    CommonResponse<Boolean> delSync(@RequestParam("oddId") Long oddId);

    /**
     * Takes only a day count, sent as the query parameter day.
     */
    @GetMapping("/api/oddsync/updateStatus")
    CommonResponse<OddSyncVo> updateStatus(@RequestParam("day") Integer day);

    /**
     * Sends the same body as syncOdd, but only a String comes back.
     */
    @PostMapping("/api/oddsync/syncOddImport")
    CommonResponse<String> syncOddImport(@RequestBody OddVO entity);

    @PostMapping("/api/oddsync/nameContain")
    CommonResponse<String> nameContain(@RequestBody OddVO entity);

    /**
     * Sends two string keys, as in ?pkContract=A&pkAmountlist=B.
     */
    @GetMapping("/api/oddsync/codeContain")
    CommonResponse<String> codeContain(@RequestParam("pkContract") String pkContract, @RequestParam("pkAmountlist") String pkAmountlist);
}
