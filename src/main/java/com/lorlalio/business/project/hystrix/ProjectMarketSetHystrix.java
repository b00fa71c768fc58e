package com.lorlalio.business.project.hystrix;

import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.business.project.api.IProjectMarketSetApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Fallback for the remote project-set API; both methods return an error response instead of
 * throwing, so callers must check the response status.
 */
@Component
public class ProjectMarketSetHystrix implements IProjectMarketSetApi{

    /**
     * 远程调用失败时的降级处理，直接返回错误信息。
     * @param projectId 项目id
     * @param userId 用户id
     * @param userName 用户名
     * @return 错误响应
     */
    @Override
    public CommonResponse<String> updateProjectJzsInfo(Long projectId,Long userId,String userName) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * 远程调用失败时的降级处理，直接返回错误信息。
     *
     * @param projectSetVo 项目集信息
     * @return 错误响应
     */
    @Override
    public CommonResponse<String> updateProjectCwAccountInfo(ProjectSetVO projectSetVo) {
        return CommonResponse.error("查询失败！");
    }
}
