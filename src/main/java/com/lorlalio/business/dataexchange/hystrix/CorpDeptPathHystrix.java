/*
 * Implements ICorpDeptPathApi with a queryProjectPath that ignores both the project code and the
 * project key and returns an error response reporting a network problem and a failed query.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.ICorpDeptPathApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class CorpDeptPathHystrix implements ICorpDeptPathApi {

    @Override
    public CommonResponse<String> queryProjectPath(@RequestParam(required = false) String projectcode, @RequestParam(required = false) String pkproject) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
