/*
 * Fallback for ISupervisionApi. queryRunningList makes no remote call, ignores orgId and
 * searchText, and always returns CommonResponse.error with a fixed query-failure message.
 */
package com.lorlalio.business.supervision.hystrix;

import com.lorlalio.business.supervision.api.ISupervisionApi;
import com.lorlalio.business.supervision.vo.SupervisionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SupervisionHystrix implements ISupervisionApi {

    @Override
    public CommonResponse<List<SupervisionVO>> queryRunningList(Long orgId, String searchText) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
