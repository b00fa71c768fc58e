/*
 * Implements IProjectApi as a Spring bean that answers every project query with an error response
 * rather than data.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.IProjectApi;
import com.lorlalio.business.dataexchange.vo.Project;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The explicit bean name keeps this bean apart from other beans of the same class name.
 */
@Component("dataexchangeProjectHystrix")
public class ProjectHystrix implements IProjectApi {

    @Override
    public CommonResponse<List<Project>> queryProjectByTs(@RequestParam(required = true) String ts, @RequestParam(value = "pkCorp", required = false) String pkCorp) {
        // Both ts and the optional pkCorp are ignored, so a null pkCorp gives the same error.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
