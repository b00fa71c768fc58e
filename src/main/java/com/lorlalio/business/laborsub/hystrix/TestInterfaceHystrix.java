/*
 * Fallback for the Feign client that answers queries with an error response instead of remote
 * data.
 */
package com.lorlalio.business.laborsub.hystrix;

import com.lorlalio.business.laborsub.api.TestApi;
import com.lorlalio.business.laborsub.vo.TestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TestInterfaceHystrix implements TestApi {

    @Override
    public CommonResponse<List<TestVO>> queryListByPid(Long pid) {
        // Returns an error result rather than throwing, so callers must check the response; pid is
        // ignored.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
