package com.lorlalio.business.supervision.api;

import com.lorlalio.business.supervision.hystrix.SupervisionHystrix;
import com.lorlalio.business.supervision.vo.SupervisionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 督办 Feign client (ejc-task-web)。调用失败时由 SupervisionHystrix 返回错误响应。
 */
@FeignClient(name = "ejc-task-web", url = "${common.env.feign-client-url}", path = "ejc-task-web", fallback = SupervisionHystrix.class)
public interface ISupervisionApi {

    //查询组织下处理中的督办任务
    @RequestMapping(value = "/api/supervision/queryRunningList", method = RequestMethod.GET)
    CommonResponse<List<SupervisionVO>> queryRunningList(@RequestParam("orgId") Long orgId,
                                                         @RequestParam(value = "searchText", required = false) String searchText);
}
