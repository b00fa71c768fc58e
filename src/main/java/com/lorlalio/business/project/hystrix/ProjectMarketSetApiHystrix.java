/*
 * Spring bean for IProjectMarketSetApi whose methods perform no update: each ignores its arguments
 * and returns CommonResponse.error with a fixed message.
 */
package com.lorlalio.business.project.hystrix;

import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.business.project.api.IProjectMarketSetApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ProjectMarketSetApiHystrix implements IProjectMarketSetApi {

    @Override
    public CommonResponse<String> updateProjectJzsInfo(Long projectId, Long userId, String userName) {

        // This message blames a network problem, unlike the other method's message.
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<String> updateProjectCwAccountInfo(ProjectSetVO projectSetVo) {
        return CommonResponse.error("查询失败！");
    }
}
