/*
 * Feign client that asks the data-exchange service for the company and department path of a
 * project, returned as one string. The project is identified by its code, its key or both, and
 * CorpDeptPathHystrix answers on failure.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hystrix.CorpDeptPathHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 项目所属公司部门路径（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CorpDeptPathHystrix.class)
public interface ICorpDeptPathApi {

    /**
     * Both parameters are optional. A call with both null goes out with no query parameters, and
     * the remote side decides what that returns.
     */
    @GetMapping(value = "/api/queryProjectPath")
    CommonResponse<String> queryProjectPath(@RequestParam(value = "projectcode", required = false) String projectcode,
        @RequestParam(value = "pkproject", required = false) String pkproject);
}
