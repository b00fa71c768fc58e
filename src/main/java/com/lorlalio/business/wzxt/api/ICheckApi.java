/*
 * Calls a remote check service through a declarative HTTP client: GET methods send query
 * parameters, POST methods send an InstoreVO list as the body, and every reply is wrapped in
 * CommonResponse.
 */
package com.lorlalio.business.wzxt.api;

import com.lorlalio.business.wzxt.hystrix.CheckHystrix;
import com.lorlalio.business.wzxt.vo.CheckRestVO;
import com.lorlalio.business.wzxt.vo.InstoreVO;
import com.lorlalio.business.wzxt.vo.MaterialInRefVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property and the path prefix is fixed;
 * when a call fails and fallback support is enabled, the framework answers from CheckHystrix
 * instead.
 */
@FeignClient(name="cscec5b-wzxt-web", url= "${common.env.feign-client-url}",path ="cscec5b-wzxt-web",fallback = CheckHystrix.class)
public interface ICheckApi {

    /**
     * Because of required=false, callers may pass null for projectSourceId.
     */
    @GetMapping(value = "/api/check/queryCheckRef")
    CommonResponse<CheckRestVO> queryCheckRef(@RequestParam(value = "projectSourceId", required = false) String projectSourceId);

    @PostMapping(value = "/api/check/updateUseState")
    CommonResponse<Boolean> updateUseState(@RequestBody List<InstoreVO> instoreVOList);

    @PostMapping(value = "/api/check/updateInstoreNum")
    CommonResponse<Boolean> updateInstoreNum(@RequestBody List<InstoreVO> instoreVOList);

    /**
     * Unlike queryCheckRef, projectId has no required=false, so it is a required parameter by
     * default.
     */
    @GetMapping(value = "/api/check/queryInMaterial")
    CommonResponse<List<MaterialInRefVO>> queryInMaterial(@RequestParam Long projectId);
}
