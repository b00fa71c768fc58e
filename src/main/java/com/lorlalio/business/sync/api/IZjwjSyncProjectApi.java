package com.lorlalio.business.sync.api;

import com.lorlalio.business.sync.hystrix.ZjwjSyncProjectHystrix;
import com.lorlalio.business.sync.vo.SyncProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 项目同步API of the cscec5b-sync-web service. When a call fails, ZjwjSyncProjectHystrix answers.
 */
@FeignClient(name = "cscec5b-sync-web", url = "${common.env.feign-client-url}", path = "cscec5b-sync-web", fallback = ZjwjSyncProjectHystrix.class)
public interface IZjwjSyncProjectApi {

    /**
     * 查询上次项目同步时间
     */
    @GetMapping("/api/zjwjsync/queryLastProjSyncTime")
    CommonResponse<Date> queryLastProjSyncTime(@RequestParam("params") String params);

    /**
     * 同步项目列表
     */
    @PostMapping("/api/zjwjsync/syncProjectList")
    CommonResponse<String> syncProjectList(@RequestBody List<SyncProjectRegisterVO> projectRegisterVOS);
}
