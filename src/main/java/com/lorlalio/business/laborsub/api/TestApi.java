/*
 * Feign client for the ejc-laborsub-web service that fetches the child records of a parent id,
 * with a fallback class answering failed calls.
 */
package com.lorlalio.business.laborsub.api;

import com.lorlalio.business.laborsub.hystrix.TestInterfaceHystrix;
import com.lorlalio.business.laborsub.vo.TestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from common.env.feign-client-url and every path gets the ejc-laborsub-web
 * prefix before the mapping below.
 */
@FeignClient(name = "ejc-laborsub-web", url = "${common.env.feign-client-url}", path = "ejc-laborsub-web", fallback = TestInterfaceHystrix.class)
public interface TestApi {

    /**
     * 根据父节点ID查询子节点列表
     *
     * @param pid 父节点ID
     * @return 子节点信息
     */
    @GetMapping("/api/testapi/queryListByPid")
    CommonResponse<List<TestVO>> queryListByPid(@RequestParam("pid") Long pid);
}
