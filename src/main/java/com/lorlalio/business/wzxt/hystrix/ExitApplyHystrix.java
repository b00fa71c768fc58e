/*
 * Spring component implementing IExitApplyApi whose confirmResult does no confirmation and answers
 * every call with a fixed error response.
 */
package com.lorlalio.business.wzxt.hystrix;

import com.lorlalio.business.wzxt.api.IExitApplyApi;
import com.lorlalio.business.wzxt.vo.ExitApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ExitApplyHystrix implements IExitApplyApi {

    @Override
    public CommonResponse<Boolean> confirmResult(List<ExitApplyVO> instoreVOList) {
        // The list is never read, so null, empty or populated input gets the same error.
        return CommonResponse.error("网络问题， 操作失败。");
    }
}
