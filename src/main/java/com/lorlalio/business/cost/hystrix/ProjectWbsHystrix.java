/*
 * Fallback for IShareProjectWbsApi: each of its three methods ignores its argument and returns one
 * fixed error CommonResponse reporting that the query failed on a network problem.
 */
package com.lorlalio.business.cost.hystrix;

import com.lorlalio.business.cost.api.IShareProjectWbsApi;
import com.lorlalio.business.cost.vo.ProjectWbsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean because the Feign fallback attribute resolves this class from the
 * application context.
 */
@Component
public class ProjectWbsHystrix implements IShareProjectWbsApi {


    @Override
    public CommonResponse<List<ProjectWbsVO>> queryProjectWbsList(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectWbsVO>> queryByProjectId(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, ProjectWbsVO>> queryByProjectIds(List<Long> projectIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
