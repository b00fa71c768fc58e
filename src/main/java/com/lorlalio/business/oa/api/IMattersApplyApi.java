package com.lorlalio.business.oa.api;

import com.lorlalio.business.oa.hystrix.MattersApplyHystrix;
import com.lorlalio.business.oa.vo.MattersApplyApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Marks matters applications as used or unused by a bill (MattersApplyApiVO.useBy); the oa service
 * that answers it is not in the program, so calls fall back to MattersApplyHystrix.
 */
@FeignClient(name = "ejc-oa-web", url = "${common.env.feign-client-url}", path = "ejc-oa-web", fallback = MattersApplyHystrix.class)
public interface IMattersApplyApi {

    @PostMapping("/api/mattersApply/updMattersApplyUseBy")
    CommonResponse<String> updMattersApplyUseBy(@RequestBody MattersApplyApiVO mattersApplyApiVO);
}
