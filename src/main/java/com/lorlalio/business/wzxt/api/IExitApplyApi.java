/*
 * Feign client for the same remote service and URL property, used to post exit applications for
 * result confirmation. ExitApplyHystrix is named as its fallback.
 */
package com.lorlalio.business.wzxt.api;

import com.lorlalio.business.wzxt.hystrix.ExitApplyHystrix;
import com.lorlalio.business.wzxt.vo.ExitApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name="cscec5b-wzxt-web", url= "${common.env.feign-client-url}",path ="cscec5b-wzxt-web",fallback = ExitApplyHystrix.class)
public interface IExitApplyApi {

    /**
     * Sends the whole list as the JSON request body and gets back a Boolean wrapped in
     * CommonResponse.
     */
    @PostMapping(value = "/api/exitApply/confirmResult")
    CommonResponse<Boolean> confirmResult(@RequestBody List<ExitApplyVO> instoreVOList);
}
