/*
 * Implements IProjectApi as a Spring component. Its queryProjectByTs returns the fixed error
 * response reporting a network problem and a failed query, regardless of the ts or optional pkCorp
 * values passed in.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.IProjectApi;
import com.lorlalio.business.dataexchange.vo.Project;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class NcProjectHystrix implements IProjectApi {

    @Override
    public CommonResponse<List<Project>> queryProjectByTs(@RequestParam(required = true) String ts, @RequestParam(value = "pkCorp", required = false) String pkCorp) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
