/*
 * Feign client that fetches projects from the data-exchange service, selected by a ts value and
 * optionally limited to one company. NcProjectHystrix answers when the remote call fails.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hystrix.NcProjectHystrix;
import com.lorlalio.business.dataexchange.vo.Project;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC项目（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = NcProjectHystrix.class)
public interface IProjectApi {

    /**
     * ts is declared required and pkCorp is optional. Feign leaves pkCorp out of the query when it
     * is null.
     */
    @GetMapping(value = "/api/project/list")
    CommonResponse<List<Project>> queryProjectByTs(@RequestParam(value = "ts") String ts,
        @RequestParam(value = "pkCorp", required = false) String pkCorp);
}
