/*
 * Acts as the fallback for the coordination-set client: if the remote lookup fails,
 * queryCoordinationSet ignores orgId and returns a fixed error response instead of data.
 */
package com.lorlalio.business.wzxt.hystrix;

import com.lorlalio.business.wzxt.api.ICoordinationSetApi;
import com.lorlalio.business.wzxt.vo.CoordinationSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class CoordinationSetHystrix implements ICoordinationSetApi {

    @Override
    public CommonResponse<CoordinationSetVO> queryCoordinationSet(Long orgId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
