package com.lorlalio.business.op.api;

import com.lorlalio.business.op.hystrix.ApplyHystrix;
import com.lorlalio.business.op.vo.ApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The OP service's apply bills: a bill of another service is pushed to it. No part holds the
 * service, so calls are answered by ApplyHystrix.
 */
@FeignClient(name = "ejc-op-web", url = "${common.env.feign-client-url}", path = "ejc-op-web", fallback = ApplyHystrix.class)
public interface IApplyApi {

    @PostMapping("/api/apply/push")
    CommonResponse<ApplyVO> push(@RequestBody ApplyVO applyVO);
}
