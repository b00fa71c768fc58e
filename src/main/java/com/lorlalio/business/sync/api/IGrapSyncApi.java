/*
 * Declarative HTTP client for a remote sync service. OpenFeign generates the implementation and
 * sends each call to the base URL taken from the common.env.feign-client-url property, followed by
 * the fixed path prefix. Calls carry either a JSON body or query parameters, and all of them
 * return a CommonResponse. GrapSyncHystrix answers with error responses when a call falls back.
 */
package com.lorlalio.business.sync.api;

import com.lorlalio.business.sync.hystrix.GrapSyncHystrix;
import com.lorlalio.business.sync.vo.SumGrapVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "cscec5b-sync-web", url = "${common.env.feign-client-url}", path = "cscec5b-sync-web", fallback = GrapSyncHystrix.class)
public interface IGrapSyncApi {

    /**
     * 推送 签证 通知单
     * @param sumGrapVO
     * @return
     */
    @PostMapping(value = "/api/grapsync/syncImg")
    CommonResponse<String> syncImg(@RequestBody SumGrapVO sumGrapVO);

    /**
     * 根据img的id 删除/撤回 通知单
     * @param id
     * @return
     */
    @GetMapping("/api/grapsync/delSyncImg")
    CommonResponse<String> delSyncImg(@RequestParam("id") Long id);

    /**
     * 根据 img的id中字段 ， 判断推送成功与否
     * @param id
     * @return
     */
    @GetMapping(value = "/api/grapsync/getSyncImg")
    CommonResponse<Integer> getSyncImg(@RequestParam("id") Long id);

    /**
     * This returns a raw List with no declared element type, so callers get untyped elements and
     * must convert them themselves.
     */
    @GetMapping("/api/grapsync/getSyncImgList")
    CommonResponse<List> getSyncImgList();

    @GetMapping(value = "/api/grapsync/selectStatus")
    public CommonResponse<List> selectStatus(@RequestParam("day") Integer day);
}
